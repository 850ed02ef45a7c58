package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class MainActivity$10 extends AdListener {
    public MainActivity$10() {}

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
