/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Spreads each channel away from the middle grey by the contrast factor. */
public class ContrastSubfilter extends SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    private float spread(int channel) {
        return ((channel / 255f - 0.5f) * contrast + 0.5f) * 255f;
    }

    @Override
    protected int apply(int red, int green, int blue) {
        return rgb(spread(red), spread(green), spread(blue));
    }
}
