package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MainActivity$1$3 implements OnInitializationCompleteListener {
    public MainActivity$1$3() {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
