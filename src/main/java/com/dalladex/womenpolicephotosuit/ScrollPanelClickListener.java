/*
 * Handles a tap on the effect control of ImageEdit2. It releases the selected image and text
 * stickers, hides bgLayout, the sticker grid and every text-formatting panel, and returns the tool
 * buttons and labels to their plain look, with the effect button provisionally highlighted. It
 * then toggles bottomScroll. An INVISIBLE panel slides up and keeps the highlight. A VISIBLE or
 * GONE panel is set INVISIBLE with the bottom_down animation, and the effect control goes back to
 * plain. The same static ImageEdit2 views are reset by the background and sticker listeners.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;

// Click listener that toggles bottomScroll
class ScrollPanelClickListener implements View.OnClickListener {
    private final ImageEdit2 owner;
    ScrollPanelClickListener(ImageEdit2 owner) {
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
        // Background colour 0 is transparent, which clears the selected look of
        // selectedEffectButton.
        editor.selectedEffectButton.setBackgroundColor(0);
        editor.bgLayout.setVisibility(View.INVISIBLE);
        editor.stickerGridLayout.setVisibility(View.INVISIBLE);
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
        editor.effectButton.setBackgroundColor(0);
        // This highlight is provisional. The toggle below either keeps it or replaces it with the
        // transparent filter.
        editor.effectButton.setColorFilter(Color.parseColor("#03A9F4"));
        editor.stickerButton.setBackgroundColor(0);
        editor.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
        editor.backgroundButton.setBackgroundColor(0);
        editor.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.addTextButton.setBackgroundColor(0);
        ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
        ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
        ImageEdit2.textLabel.setTextColor(Color.WHITE);
        ImageEdit2.effectLabel.setTextColor(Color.parseColor("#03A9F4"));
        editor.shadowColorButton.setBackgroundColor(0);
        editor.colorButton.setBackgroundColor(0);
        editor.selectedEffectButton.setBackgroundColor(0);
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
        // An INVISIBLE panel opens with bottom_up and returns early. A VISIBLE panel skips
        // straight to the close path below.
        if (editor.bottomScroll.getVisibility() != View.VISIBLE) {
            if (editor.bottomScroll.getVisibility() == View.INVISIBLE) {
                editor.bottomScroll.setVisibility(View.VISIBLE);
                editor.bottomScroll.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_up));
                editor.effectButton.setBackgroundColor(0);
                editor.effectButton.setColorFilter(Color.parseColor("#03A9F4"));
                ImageEdit2.effectLabel.setTextColor(Color.parseColor("#03A9F4"));
                return;
            }
            // bgLayout was made invisible above, so this return is not taken. A GONE bottomScroll
            // falls through to the close path and ends INVISIBLE.
            if (editor.bgLayout.getVisibility() != View.INVISIBLE) {
                return;
            }
        }
        // Close path: the bottom_down animation plays, and the transparent filter and white label
        // undo the provisional highlight.
        editor.bottomScroll.setVisibility(View.INVISIBLE);
        editor.bottomScroll.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_down));
        editor.effectButton.setBackgroundColor(0);
        editor.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.effectLabel.setTextColor(Color.WHITE);
    }
}
