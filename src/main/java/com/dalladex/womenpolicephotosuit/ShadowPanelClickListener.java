/*
 * Toggles the shadow panel of the current text sticker, which is made up of shadowColorScroll,
 * shadowColorSeek and seekBarLayout1. Without a text sticker it only shows a toast. Otherwise it
 * first highlights the shadow tab and its label, clears the other tab tints and hides the other
 * text panels. It then either opens the shadow panel or, if any part of it was showing, closes it
 * and returns every tab to its unselected look.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ShadowPanelClickListener implements View.OnClickListener {
    public final ImageEdit2 activity;

    public ShadowPanelClickListener(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no text sticker nothing else changes, and every panel keeps its current state.
        if (ImageEdit2.currentTextSticker == null) {
            Toast.makeText(this.activity, "Please add Text", Toast.LENGTH_SHORT).show();
        } else {
            ImageEdit2.textLabel5.setTextColor(Color.parseColor("#03A9F4"));
            ImageEdit2.textLabel2.setTextColor(Color.WHITE);
            ImageEdit2.textLabel3.setTextColor(Color.WHITE);
            ImageEdit2.textLabel4.setTextColor(Color.WHITE);
            ImageEdit2.textLabel1.setTextColor(Color.WHITE);
            ImageEdit2.fontChangeButton.setBackgroundColor(0);
            ImageEdit2.fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.opacityButton.setBackgroundColor(0);
            ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.changeColorButton.setBackgroundColor(0);
            ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.shadowButton.setBackgroundColor(0);
            ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);

            // The value 4 is View.INVISIBLE, so the panel opens only when all three parts are
            // hidden. Example: if only shadowColorSeek were visible, the test fails and the click
            // closes the panel instead.
            if (ImageEdit2.shadowColorScroll.getVisibility() == 4 && ImageEdit2.shadowColorSeek.getVisibility() == 4 && ImageEdit2.seekBarLayout1.getVisibility() == 4) {
                ImageEdit2.shadowColorScroll.setVisibility(View.VISIBLE);
                ImageEdit2.shadowColorSeek.setVisibility(View.VISIBLE);
                ImageEdit2.seekBarLayout1.setVisibility(View.VISIBLE);
                // Returning here keeps the shadow highlight that was applied above.
                return;
            }
            // Closing undoes the highlight set above, so afterwards no text tab or label is
            // marked.
            ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
            ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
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
            // A filter of 0 and #00ffffff both have zero alpha, so this matches the other cleared
            // buttons.
            ImageEdit2.fontChangeButton.setColorFilter(0);
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        }
    }
}
