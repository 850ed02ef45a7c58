/*
 * Listener for the first banner. It reaches the activity's private adView1 through the static
 * getAdView1 bridge, and its open, click and close callbacks do nothing.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the first banner only once an ad has loaded and hides it on failure.
 */
class BannerAd1Listener extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // It is attached only after mAdView1 is assigned in the ForeignSuit branch, so the bridge
      // returns that view.
      EditPhotoSelectActivity.getAdView1(this.activity).setVisibility(View.VISIBLE);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      EditPhotoSelectActivity.getAdView1(this.activity).setVisibility(View.GONE);
   }

   @Override
   public void onAdOpened() {
   }

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdClosed() {
   }

   public BannerAd1Listener(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
