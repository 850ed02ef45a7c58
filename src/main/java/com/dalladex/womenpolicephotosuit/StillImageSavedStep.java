/*
 * Finishes a still-image save on the UI thread. If the app is in the background, it only resets
 * the save button and closes the wait dialog; otherwise it opens ShareActivity for savedUri and
 * then resets the controls.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

class StillImageSavedStep implements Runnable {
    public final StillImageSaveTask owner;

    public StillImageSavedStep(StillImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This branch opens no screen and leaves cancelWatermarkButton unchanged.
        if (this.owner.activity.isApplicationSentToBackground(this.owner.activity)) {
            this.owner.activity.saveButton.setBackgroundColor(0);
            this.owner.activity.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.saveLabel.setTextColor(Color.WHITE);
            this.owner.activity.waitDialog.dismiss();
            return;
        }
        Intent intent = new Intent(this.owner.activity, ShareActivity.class);
        intent.putExtra("imageToShare-uri", this.owner.activity.savedUri.toString());
        intent.putExtra("id", "1");
        intent.putExtra("isgif", "no");
        intent.putExtra("location", this.owner.activity.gifFilePath);
        // SINGLE_TOP reuses ShareActivity when it is already on top instead of creating another
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.owner.activity.startActivity(intent);
        this.owner.activity.waitDialog.dismiss();
        this.owner.activity.saveButton.setBackgroundColor(0);
        this.owner.activity.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.saveLabel.setTextColor(Color.WHITE);
        // cancelWatermarkButton is shown only on this path, after the share screen has been
        // opened.
        this.owner.activity.cancelWatermarkButton.setVisibility(View.VISIBLE);
    }
}
