/*
 * Click handler for the privacy-options button. When online, it opens the UMP privacy options
 * form, whose result callback discards any error; when offline, it shows a toast instead.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;
import android.widget.Toast;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class PrivacyOptionsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyOptionsClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public static void onFormResult(FormError formError) {
    }

    @Override
    public void onClick(View view) {
        // The boxed Boolean from isConnectingToInternet is unboxed here; it is never null because
        // that method only returns literal true or false.
        if (this.activity.isConnectingToInternet()) {
            UserMessagingPlatform.showPrivacyOptionsForm(this.activity, PrivacyOptionsClickListener::onFormResult);
        } else {
            Toast.makeText(this.activity, "Please connect to the Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
