/*
 * Worker-thread step of the gallery flow. It writes the activity's bitmap to app-private storage
 * and posts GalleryImageCropStart to the UI thread with the returned directory path. The activity
 * is reached through this target's gallery callback.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.ProgressDialog;

import java.util.concurrent.ExecutorService;

class GalleryImageSaveTask implements Runnable {
   public final ExecutorService service;
   public final GalleryImageTarget owner;
   public final ProgressDialog progressDialog;

   public GalleryImageSaveTask(GalleryImageTarget owner, ExecutorService service, ProgressDialog progressDialog) {
      this.owner = owner;
      this.service = service;
      this.progressDialog = progressDialog;
   }

   @Override
   public void run() {
      String imagePath = EditPhotoSelectActivity.saveBitmapToStorage(this.owner.owner.activity, this.owner.owner.activity.bitmap);
      this.owner.owner.activity.runOnUiThread(new GalleryImageCropStart(this, imagePath));
   }
}
