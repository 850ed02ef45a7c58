/*
 * Handles a tap on the background control of ImageEdit2. It takes the selected image sticker out
 * of editing, hides the text sticker's controls, hides every other bottom panel and
 * text-formatting control, and returns the tool buttons and labels to their plain look. It then
 * toggles bgLayout: an open panel slides down and loses its highlight, and a closed one slides up
 * with the background button and label highlighted. The view state lives in the editor instance
 * and in static ImageEdit2 fields, and the sticker and effect listeners reset the same controls.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;

// Toggles the background panel and resets the other editing controls
class BottomPanelClickListener implements View.OnClickListener {
    /**
     * Editor whose views are toggled. Instance views are reached through it, and static ImageEdit2
     * views are reached directly.
     */
    private final ImageEdit2 owner;
    BottomPanelClickListener(ImageEdit2 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        ImageEdit2 editor = owner;
        // Either selection may be null. Each one is released before any panel changes.
        if (editor.currentSticker != null) {
            editor.currentSticker.setInEdit(false);
        }
        if (ImageEdit2.currentTextSticker != null) {
            ImageEdit2.currentTextSticker.setControlItemsHidden(true);
        }
        // Background colour 0 is fully transparent, and every button here drops its selected look
        // that way.
        editor.selectedEffectButton.setBackgroundColor(0);
        editor.stickerGridLayout.setVisibility(View.INVISIBLE);
        editor.bottomScroll.setVisibility(View.INVISIBLE);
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
        editor.backgroundButton.setBackgroundColor(0);
        // This highlight is provisional. Whichever branch below runs sets the final filter and
        // label colour for the background control.
        editor.backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
        editor.stickerButton.setBackgroundColor(0);
        editor.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
        editor.effectButton.setBackgroundColor(0);
        editor.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.addTextButton.setBackgroundColor(0);
        ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
        ImageEdit2.effectLabel.setTextColor(Color.WHITE);
        ImageEdit2.textLabel.setTextColor(Color.WHITE);
        ImageEdit2.backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));
        ImageEdit2.textLabel1.setTextColor(Color.WHITE);
        ImageEdit2.textLabel2.setTextColor(Color.WHITE);
        ImageEdit2.textLabel3.setTextColor(Color.WHITE);
        ImageEdit2.textLabel4.setTextColor(Color.WHITE);
        ImageEdit2.textLabel5.setTextColor(Color.WHITE);
        ImageEdit2.shadowButton.setBackgroundColor(0);
        ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.changeColorButton.setBackgroundColor(0);
        ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.opacityButton.setBackgroundColor(0);
        ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.fontChangeButton.setBackgroundColor(0);
        ImageEdit2.fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.alignmentButton.setBackgroundColor(0);
        ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        editor.shadowColorButton.setBackgroundColor(0);
        editor.colorButton.setBackgroundColor(0);
        editor.selectedEffectButton.setBackgroundColor(0);
        // A visible panel means it is already open, so a second tap closes it with the bottom_down
        // animation and restores the white label.
        if (editor.bgLayout.getVisibility() == View.VISIBLE) {
            editor.bgLayout.setVisibility(View.INVISIBLE);
            editor.bgLayout.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_down));
            editor.backgroundButton.setBackgroundColor(0);
            editor.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
        } else if (editor.bgLayout.getVisibility() == View.INVISIBLE || editor.stickerGridLayout.getVisibility() == View.INVISIBLE || editor.bottomScroll.getVisibility() == View.INVISIBLE) {
            // stickerGridLayout was made invisible above, so this branch runs whenever bgLayout is
            // not visible, whether INVISIBLE or GONE. It opens the panel with the bottom_up
            // animation.
            editor.bgLayout.setVisibility(View.VISIBLE);
            editor.bgLayout.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_up));
            editor.backgroundButton.setBackgroundColor(0);
            editor.backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));
        }
    }
}
