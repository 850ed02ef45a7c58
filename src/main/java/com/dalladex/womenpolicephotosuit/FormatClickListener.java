package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Passes the click to apply_format, which works out the action from the clicked view.
 */
class ImageEdit2$21 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$21(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.apply_format(view);
    }
}
