/*
 * Toggles the text opacity controls, seekBarLayout together with textOpacitySeek, for the current
 * text sticker, or shows a toast when there is none. It highlights the fourth text label and the
 * opacity button and hides the other text sub-panels. The two views are then opened or closed as
 * one unit.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

    class OpacityPanelClickListener implements View.OnClickListener {
        public final ImageEdit2 activity;

        public OpacityPanelClickListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onClick(View view) {

            // Only a current text sticker lets the panel change; otherwise the else branch shows
            // the toast.
            if (ImageEdit2.currentTextSticker != null) {
                // Highlights label 4 and the opacity button; the other labels turn white and the
                // other buttons lose their highlight.
                ImageEdit2.textLabel3.setTextColor(Color.WHITE);
                ImageEdit2.textLabel2.setTextColor(Color.WHITE);
                ImageEdit2.textLabel1.setTextColor(Color.WHITE);
                ImageEdit2.textLabel4.setTextColor(Color.parseColor("#03A9F4"));
                ImageEdit2.textLabel5.setTextColor(Color.WHITE);
                ImageEdit2.shadowButton.setBackgroundColor(0);
                ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                ImageEdit2.alignmentButton.setBackgroundColor(0);
                ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                ImageEdit2.changeColorButton.setBackgroundColor(0);
                ImageEdit2.changeColorButton.setColorFilter(0);
                ImageEdit2.opacityButton.setBackgroundColor(0);
                ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#03A9F4"));
                ImageEdit2.fontChangeButton.setBackgroundColor(0);
                ImageEdit2.fontChangeButton.setColorFilter(0);
                // seekBarLayout is left out of this hiding list, unlike in the other panels,
                // because it is one of the two views this panel toggles.
                ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
                ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
                ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
                ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
                ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
                ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
                // Opens only when both views are INVISIBLE. If either is visible or GONE, for
                // example seekBarLayout shown with textOpacitySeek hidden, the click closes both,
                // so the pair does not stay half open after this runs.
                if (ImageEdit2.textOpacitySeek.getVisibility() == View.INVISIBLE && ImageEdit2.seekBarLayout.getVisibility() == View.INVISIBLE) {
                    ImageEdit2.seekBarLayout.setVisibility(View.VISIBLE);
                    ImageEdit2.textOpacitySeek.setVisibility(View.VISIBLE);
                    return;
                }
                // Close path: both views are hidden, then every label and button returns to its
                // idle look.
                ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
                ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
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
            } else {
                Toast.makeText(this.activity, "Please add Text", Toast.LENGTH_SHORT).show();
            }
        }
    }
