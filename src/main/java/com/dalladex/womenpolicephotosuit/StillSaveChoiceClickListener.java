package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Still-image choice from the save dialog.
 */
class ImageEdit2$4 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$4(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.gifSaveRequested = false;
        this.this$0.saveDialogLayout.setVisibility(4);
        this.this$0.saveImage(view);
    }
}
