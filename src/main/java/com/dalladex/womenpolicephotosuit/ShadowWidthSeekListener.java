/*
 * Applies shadow width changes from a seek bar to the current text sticker while keeping its
 * shadow color.
 */
package com.dalladex.womenpolicephotosuit;

import android.widget.SeekBar;

    class ShadowWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final ImageEdit2 activity;

        public ShadowWidthSeekListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (ImageEdit2.currentTextSticker != null) {
                // For example, progress 5 stores shadowRadius 5, re-reads the sticker's shadow
                // color into pendingCount and calls setShadowColor(color, 5), so only the width
                // changes. With no current sticker, the move is ignored.
                activity.shadowRadius = progress;
                activity.pendingCount = ImageEdit2.currentTextSticker.getShadowColor();
                ImageEdit2.currentTextSticker.setShadowColor(activity.pendingCount, activity.shadowRadius);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
