/*
 * Handles a tap on the sticker control of ImageEdit2. It releases the selected image and text
 * stickers, hides bgLayout, bottomScroll and every text-formatting panel, and returns the tool
 * buttons and labels to their plain look, with the sticker button provisionally highlighted. It
 * then toggles stickerGridLayout without any animation. Whenever this tap opens the grid, it sets
 * the sticker category to vehicle_, reloads the grid for that category and marks the matching
 * button in both sets of category buttons. Reopening the grid therefore always starts from
 * vehicle_, not from the category last chosen. ImageItemRunnable later reads the stored category
 * when a cell is tapped.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;

// Toggles the sticker grid and loads the "vehicle_" category when it is shown
class StickerPanelClickListener implements View.OnClickListener {
    private final ImageEdit2 owner;
    StickerPanelClickListener(ImageEdit2 owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        ImageEdit2 editor = owner;
        // Either selection may be null. Both are released before any panel changes.
        if (editor.currentSticker != null) {
            editor.currentSticker.setInEdit(false);
        }
        if (ImageEdit2.currentTextSticker != null) {
            ImageEdit2.currentTextSticker.setControlItemsHidden(true);
        }
        editor.selectedEffectButton.setBackgroundColor(0);
        editor.bgLayout.setVisibility(View.INVISIBLE);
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
        editor.stickerButton.setBackgroundColor(0);
        // This highlight is provisional. The toggle below keeps it when the grid opens and clears
        // it when the grid closes.
        editor.stickerButton.setColorFilter(Color.parseColor("#03A9F4"));
        editor.backgroundButton.setBackgroundColor(0);
        editor.backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
        editor.effectButton.setBackgroundColor(0);
        editor.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.addTextButton.setBackgroundColor(0);
        ImageEdit2.addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.backgroundLabel.setTextColor(Color.WHITE);
        ImageEdit2.effectLabel.setTextColor(Color.WHITE);
        ImageEdit2.textLabel.setTextColor(Color.WHITE);
        ImageEdit2.stickerLabel.setTextColor(Color.parseColor("#03A9F4"));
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
        // An INVISIBLE grid opens here. Unlike the background and effect panels, no animation is
        // played.
        if (editor.stickerGridLayout.getVisibility() == View.INVISIBLE) {
            editor.stickerGridLayout.setVisibility(View.VISIBLE);
            editor.stickerButton.setBackgroundColor(0);
            editor.stickerButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.stickerLabel.setTextColor(Color.parseColor("#03A9F4"));
        } else if (editor.stickerGridLayout.getVisibility() == View.VISIBLE || editor.bottomScroll.getVisibility() == View.INVISIBLE) {
            // bottomScroll was made invisible above, so this branch runs whenever the grid is not
            // INVISIBLE. It closes a VISIBLE or GONE grid to INVISIBLE.
            editor.stickerGridLayout.setVisibility(View.INVISIBLE);
            editor.stickerButton.setBackgroundColor(0);
            editor.stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.stickerLabel.setTextColor(Color.WHITE);
        }
        // This check comes after the toggle, so the category reset runs only when this tap opened
        // the grid.
        if (editor.stickerGridLayout.getVisibility() == View.VISIBLE) {
            // The category is set before any cell can be tapped, because ImageItemRunnable
            // compares it with vehicle_ to decide whether to number drawable names from the end.
            editor.stickerCategory = "vehicle_";
            editor.LoadImages("vehicle_", "vehicle_", 30);
            // Only catButton7 and wCatButton7 get the highlight colour. Every other category
            // button listed here gets a transparent background.
            editor.catButton7.setBackgroundColor(Color.parseColor("#03A9F4"));
            editor.catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton7.setBackgroundColor(Color.parseColor("#03A9F4"));
            editor.wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
            editor.wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }
}
