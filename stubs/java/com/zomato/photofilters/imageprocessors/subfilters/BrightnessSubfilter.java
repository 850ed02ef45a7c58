/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/** Adds the same amount to each channel. */
public class BrightnessSubfilter extends SubFilter {
    private final int brightness;

    public BrightnessSubfilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int apply(int red, int green, int blue) {
        return rgb(red + brightness, green + brightness, blue + brightness);
    }
}
