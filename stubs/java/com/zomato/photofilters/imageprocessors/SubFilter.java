/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/** One step of a filter: maps each pixel's colour channels, leaving alpha alone. */
public abstract class SubFilter {
    /** Returns the new packed RGB of a pixel from its channels. */
    protected abstract int apply(int red, int green, int blue);

    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000) | (apply((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF) & 0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    protected static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    protected static int rgb(float red, float green, float blue) {
        return (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }
}
