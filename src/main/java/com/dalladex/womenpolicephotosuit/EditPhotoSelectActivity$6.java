package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the first banner only once an ad has loaded and hides it on failure. The values 0 and 8
 * are View.VISIBLE and View.GONE.
 */
class EditPhotoSelectActivity$6 extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // Runs only after loadAd, so getAdView1 is non-null unless onDestroy has already cleared it.
      EditPhotoSelectActivity.getAdView1(this.activity).setVisibility(0);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      EditPhotoSelectActivity.getAdView1(this.activity).setVisibility(8);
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

   public EditPhotoSelectActivity$6(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
