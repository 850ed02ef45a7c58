/*
 * Native ad listener used by AdmobNativeAddLoad; it overrides only the failure callback, which
 * does nothing.
 */
package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class NativeAdFailureListener extends AdListener {
    public NativeAdFailureListener() {}

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
