/*
 * Runs on the UI thread after the camera photo is saved. It shuts down the single-use executor,
 * opens CropSelectionActivity with the saved path and dismisses the progress dialog.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;

class CameraPhotoCropStart implements Runnable {
   public final CameraPhotoSaveTask owner;
   public final String imagePath;

   public CameraPhotoCropStart(CameraPhotoSaveTask owner, String imagePath) {
      this.owner = owner;
      this.imagePath = imagePath;
   }

   @Override
   public void run() {
      if (this.owner.service != null) {
         this.owner.service.shutdown();
      }

      Intent i = new Intent(this.owner.owner.activity, CropSelectionActivity.class);
      // The value is the storage directory path returned by saveToInternalStorage, not a URI, even
      // though the key name says Uri.
      i.putExtra("crop_image_Uri", this.imagePath);
      this.owner.owner.activity.startActivity(i);
      this.owner.progressDialog.dismiss();
   }
}
