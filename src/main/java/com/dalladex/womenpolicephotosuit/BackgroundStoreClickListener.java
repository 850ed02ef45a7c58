/*
 * Click handler for the background store button: it sets two static Booleanclass flags from
 * isGifBackground, then starts BackGroundActivity through the activity's result launcher.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.view.View;

/**
 * Opens BackGroundActivity. The two Booleanclass flags are always set to opposite values,
 * depending on isGifBackground.
 */
class BackgroundStoreClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public BackgroundStoreClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: with isGifBackground true, isTextEnabled becomes true and isBoldEnabled false.
        if (this.activity.isGifBackground) {
            Booleanclass.isTextEnabled = true;
            Booleanclass.isBoldEnabled = false;
        } else {
            Booleanclass.isBoldEnabled = true;
            Booleanclass.isTextEnabled = false;
        }
        // The static flags are set before the launch, so they already hold this click's values
        // when BackGroundActivity starts, and its result comes back through resultLauncher.
        this.activity.resultLauncher.launch(new Intent(this.activity, BackGroundActivity.class));
    }
}
