/*
 * Application subclass whose static fields hold process-wide state, including an interstitial ad
 * and an ImageEdit2 instance.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MyApplicationClass extends Application {
    public static InterstitialAd interstitialAd_admob;
    public static int countvalue=0;
    public static boolean is_bannerAd_showing = false;
    public static ImageEdit2 img_effect;

}
