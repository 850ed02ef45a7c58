/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Multiplies the HSV saturation by the level, up to full saturation. */
public class SaturationSubfilter extends SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    protected int apply(int red, int green, int blue) {
        float[] hsv = new float[3];
        Color.RGBToHSV(red, green, blue, hsv);
        hsv[1] = Math.min(1f, hsv[1] * level);
        return Color.HSVToColor(hsv);
    }
}
