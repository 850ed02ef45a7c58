package com.dalladex.womenpolicephotosuit;

/**
 * Clears the ad flag after the camera was cancelled.
 */
class EditPhotoSelectActivity$13$3 implements Runnable {
   @Override
   public void run() {
      ConstantValues.mIntersterialAd_showing = false;
   }

   public EditPhotoSelectActivity$13$3() {
   }
}
