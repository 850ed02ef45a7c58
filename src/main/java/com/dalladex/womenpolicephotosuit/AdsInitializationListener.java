package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitializationListener implements OnInitializationCompleteListener {
    public AdsInitializationListener() {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
