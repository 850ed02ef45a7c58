/*
 * Applies the clicked format, makes the left button the only highlighted alignment button and sets
 * the current text sticker to alignment value 1.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

class LeftAlignClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public LeftAlignClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.apply_format(view);
        ImageEdit2.rightAlignButton.setColorFilter(0);
        ImageEdit2.leftAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.centerAlignButton.setColorFilter(0);
        // Value 1 is left on the 1 to 3 scale shared with the center and right listeners, and this
        // line requires currentTextSticker to be set.
        ImageEdit2.currentTextSticker.setAllignmentIntValue(1);
    }
}
