package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MainActivity$5 implements OnInitializationCompleteListener {
    public MainActivity$5() {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
