package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Passed with the request. The permission result callback gets this code back.
     */
    public static final int REQUEST_READ_WRITE_STORAGE = 51;

    /**
     * Asks for the storage permissions that are not granted yet. From Android 13 on they no longer
     * apply to the app's own pictures, so nothing is asked.
     */
    public static void requestReadWriteAppPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are asked for in one request as soon as either is missing. The
                // result arrives later in the callback, not here.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_READ_WRITE_STORAGE);
                return;
            }
        }
    }
}
