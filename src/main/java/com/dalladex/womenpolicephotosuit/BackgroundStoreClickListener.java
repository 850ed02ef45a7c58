package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.view.View;

/**
 * Opens BackGroundActivity. The two Booleanclass flags are always set to opposite values,
 * depending on isGifBackground.
 */
class ImageEdit2$26 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$26(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        if (this.this$0.isGifBackground) {
            Booleanclass.isTextEnabled = true;
            Booleanclass.isBoldEnabled = false;
        } else {
            Booleanclass.isBoldEnabled = true;
            Booleanclass.isTextEnabled = false;
        }
        // The result comes back through resultLauncher rather than a plain startActivity call.
        this.this$0.resultLauncher.launch(new Intent(this.this$0, BackGroundActivity.class));
    }
}
