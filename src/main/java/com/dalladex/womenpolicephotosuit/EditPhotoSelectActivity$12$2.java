package com.dalladex.womenpolicephotosuit;

/**
 * Clears the ad flag after the gallery picker was cancelled.
 */
class EditPhotoSelectActivity$12$2 implements Runnable {
   @Override
   public void run() {
      ConstantValues.mIntersterialAd_showing = false;
   }

   public EditPhotoSelectActivity$12$2() {
   }
}
