package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Confirms the crop. The cropped bitmap replaces the main image and GIF mode is turned off.
 */
class ImageEdit2$6 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$6(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        int widthPixels = this.this$0.getResources().getDisplayMetrics().widthPixels;
        this.this$0.spareBitmap = this.this$0.cropImageView.getCroppedImage();
        // Clears any tint so the cropped image shows in its own colours.
        this.this$0.mainImage.setColorFilter(0);
        this.this$0.mainImage.setImageBitmap(this.this$0.spareBitmap);
        this.this$0.gifMode = false;
        this.this$0.cropLayout.setVisibility(4);
    }
}
