/*
 * Collects ad consent through Google's User Messaging Platform and starts the Mobile Ads SDK once
 * ads may be requested. The constructor opens the "MyConsentValue" preferences and runs the
 * consent request only when some network reports connected. The request's success callback loads
 * and shows the form if one is required, and the form's callback stores the outcome under
 * "consent". The consent information and preferences are static, so each new instance replaces
 * them for all callers. The context must be an Activity, because both consent calls cast it.
 */
package com.dalladex.womenpolicephotosuit;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobConsent {

    /**
     * Lets MobileAds.initialize run at most once per instance, even though both the check after
     * the request and the form callback can reach it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    public static ConsentInformation consentInformation;
    public final Context context;
    public static SharedPreferences sharedPreferences_consent;
    public final SharedPreferences.Editor editor;

    public AdmobConsent(Context context) {
        this.context = context;
        sharedPreferences_consent = context.getSharedPreferences("MyConsentValue",Context.MODE_PRIVATE);
        editor = sharedPreferences_consent.edit();
        if(isConnectingToInternet()){
            // This calls the method of the same name, not a constructor.
            AdmobConsent(context);

        }
    }
    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first call sees false and initializes, and every
        // later call sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(context);
    }
    @SuppressLint("NotConstructor")
    public void AdmobConsent(Context context) {
        // Debug settings are built here but not passed to the request parameters.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(context)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("42FA4901CE00F6F72AD12A36B6BB8F8B")
                .build();
        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(context);

        // The request is asynchronous, so either callback runs after this method has already
        // returned.
        consentInformation.requestConsentInfoUpdate(
                (Activity) context,
                params,
                () -> {
                    // The consent information state was updated; show the form if one is required.
                    showConsentForm(this);
                },
                AdmobConsent::logFormError);

        // This check runs before the update finishes and reads whatever consent state is already
        // held, which may come from an earlier run. A returning user can therefore start the SDK
        // at once, and the flag keeps the later form callback from initializing a second time.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();

        }
    }

    public static void showConsentForm(AdmobConsent admobConsent) {
            // We are now ready to show the consent form.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    (Activity) admobConsent.context,
                    formError -> {
                        // formError is null on success; in both cases the consent flag is still
                        // written below.
                        if (formError != null) {
                            logFormError(formError);
                        }
                        if (consentInformation.canRequestAds()) {
                            admobConsent.initializeMobileAdsSdk();
                            admobConsent.editor.putBoolean("consent",true);
                        } else {
                            admobConsent.editor.putBoolean("consent",false);
                        }
                        // commit writes synchronously, so the stored value is in place when the
                        // callback ends.
                        admobConsent.editor.commit();

                    }
            );
    }

    public static void logFormError(FormError formError) {
        Log.w(TAG, formError.getErrorCode() + ": " + formError.getMessage());

    }

    /**
     * Returns true as soon as any network is CONNECTED; returns false when the service or the
     * network array is null or empty.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
