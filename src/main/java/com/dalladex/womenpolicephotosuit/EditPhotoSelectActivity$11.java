package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Snackbar action that asks again for the permissions it was given. The request code 2 must stay
 * equal to RC_HANDLE_CAMERA_PERM.
 */
class EditPhotoSelectActivity$11 implements View.OnClickListener {
   public final Activity activity;
   public final String[] permissions;

   public EditPhotoSelectActivity$11(Activity activity, String[] permissions) {
      this.activity = activity;
      this.permissions = permissions;
   }

   @Override
   public void onClick(View view) {
      ActivityCompat.requestPermissions(this.activity, this.permissions, 2);
   }
}
