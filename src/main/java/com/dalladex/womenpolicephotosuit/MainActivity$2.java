package com.dalladex.womenpolicephotosuit;

import android.view.View;
import android.widget.Toast;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class MainActivity$2 implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivity$2(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public static void onFormResult(FormError formError) {
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isConnectingToInternet()) {
            UserMessagingPlatform.showPrivacyOptionsForm(this.activity, MainActivity$2::onFormResult);
        } else {
            Toast.makeText(this.activity, "Please connect to the Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
