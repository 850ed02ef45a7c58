package com.dalladex.womenpolicephotosuit;

/**
 * Clears the ad flag 1.5 s after a camera capture returns.
 */
class EditPhotoSelectActivity$13$1 implements Runnable {
   @Override
   public void run() {
      ConstantValues.mIntersterialAd_showing = false;
   }

   public EditPhotoSelectActivity$13$1() {
   }
}
