package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener for adView2. Value 0 shows the view and 8 (GONE) hides it so it takes no space.
 */
class EditPhotoSelectActivity$7 extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // getAdView2 is null once onDestroy has run, so a callback after that would throw.
      EditPhotoSelectActivity.getAdView2(this.activity).setVisibility(0);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      EditPhotoSelectActivity.getAdView2(this.activity).setVisibility(8);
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

   public EditPhotoSelectActivity$7(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
