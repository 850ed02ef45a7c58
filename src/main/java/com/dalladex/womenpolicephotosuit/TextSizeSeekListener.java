package com.dalladex.womenpolicephotosuit;

import android.widget.SeekBar;

    /**
     * Text size slider. Each progress value is applied to the current text sticker as its size.
     */
    class ImageEdit2$16 implements SeekBar.OnSeekBarChangeListener {
        public final ImageEdit2 activity;

        public ImageEdit2$16(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            if (ImageEdit2.currentTextSticker != null) {
                activity.defaultTextSize = i;
                ImageEdit2.currentTextSticker.setTextSize(activity.defaultTextSize);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            if (ImageEdit2.currentTextSticker != null) {
                // On release, snap the bar back to the last size that was applied. This keeps the
                // slider and the sticker in sync.
                seekBar.setProgress(activity.defaultTextSize);
            }
        }
    }
