package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Camera button handler. It opens the camera only when permission is granted; otherwise it
 * requests permission, and the user must tap again afterwards.
 */
class EditPhotoSelectActivity$9 implements View.OnClickListener {
   public final EditPhotoSelectActivity activity;

   public EditPhotoSelectActivity$9(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @SuppressLint({"QueryPermissionsNeeded"})
   @Override
   public void onClick(View view) {
      int rc = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA);
      // The value 0 is PackageManager.PERMISSION_GRANTED.
      if (rc == 0) {
         if (Build.VERSION.SDK_INT >= 29) {
            this.activity.openCamera(view);
         } else {
            this.activity.openCamera2(view);
         }
      } else {
         EditPhotoSelectActivity.requestCameraPermissionFrom(this.activity);
      }

   }
}
