package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Rotates the crop image by 90 degrees on each tap.
 */
class ImageEdit2$5 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$5(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.cropImageView.rotateImage(90);
    }
}
