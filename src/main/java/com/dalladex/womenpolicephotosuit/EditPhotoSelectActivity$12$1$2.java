package com.dalladex.womenpolicephotosuit;

/**
 * Clears the ad flag after a failed gallery image has been reported.
 */
class EditPhotoSelectActivity$12$1$2 implements Runnable {
   @Override
   public void run() {
      ConstantValues.mIntersterialAd_showing = false;
   }

   public EditPhotoSelectActivity$12$1$2() {
   }
}
