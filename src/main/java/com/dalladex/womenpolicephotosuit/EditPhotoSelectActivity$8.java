package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener for adView3. Value 0 shows the view, and a failed load removes it from layout
 * with 8 (GONE).
 */
class EditPhotoSelectActivity$8 extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // getAdView3 is null once onDestroy has run.
      EditPhotoSelectActivity.getAdView3(this.activity).setVisibility(0);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      EditPhotoSelectActivity.getAdView3(this.activity).setVisibility(8);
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

   public EditPhotoSelectActivity$8(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
