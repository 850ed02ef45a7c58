/*
 * UI-thread finish of the gallery flow, mirroring the camera one. It shuts down the save executor,
 * starts CropSelectionActivity with the saved path under crop_image_Uri, and dismisses the
 * progress dialog.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;

class GalleryImageCropStart implements Runnable {
   public final GalleryImageSaveTask owner;
   public final String imagePath;

   public GalleryImageCropStart(GalleryImageSaveTask owner, String imagePath) {
      this.owner = owner;
      this.imagePath = imagePath;
   }

   @Override
   public void run() {
      if (this.owner.service != null) {
         this.owner.service.shutdown();
      }

      Intent i = new Intent(this.owner.owner.owner.activity, CropSelectionActivity.class);
      i.putExtra("crop_image_Uri", this.imagePath);
      this.owner.owner.owner.activity.startActivity(i);
      this.owner.progressDialog.dismiss();
   }
}
