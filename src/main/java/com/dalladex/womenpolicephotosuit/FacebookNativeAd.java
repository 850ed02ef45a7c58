/* Stand-in for the app's side of the Facebook Audience Network native ad, whose SDK is not in this build:
   it requests nothing. */
package com.dalladex.womenpolicephotosuit;

import android.app.Activity;

public class FacebookNativeAd {

    /**
     * The activity is not kept, and building this object does nothing.
     */
    public FacebookNativeAd(Activity activity) {
    }
}
