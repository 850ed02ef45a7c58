package com.dalladex.womenpolicephotosuit;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

/**
 * Toggles the text-shadow panel. Highlights the shadow tab, hides the other text tool panels, then
 * shows or hides the three shadow widgets together.
 */
class ImageEdit2$17 implements View.OnClickListener {
    public final ImageEdit2 this$0;

    public ImageEdit2$17(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void onClick(View view) {
        // Without a selected text sticker there is nothing to shade, so only a hint is shown.
        if (ImageEdit2.currentTextSticker == null) {
            Toast.makeText(this.this$0, "Please add Text", 0).show();
        } else {
            ImageEdit2.textLabel5.setTextColor(Color.parseColor("#03A9F4"));
            ImageEdit2.textLabel2.setTextColor(-1);
            ImageEdit2.textLabel3.setTextColor(-1);
            ImageEdit2.textLabel4.setTextColor(-1);
            ImageEdit2.textLabel1.setTextColor(-1);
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
            // Visibility 4 is INVISIBLE, so the space stays reserved and the layout does not shift
            // when panels swap.
            ImageEdit2.seekBarLayout.setVisibility(4);
            ImageEdit2.colorScroll.setVisibility(4);
            ImageEdit2.fontScroll.setVisibility(4);
            ImageEdit2.formatAlignmentLayout.setVisibility(4);
            ImageEdit2.textOpacitySeek.setVisibility(4);

            // The panel opens only when all three shadow widgets are hidden. Any mixed state falls
            // through and closes them all.
            if (ImageEdit2.shadowColorScroll.getVisibility() == 4 && ImageEdit2.shadowColorSeek.getVisibility() == 4 && ImageEdit2.seekBarLayout1.getVisibility() == 4) {
                ImageEdit2.shadowColorScroll.setVisibility(0);
                ImageEdit2.shadowColorSeek.setVisibility(0);
                ImageEdit2.seekBarLayout1.setVisibility(0);
                return;
            }
            // Closing path: all three widgets are hidden and every text tab label and button is
            // reset to white or clear, including the shadow tab.
            ImageEdit2.shadowColorScroll.setVisibility(4);
            ImageEdit2.shadowColorSeek.setVisibility(4);
            ImageEdit2.seekBarLayout1.setVisibility(4);
            ImageEdit2.textLabel1.setTextColor(-1);
            ImageEdit2.textLabel2.setTextColor(-1);
            ImageEdit2.textLabel3.setTextColor(-1);
            ImageEdit2.textLabel4.setTextColor(-1);
            ImageEdit2.textLabel5.setTextColor(-1);
            ImageEdit2.shadowButton.setBackgroundColor(0);
            ImageEdit2.shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.changeColorButton.setBackgroundColor(0);
            ImageEdit2.changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.opacityButton.setBackgroundColor(0);
            ImageEdit2.opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.fontChangeButton.setBackgroundColor(0);
            // A color filter of 0 is fully transparent, the same as "#00ffffff".
            ImageEdit2.fontChangeButton.setColorFilter(0);
            ImageEdit2.alignmentButton.setBackgroundColor(0);
            ImageEdit2.alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        }
    }
}
