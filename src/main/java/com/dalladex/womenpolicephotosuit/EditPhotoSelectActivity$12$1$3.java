package com.dalladex.womenpolicephotosuit;

/**
 * Clears the ad flag after the gallery image failed to load.
 */
class EditPhotoSelectActivity$12$1$3 implements Runnable {
   @Override
   public void run() {
      ConstantValues.mIntersterialAd_showing = false;
   }

   public EditPhotoSelectActivity$12$1$3() {
   }
}
