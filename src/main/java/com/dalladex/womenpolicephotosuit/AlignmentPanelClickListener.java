/*
 * Toggles the alignment and format panel of the text-modify bar for the current text sticker, or
 * only shows a toast when there is none. Otherwise it highlights the first text label and the
 * alignment button and closes every other text sub-panel. It then flips formatAlignmentLayout: a
 * hidden panel is opened, while a shown one is closed and the toolbar returns to its idle look.
 * The font, opacity and text-color listeners repeat this pattern for their own panels.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

    class AlignmentPanelClickListener implements View.OnClickListener {
        public final ImageEdit2 activity;

        public AlignmentPanelClickListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onClick(View view) {
            // Guard: without a current text sticker, no view state changes.
            if (ImageEdit2.currentTextSticker == null) {
                Toast.makeText(this.activity, "Please add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            // The highlight is set before it is known whether the panel opens or closes; the close
            // branch below undoes it.
            ImageEdit2.textLabel1.setTextColor(Color.parseColor("#03A9F4"));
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
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#03A9F4"));
            ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
            ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
            ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
            ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
            // Clears the filters on the five alignment and format buttons on every click, so no
            // format choice shows as selected when the panel opens or closes.
            ImageEdit2.rightAlignButton.setColorFilter(0);
            ImageEdit2.leftAlignButton.setColorFilter(0);
            ImageEdit2.centerAlignButton.setColorFilter(0);
            ImageEdit2.boldButton.setColorFilter(0);
            ImageEdit2.underlineButton.setColorFilter(0);
            // INVISIBLE counts as closed, so the panel opens and the highlight above stays. Any
            // other state, GONE included, is treated as open and gets closed.
            if (ImageEdit2.formatAlignmentLayout.getVisibility() == View.INVISIBLE) {
                ImageEdit2.formatAlignmentLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Closing turns all five labels white and takes the highlight off all five buttons.
            ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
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
