package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

class MainActivity$6 implements View.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    public MainActivity$6(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }
}
