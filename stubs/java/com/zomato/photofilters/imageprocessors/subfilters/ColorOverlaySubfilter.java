/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Adds depth times each colour factor to its channel. */
public class ColorOverlaySubfilter extends SubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected int apply(int r, int g, int b) {
        return rgb(r + depth * red, g + depth * green, b + depth * blue);
    }
}
