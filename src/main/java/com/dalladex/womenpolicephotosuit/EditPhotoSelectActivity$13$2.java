package com.dalladex.womenpolicephotosuit;

import android.app.ProgressDialog;

import java.util.concurrent.ExecutorService;

/**
 * Worker-thread step for a camera photo: it writes activity.bitmap to private storage, then posts
 * the hand-off to the UI thread.
 */
class EditPhotoSelectActivity$13$2 implements Runnable {
   public final ExecutorService service;
   public final EditPhotoSelectActivity$13 owner;
   public final ProgressDialog val$progressDialog;

   public EditPhotoSelectActivity$13$2(EditPhotoSelectActivity$13 owner, ExecutorService service, ProgressDialog progressDialog) {
      this.owner = owner;
      this.service = service;
      this.val$progressDialog = progressDialog;
   }

   @Override
   public void run() {
      String imagePath = EditPhotoSelectActivity.saveBitmapToStorage(this.owner.activity, this.owner.activity.bitmap);
      this.owner.activity.runOnUiThread(new EditPhotoSelectActivity$13$2$1(this, imagePath));
   }
}
