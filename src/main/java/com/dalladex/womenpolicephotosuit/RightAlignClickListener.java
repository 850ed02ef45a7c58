/*
 * Applies the clicked format, makes the right button the only highlighted alignment button and
 * sets the current text sticker to alignment value 3.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

class RightAlignClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public RightAlignClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.apply_format(view);
        ImageEdit2.rightAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.leftAlignButton.setColorFilter(0);
        ImageEdit2.centerAlignButton.setColorFilter(0);
        // Value 3 is right on the 1 to 3 scale shared with the left and center listeners, and this
        // line requires currentTextSticker to be set.
        ImageEdit2.currentTextSticker.setAllignmentIntValue(3);
    }
}
