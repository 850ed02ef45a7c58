/*
 * Keeps an activity and a permission array so that a click can issue the runtime request again;
 * requestCameraPermission in MainActivity attaches it to its rationale snackbar.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Snackbar action that asks again for the permissions it was given.
 */
class CameraPermissionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    public CameraPermissionClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View view) {
        // The result reaches the activity's onRequestPermissionsResult under
        // RC_HANDLE_CAMERA_PERM, whatever permissions were passed in.
        ActivityCompat.requestPermissions(activity, permissions, MainActivity.RC_HANDLE_CAMERA_PERM);
    }
}
