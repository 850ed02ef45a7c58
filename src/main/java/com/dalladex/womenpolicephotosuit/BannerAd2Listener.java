package com.dalladex.womenpolicephotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener for adView2. A loaded ad shows the view; a failed one hides it (GONE) so it takes
 * no space.
 */
class BannerAd2Listener extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // getAdView2 is null once onDestroy has run, so a callback after that would throw.
      EditPhotoSelectActivity.getAdView2(this.activity).setVisibility(View.VISIBLE);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      // getAdView2 is null once onDestroy has run, so a failure reported after that would throw
      // here too.
      EditPhotoSelectActivity.getAdView2(this.activity).setVisibility(View.GONE);
   }

   /**
    * Opening, clicking and closing the ad leave the view's visibility unchanged.
    */
   @Override
   public void onAdOpened() {
   }

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdClosed() {
   }

   public BannerAd2Listener(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
