/*
 * Toggles underline on the current text sticker and does nothing when there is none; turning it on
 * goes through apply_format with the clicked view, and turning it off calls removeUnderline
 * directly.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Underline toggle. isUnderlineLocked mirrors the button tint, so both must change together.
 */
class UnderlineClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public UnderlineClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ImageEdit2.currentTextSticker != null) {
            // isUnderlineLocked false means underline is off, so this click turns it on and
            // highlights the button.
            if (!this.activity.isUnderlineLocked) {
                this.activity.apply_format(view);
                ImageEdit2.underlineButton.setColorFilter(Color.parseColor("#03A9F4"));
                this.activity.isUnderlineLocked = true;
            } else if (this.activity.isUnderlineLocked) {
                ImageEdit2.currentTextSticker.removeUnderline();
                // #00ffffff has zero alpha, so this clears the button's highlight.
                ImageEdit2.underlineButton.setColorFilter(Color.parseColor("#00ffffff"));
                this.activity.isUnderlineLocked = false;
            }
        }
    }
}
