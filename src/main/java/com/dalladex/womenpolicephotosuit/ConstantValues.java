package com.dalladex.womenpolicephotosuit;

public class ConstantValues {
    /**
     * Global flag, seen by every screen, telling whether an interstitial is showing now.
     */
    public static boolean mIntersterialAd_showing = false;
    public static int boldtext;
    public static boolean can_Remove_Watermark1 = false;
    /**
     * Root address of the app's content server; the system property "server.url" points it elsewhere.
     */
    public static String serverRoot = System.getProperty("server.url", "http://203.0.113.10");
}
