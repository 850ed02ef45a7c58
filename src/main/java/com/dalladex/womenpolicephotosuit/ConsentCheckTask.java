/*
 * Runs on the single-thread executor that MainActivity.onCreate starts, so every view change is
 * posted back with runOnUiThread. It first builds an AdmobConsent for the activity. It then shows
 * or hides the privacy-options button from the consent requirement. Once the stored consent flag
 * is true, it initializes ads, loads the interstitial and native ads, and shuts down the executor
 * it was given.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.ExecutorService;

class ConsentCheckTask implements Runnable {
    public final MainActivity activity;
    public final ExecutorService executor;

    public ConsentCheckTask(MainActivity activity, ExecutorService executor) {
        super();
        this.activity = activity;
        this.executor = executor;
    }

    @Override
    public void run() {
        new AdmobConsent(this.activity);
        // Visibility changes only when consent information exists; without it,
        // isPrivacyOptionsRequired would report true.
        if (AdmobConsent.consentInformation != null) {
            if (this.activity.isPrivacyOptionsRequired()) {
                this.activity.invalidateOptionsMenu();
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.binding.privacyconsent.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.binding.privacyconsent.setVisibility(View.GONE);
                    }
                });
            }
        }
        // This check is independent of the block above, so ads start whenever the stored "consent"
        // flag is true, even if consent information is null.
        if (AdmobConsent.sharedPreferences_consent.getBoolean("consent", false)) {
            MobileAds.initialize(this.activity, new AdsInitializationListener());
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.binding.privacyconsent.setVisibility(View.GONE);
                    activity.loadAdmobFullScreenAd();
                    activity.AdmobNativeAddLoad();
                    executor.shutdown();
                }
            });
        }
    }
}
