/*
 * Background step of the camera flow. On the executor thread it writes the activity's current
 * bitmap to app-private storage, then posts CameraPhotoCropStart to the UI thread with the
 * returned path.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.ProgressDialog;

import java.util.concurrent.ExecutorService;

class CameraPhotoSaveTask implements Runnable {
   /**
    * Kept here so CameraPhotoCropStart can shut the executor down once the save is finished.
    */
   public final ExecutorService service;
   public final CameraResultCallback owner;
   public final ProgressDialog progressDialog;

   public CameraPhotoSaveTask(CameraResultCallback owner, ExecutorService service, ProgressDialog progressDialog) {
      this.owner = owner;
      this.service = service;
      this.progressDialog = progressDialog;
   }

   @Override
   public void run() {
      String imagePath = EditPhotoSelectActivity.saveBitmapToStorage(this.owner.activity, this.owner.activity.bitmap);
      this.owner.activity.runOnUiThread(new CameraPhotoCropStart(this, imagePath));
   }
}
