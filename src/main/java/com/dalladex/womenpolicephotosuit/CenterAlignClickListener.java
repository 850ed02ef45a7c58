/*
 * Applies the clicked format, makes the center button the only highlighted alignment button and
 * sets the current text sticker to alignment value 2.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

class CenterAlignClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public CenterAlignClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.apply_format(view);
        ImageEdit2.rightAlignButton.setColorFilter(0);
        ImageEdit2.leftAlignButton.setColorFilter(0);
        ImageEdit2.centerAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
        // The alignment listeners use 1 for left, 2 for center and 3 for right, and each requires
        // currentTextSticker to be set.
        ImageEdit2.currentTextSticker.setAllignmentIntValue(2);
    }
}
