package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * GIF save choice. It hides the save dialog and marks the request as a GIF.
 */
class ImageEdit2$2 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$2(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.saveDialogLayout.setVisibility(4);
        // The flag is set before either branch, so a later save path can still tell that a GIF was
        // asked for.
        this.this$0.gifSaveRequested = true;
        if (this.this$0.rewardEarned) {
            this.this$0.saveGifImage();
        } else {
            this.this$0.showwatermarkRemoval();
        }
    }
}
