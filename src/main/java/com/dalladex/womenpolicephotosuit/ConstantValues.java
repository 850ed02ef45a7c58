package com.dalladex.womenpolicephotosuit;

public class ConstantValues {
    /**
     * Global flag, seen by every screen, telling whether an interstitial is showing now.
     */
    public static boolean mIntersterialAd_showing = false;
    public static int boldtext;
}
