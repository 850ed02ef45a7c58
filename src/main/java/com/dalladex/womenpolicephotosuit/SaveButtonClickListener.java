package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

/**
 * Main save button. It clears GIF intent, hides every editing panel and sticker control, and
 * resets the toolbar before saving.
 */
class ImageEdit2$23 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$23(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        this.this$0.gifSaveRequested = false;
        this.this$0.selectedEffectButton.setBackgroundColor(0);
        this.this$0.saveButton.setBackgroundColor(0);
        this.this$0.saveButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.saveLabel.setTextColor(Color.parseColor("#03A9F4"));
        // Sticker handles are turned off first so they do not appear in the saved output.
        if (this.this$0.currentSticker != null) {
            this.this$0.currentSticker.setInEdit(false);
        }
        if (ImageEdit2.currentTextSticker != null) {
            ImageEdit2.currentTextSticker.setControlItemsHidden(true);
        }
        this.this$0.bgLayout.setVisibility(4);
        this.this$0.stickerGridLayout.setVisibility(4);
        this.this$0.bottomScroll.setVisibility(4);
        ImageEdit2.colorScroll.setVisibility(4);
        ImageEdit2.fontScroll.setVisibility(4);
        ImageEdit2.modifyTextLayout.setVisibility(4);
        ImageEdit2.shadowColorScroll.setVisibility(4);
        ImageEdit2.modifyTextLayout.setVisibility(4);
        ImageEdit2.formatAlignmentLayout.setVisibility(4);
        ImageEdit2.textOpacitySeek.setVisibility(4);
        ImageEdit2.shadowColorSeek.setVisibility(4);
        ImageEdit2.seekBarLayout1.setVisibility(4);
        ImageEdit2.seekBarLayout.setVisibility(4);
        this.this$0.effectButton.setBackgroundColor(0);
        this.this$0.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.this$0.stickerButton.setBackgroundColor(0);
        this.this$0.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.this$0.backgroundButton.setBackgroundColor(0);
        this.this$0.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.addTextButton.setBackgroundColor(0);
        ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.backgroundLabel.setTextColor(-1);
        ImageEdit2.stickerLabel.setTextColor(-1);
        ImageEdit2.textLabel.setTextColor(-1);
        ImageEdit2.effectLabel.setTextColor(-1);
        this.this$0.shadowColorButton.setBackgroundColor(0);
        this.this$0.colorButton.setBackgroundColor(0);
        this.this$0.selectedEffectButton.setBackgroundColor(0);
        // In GIF mode the user chooses still or GIF from the save dialog, so no save starts here.
        if (this.this$0.gifMode) {
            this.this$0.saveDialogLayout.setVisibility(0);
            return;
        }
        // The button is disabled so a second tap cannot start another save while this one runs.
        this.this$0.saveButton.setClickable(false);
        this.this$0.saveImage(view);
    }
}
