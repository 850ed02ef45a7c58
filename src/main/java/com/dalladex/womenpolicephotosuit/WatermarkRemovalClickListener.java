/*
 * Clears gifSaveRequested and then shows the watermark-removal offer, so a request made from here
 * is not marked as a GIF save, unlike one from GifSaveChoiceClickListener.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class WatermarkRemovalClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public WatermarkRemovalClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gifSaveRequested = false;
        this.activity.showwatermarkRemoval();
    }
}
