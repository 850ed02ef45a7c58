package com.dalladex.womenpolicephotosuit;

/**
 * Clears the global flag that marks an interstitial ad as showing. The photo choice posts it once
 * a picked or captured picture has been dealt with: after a failed gallery image has been
 * reported, after the gallery image failed to load, after the gallery picker or the camera was
 * cancelled, and 1.5 s after a camera capture returns.
 */
class AdFlagResetTask implements Runnable {
   @Override
   public void run() {
      // Only this flag is touched and it is only ever set to false, so running the task twice is
      // harmless.
      ConstantValues.mIntersterialAd_showing = false;
   }

   public AdFlagResetTask() {
   }
}
