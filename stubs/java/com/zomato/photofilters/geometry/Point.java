/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
