/*
 * Rotates the image in the crop view by 90 degrees per click, so four clicks bring it back to
 * where it started.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public CropRotateClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cropImageView.rotateImage(90);
    }
}
