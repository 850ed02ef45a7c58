/*
 * Toggles the font list (fontScroll) for the current text sticker, or shows a toast when there is
 * none. It highlights the third text label and the font button and hides the other text
 * sub-panels. It then opens the list if it is INVISIBLE; otherwise it closes the list and restores
 * the idle toolbar look.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

    class FontPanelClickListener implements View.OnClickListener {
        public final ImageEdit2 activity;

        public FontPanelClickListener(ImageEdit2 activity) {

            this.activity = activity;
        }

        public void onClick(View view) {
            // All work sits inside the non-null branch, which always returns, so the toast after
            // it runs only when there is no text sticker.
            if (ImageEdit2.currentTextSticker != null) {
                // Label 3 is highlighted and the others turned white; the call order differs from
                // the other panels but the resulting state is the same.
                ImageEdit2.textLabel4.setTextColor(Color.WHITE);
                ImageEdit2.textLabel2.setTextColor(Color.WHITE);
                ImageEdit2.textLabel3.setTextColor(Color.parseColor("#03A9F4"));
                ImageEdit2.textLabel1.setTextColor(Color.WHITE);
                ImageEdit2.textLabel5.setTextColor(Color.WHITE);
                ImageEdit2.shadowButton.setBackgroundColor(0);
                ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                ImageEdit2.alignmentButton.setBackgroundColor(0);
                ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                ImageEdit2.changeColorButton.setBackgroundColor(0);
                ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                ImageEdit2.opacityButton.setBackgroundColor(0);
                // Both 0 and #00ffffff are used across these listeners as the filter for an
                // unselected button.
                ImageEdit2.opacityButton.setColorFilter(0);
                ImageEdit2.fontChangeButton.setBackgroundColor(0);
                ImageEdit2.fontChangeButton.setColorFilter(Color.parseColor("#03A9F4"));
                // Hides every sibling panel, leaving fontScroll as the only one toggled below.
                ImageEdit2.seekBarLayout1.setVisibility(View.INVISIBLE);
                ImageEdit2.seekBarLayout.setVisibility(View.INVISIBLE);
                ImageEdit2.shadowColorSeek.setVisibility(View.INVISIBLE);
                ImageEdit2.shadowColorScroll.setVisibility(View.INVISIBLE);
                ImageEdit2.colorScroll.setVisibility(View.INVISIBLE);
                ImageEdit2.formatAlignmentLayout.setVisibility(View.INVISIBLE);
                ImageEdit2.textOpacitySeek.setVisibility(View.INVISIBLE);
                // Opening keeps the highlight set above; a visible or GONE list falls through to
                // the close path.
                if (ImageEdit2.fontScroll.getVisibility() == View.INVISIBLE) {
                    ImageEdit2.fontScroll.setVisibility(View.VISIBLE);
                    return;
                }
                // Close path: every label turns white and every button loses its highlight,
                // matching the close branch of the other panels.
                ImageEdit2.fontScroll.setVisibility(View.INVISIBLE);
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
                return;
            }
            Toast.makeText(this.activity, "Please add Text", Toast.LENGTH_SHORT).show();
        }
    }
