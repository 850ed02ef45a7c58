package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Closes the grid and shows the top bar again.
 */
class ImageEdit2$25 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$25(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.gridLayout.setVisibility(4);
        this.this$0.topLayout.setVisibility(0);
    }
}
