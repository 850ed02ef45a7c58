/*
 * Applies text size changes from a seek bar to the current text sticker and keeps the chosen size
 * in the activity.
 */
package com.dalladex.womenpolicephotosuit;

import android.widget.SeekBar;

    class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        public final ImageEdit2 activity;

        public TextSizeSeekListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (ImageEdit2.currentTextSticker != null) {
                // For example, dragging to 30 sets defaultTextSize to 30 and the sticker's text
                // size to 30; with no current sticker, neither changes.
                activity.defaultTextSize = progress;
                ImageEdit2.currentTextSticker.setTextSize(activity.defaultTextSize);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release, the bar is set to the stored size, which is the last progress applied
            // while a sticker was current.
            if (ImageEdit2.currentTextSticker != null) {
                seekBar.setProgress(activity.defaultTextSize);
            }
        }
    }
