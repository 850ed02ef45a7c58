package com.dalladex.womenpolicephotosuit;

import android.content.Intent;

/**
 * UI-thread step after the camera photo is saved. It shuts down the executor, opens cropping with
 * the saved directory path, then dismisses the dialog.
 */
class EditPhotoSelectActivity$13$2$1 implements Runnable {
   public final EditPhotoSelectActivity$13$2 owner;
   public final String val$imagePath;

   public EditPhotoSelectActivity$13$2$1(EditPhotoSelectActivity$13$2 owner, String imagePath) {
      this.owner = owner;
      this.val$imagePath = imagePath;
   }

   @Override
   public void run() {
      if (this.owner.service != null) {
         this.owner.service.shutdown();
      }

      Intent i = new Intent(this.owner.owner.activity, CropSelectionActivity.class);
      i.putExtra("crop_image_Uri", this.val$imagePath);
      this.owner.owner.activity.startActivity(i);
      this.owner.val$progressDialog.dismiss();
   }
}
