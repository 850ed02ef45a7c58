/*
 * Click handler for the camera button. If CAMERA permission is granted, it starts the capture flow
 * with openCamera on Android 10 (API 29) and later, and with openCamera2 below that. Otherwise it
 * has the activity request the permission.
 */
package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class CameraButtonClickListener implements View.OnClickListener {
   public final EditPhotoSelectActivity activity;

   public CameraButtonClickListener(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @SuppressLint({"QueryPermissionsNeeded"})
   @Override
   public void onClick(View view) {
      int rc = ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA);
      if (rc == PackageManager.PERMISSION_GRANTED) {
         // The newer path writes through a FileProvider content URI, and the older path uses a
         // file URI.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.activity.openCamera(view);
         } else {
            this.activity.openCamera2(view);
         }
      } else {
         EditPhotoSelectActivity.requestCameraPermissionFrom(this.activity);
      }

   }
}
