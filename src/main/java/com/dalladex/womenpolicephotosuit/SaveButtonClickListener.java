/*
 * Prepares the editor for saving and starts the save. It resets gifSaveRequested, highlights the
 * save button, hides sticker and text edit controls and every tool panel, and returns all tool
 * buttons and labels to their unselected look. In GIF mode it stops at the save-choice dialog,
 * whose buttons are handled by GifSaveChoiceClickListener and StillSaveChoiceClickListener;
 * otherwise it saves the still image at once.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

class SaveButtonClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public SaveButtonClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.gifSaveRequested = false;
        this.activity.selectedEffectButton.setBackgroundColor(0);
        this.activity.saveButton.setBackgroundColor(0);
        this.activity.saveButton.setColorFilter(Color.parseColor("#03A9F4"));
        ImageEdit2.saveLabel.setTextColor(Color.parseColor("#03A9F4"));
        // Each sticker is checked for null because either may not exist yet; both leave edit mode
        // before any save starts.
        if (this.activity.currentSticker != null) {
            this.activity.currentSticker.setInEdit(false);
        }
        if (ImageEdit2.currentTextSticker != null) {
            ImageEdit2.currentTextSticker.setControlItemsHidden(true);
        }
        this.activity.bgLayout.setVisibility(View.INVISIBLE);
        this.activity.stickerGridLayout.setVisibility(View.INVISIBLE);
        this.activity.bottomScroll.setVisibility(View.INVISIBLE);
        ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
        ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
        ImageEdit2.modifyTextLayout.setVisibility(View.INVISIBLE);
        ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
        ImageEdit2.modifyTextLayout.setVisibility(View.INVISIBLE);
        ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
        ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
        ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
        ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
        ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
        // #00ffffff has zero alpha, so these calls clear the highlight tint from each tool button.
        this.activity.effectButton.setBackgroundColor(0);
        this.activity.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.activity.stickerButton.setBackgroundColor(0);
        this.activity.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.activity.backgroundButton.setBackgroundColor(0);
        this.activity.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.addTextButton.setBackgroundColor(0);
        ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
        ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
        ImageEdit2.textLabel.setTextColor(Color.WHITE);
        ImageEdit2.effectLabel.setTextColor(Color.WHITE);
        this.activity.shadowColorButton.setBackgroundColor(0);
        this.activity.colorButton.setBackgroundColor(0);
        this.activity.selectedEffectButton.setBackgroundColor(0);
        // In GIF mode the user must first pick GIF or still, so the method returns with only the
        // dialog shown.
        if (this.activity.gifMode) {
            this.activity.saveDialogLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Clicks on the save button are turned off before saveImage runs, so further taps are not
        // handled while the button stays unclickable.
        this.activity.saveButton.setClickable(false);
        this.activity.saveImage(view);
    }
}
