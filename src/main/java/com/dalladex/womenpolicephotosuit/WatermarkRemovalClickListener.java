package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Asks for watermark removal for a still save, not a GIF save.
 */
class ImageEdit2$3 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$3(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.gifSaveRequested = false;
        this.this$0.showwatermarkRemoval();
    }
}
