package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Underline toggle. isUnderlineLocked mirrors the button tint, so both must change together.
 */
class ImageEdit2$22 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$22(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        if (ImageEdit2.currentTextSticker != null) {
            // Underlining goes through apply_format, but removal calls the sticker directly.
            if (!this.this$0.isUnderlineLocked) {
                this.this$0.apply_format(view);
                ImageEdit2.underlineButton.setColorFilter(Color.parseColor("#03A9F4"));
                this.this$0.isUnderlineLocked = true;
            } else if (this.this$0.isUnderlineLocked) {
                ImageEdit2.currentTextSticker.removeUnderline();
                ImageEdit2.underlineButton.setColorFilter(Color.parseColor("#00ffffff"));
                this.this$0.isUnderlineLocked = false;
            }
        }
    }
}
