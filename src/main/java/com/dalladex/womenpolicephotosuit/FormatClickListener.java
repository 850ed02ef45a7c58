/*
 * Forwards the clicked view to apply_format and changes nothing else, unlike the alignment
 * listeners, which also update button tints and sticker alignment.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class FormatClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public FormatClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.apply_format(view);
    }
}
