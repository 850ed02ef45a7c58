/*
 * Finishes cropping: the cropped bitmap replaces the main image, GIF mode is switched off and the
 * crop panel is hidden.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public CropDoneClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int widthPixels = this.activity.getResources().getDisplayMetrics().widthPixels;
        this.activity.spareBitmap = this.activity.cropImageView.getCroppedImage();
        // Clearing the color filter first shows the cropped bitmap without any earlier tint.
        this.activity.mainImage.setColorFilter(0);
        this.activity.mainImage.setImageBitmap(this.activity.spareBitmap);
        // With gifMode false, SaveButtonClickListener saves a still image directly instead of
        // showing the save-choice dialog.
        this.activity.gifMode = false;
        this.activity.cropLayout.setVisibility(View.INVISIBLE);
    }
}
