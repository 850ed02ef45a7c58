/*
 * Receives the Mobile Ads SDK's initialization-complete callback and ignores it; MainActivity and
 * ConsentCheckTask each pass a new instance to MobileAds.initialize.
 */
package com.dalladex.womenpolicephotosuit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitializationListener implements OnInitializationCompleteListener {
    public AdsInitializationListener() {}

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
