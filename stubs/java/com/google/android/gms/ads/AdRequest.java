/* Stand-in for Google Mobile Ads (not rebuilt here): no ad is ever served; every load reports "no fill". */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
