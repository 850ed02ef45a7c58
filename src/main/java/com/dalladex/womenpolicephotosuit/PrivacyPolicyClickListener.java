/*
 * Opens the privacy policy page under ConstantValues.serverRoot in whichever app handles VIEW
 * intents; the click is ignored while another app's activity is on top.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isApplicationSentToBackground(this.activity)) {
            return;
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantValues.serverRoot + "/privacypolicynew.php"));
            this.activity.startActivity(intent);
        }
    }
}
