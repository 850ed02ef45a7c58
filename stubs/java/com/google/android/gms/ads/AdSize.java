/* Stand-in for Google Mobile Ads (not rebuilt here): no ad is ever served; every load reports "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
