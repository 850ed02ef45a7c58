/*
 * Toggles the text color list (colorScroll) for the current text sticker, or shows a toast when
 * there is none. It highlights the second text label and the color button and hides the other text
 * sub-panels. It then opens the list if it is INVISIBLE; otherwise it closes the list and restores
 * the idle toolbar look.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

    class TextColorPanelClickListener implements View.OnClickListener {
        public final ImageEdit2 activity;

        public TextColorPanelClickListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onClick(View view) {
            // The early return leaves every view untouched when there is no text to color.
            if (ImageEdit2.currentTextSticker == null) {
                Toast.makeText(this.activity, "Please add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            // Highlights label 2 and, further down, the color button. Its filter and background
            // are separate properties, so setting the filter before clearing the background is
            // harmless.
            ImageEdit2.textLabel1.setTextColor(Color.WHITE);
            ImageEdit2.textLabel2.setTextColor(Color.parseColor("#03A9F4"));
            ImageEdit2.textLabel3.setTextColor(Color.WHITE);
            ImageEdit2.textLabel4.setTextColor(Color.WHITE);
            ImageEdit2.textLabel5.setTextColor(Color.WHITE);
            ImageEdit2.shadowButton.setBackgroundColor(0);
            ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.opacityButton.setBackgroundColor(0);
            ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.fontChangeButton.setBackgroundColor(0);
            ImageEdit2.fontChangeButton.setColorFilter(0);
            ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.changeColorButton.setBackgroundColor(0);
            // Every other text sub-panel is hidden, so colorScroll is the only one toggled below.
            ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
            ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
            ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
            // A hidden list is opened and keeps the highlight; a visible or GONE list is closed.
            if (ImageEdit2.colorScroll.getVisibility() == View.INVISIBLE) {
                ImageEdit2.colorScroll.setVisibility(View.VISIBLE);
                return;
            }
            // Close path: every label turns white and every button loses its highlight.
            ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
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
            ImageEdit2.fontChangeButton.setColorFilter(0);
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        }
    }
