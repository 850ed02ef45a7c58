/*
 * Wires the named child views of the ad layout into the NativeAdView, then fills them from the
 * ad's assets. The text assets share one helper that hides the view when the asset is null. Call
 * to action, icon and star rating each get their own null check, and the ad is handed to the view
 * last.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad's assets into the views of ad_unified_layout and hands the ad to its view.
 * An asset the ad lacks hides its view.
 */
public class PopulateUnifiedNativeAdView {

    public PopulateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each view is registered with the ad view before any content is set.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The headline is set directly; body, price, store and advertiser go through setText,
        // which handles a null asset.
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getPriceView(), nativeAd.getPrice());
        setText(adView.getStoreView(), nativeAd.getStore());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space, so the layout does not shift between ads with
            // and without a call to action.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            // Unlike the text views, a missing icon uses GONE and gives up its space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after all assets and views are in place, so the SDK sees the finished
        // view.
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            // Setting VISIBLE explicitly brings back a view hidden for an earlier ad that lacked
            // this asset.
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }
}
