/*
 * Handles the gallery option of the background panel: it highlights the gallery button and its
 * label, opens the gallery through openGallery, then highlights the main background button and its
 * label.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

class GalleryBackgroundClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public GalleryBackgroundClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A background color of 0 clears any background, so only the highlight tint marks the
        // selection.
        this.activity.bgGalleryButton.setBackgroundColor(0);
        this.activity.bgGalleryButton.setColorFilter(Color.parseColor("#03A9F4"));
        this.activity.bgGalleryText.setTextColor(Color.parseColor("#03A9F4"));
        this.activity.openGallery(view);
        this.activity.backgroundButton.setBackgroundColor(0);
        this.activity.backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));
    }
}
