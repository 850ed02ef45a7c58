/*
 * Handles the GIF choice in the save dialog: it hides the dialog and records a GIF save request,
 * then saves at once when rewardEarned is set or otherwise shows the watermark-removal offer.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class GifSaveChoiceClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public GifSaveChoiceClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveDialogLayout.setVisibility(View.INVISIBLE);
        // Only this path sets the flag to true; the still-save, save-button and watermark-removal
        // listeners all set it to false.
        this.activity.gifSaveRequested = true;
        if (this.activity.rewardEarned) {
            this.activity.saveGifImage();
        } else {
            this.activity.showwatermarkRemoval();
        }
    }
}
