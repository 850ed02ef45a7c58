package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Gallery background button. Both the gallery item and the background tab are highlighted while
 * the picker opens.
 */
class ImageEdit2$24 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$24(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.bgGalleryButton.setBackgroundColor(0);
        this.this$0.bgGalleryButton.setColorFilter(Color.parseColor("#03A9F4"));
        this.this$0.bgGalleryText.setTextColor(Color.parseColor("#03A9F4"));
        this.this$0.openGallery(view);
        this.this$0.backgroundButton.setBackgroundColor(0);
        this.this$0.backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));
    }
}
