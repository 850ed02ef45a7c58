package com.dalladex.womenpolicephotosuit;

/**
 * Clears the global flag that marks an interstitial ad as showing.
 */
class ImageEdit2$28$2 implements Runnable {
    public ImageEdit2$28$2() {
    }

    @Override
    public void run() {
        ConstantValues.mIntersterialAd_showing = false;
    }
}
