/* Replacement for AndroidPhotoFilters (not served by any registry here), in plain Java on the bitmap's pixels. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Maps each channel through a smooth curve through its knots: a cubic whose tangents are the harmonic means of
 * the neighbouring slopes, so it stays monotone. The rgb curve applies to every channel, then each channel's own
 * curve; a null curve leaves the channel as it is.
 */
public class ToneCurveSubfilter extends SubFilter {
    private final int[] rgbCurve;
    private final int[] redCurve;
    private final int[] greenCurve;
    private final int[] blueCurve;

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgbCurve = curve(rgbKnots);
        redCurve = curve(redKnots);
        greenCurve = curve(greenKnots);
        blueCurve = curve(blueKnots);
    }

    @Override
    protected int apply(int red, int green, int blue) {
        return rgb(redCurve[rgbCurve[red]], greenCurve[rgbCurve[green]], blueCurve[rgbCurve[blue]]);
    }

    /**
     * Knots must arrive in ascending x with no two equal here. The library sorts them by x first
     * and builds Bezier curves, so in-between values can differ.
     */
    static int[] curve(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length < 2) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        int n = knots.length;
        float[] slopes = new float[n - 1];
        for (int i = 0; i < n - 1; i++) {
            slopes[i] = (knots[i + 1].y - knots[i].y) / (knots[i + 1].x - knots[i].x);
        }
        float[] tangents = new float[n];
        tangents[0] = slopes[0];
        tangents[n - 1] = slopes[n - 2];
        for (int i = 1; i < n - 1; i++) {
            tangents[i] = slopes[i - 1] * slopes[i] <= 0 ? 0 : 2 / (1 / slopes[i - 1] + 1 / slopes[i]);
        }
        int k = 0;
        for (int x = 0; x < 256; x++) {
            if (x <= knots[0].x) {
                table[x] = clamp(knots[0].y);
                continue;
            }
            if (x >= knots[n - 1].x) {
                table[x] = clamp(knots[n - 1].y);
                continue;
            }
            while (x > knots[k + 1].x) {
                k++;
            }
            float h = knots[k + 1].x - knots[k].x;
            float t = (x - knots[k].x) / h;
            float t2 = t * t, t3 = t2 * t;
            table[x] = clamp((2 * t3 - 3 * t2 + 1) * knots[k].y + (t3 - 2 * t2 + t) * h * tangents[k]
                    + (-2 * t3 + 3 * t2) * knots[k + 1].y + (t3 - t2) * h * tangents[k + 1]);
        }
        return table;
    }
}
