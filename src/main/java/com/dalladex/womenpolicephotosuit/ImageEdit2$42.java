package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Load failures are ignored, so nothing is retried or shown.
 */
class ImageEdit2$42 extends AdListener {
    public ImageEdit2$42() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
