package com.dalladex.womenpolicephotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener for adView3. A loaded ad shows the view, and a failed load removes it from layout
 * (GONE).
 */
class BannerAd3Listener extends AdListener {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onAdLoaded() {
      // getAdView3 is null once onDestroy has run.
      EditPhotoSelectActivity.getAdView3(this.activity).setVisibility(View.VISIBLE);
   }

   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      // Like onAdLoaded, this throws if the view has already been cleared by onDestroy.
      EditPhotoSelectActivity.getAdView3(this.activity).setVisibility(View.GONE);
   }

   /**
    * The remaining callbacks do not touch visibility.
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

   public BannerAd3Listener(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
