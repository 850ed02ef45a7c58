/*
 * Shows the image passed in by the previous screen and lets the user share it, set it as
 * wallpaper, rate the app, or send feedback, with AdMob ads around it. onCreate reads the stored
 * consent flag; when consent is granted it may show the app-wide cached interstitial after a
 * 2-second overlay, then loads a native ad. Once the interstitial closes or fails, a rating dialog
 * appears unless the user already tapped "rate now". onResume downloads a remote XML config into
 * private storage and parses it; the parsed values feed the exit panel's promoted-app image, title
 * and store link. Several static flags in ConstantValues, MyApplicationClass and Booleanclass are
 * shared with the rest of the app and reset in onDestroy.
 */
package com.dalladex.womenpolicephotosuit;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Most views and bitmaps are public fields because anonymous listeners, the inner AsyncTasks and
 * later lifecycle methods all read them after onCreate has set them.
 */
public class ShareActivity extends AppCompatActivity {
    public RelativeLayout screenShotParent, screenShotLayout, shareLayout, rel_exitAd, rel_lottie_ad, rel_app;
    public ImageView outputImage, outputImageView, img_app, ad_img;
    public ImageButton facebookButton, instagramButton, wallpaperButton, multipleButton;
    public TextView appNameText, tempNameText, title_text;
    public Uri imageUri;
    public Dialog rate_dialog;
    /**
     * The decoded shared image after it has been scaled to fit the screen in onCreate; it is
     * reused as the wallpaper source and recycled in onDestroy.
     */
    public Bitmap originalBitmap;
    /**
     * The marker string written to preferences when "rate now" is tapped; once GetSharedPreference
     * returns it, the rating dialog is no longer offered.
     */
    public final String FIRST_TIME_KEY = "IsFirstTimeclicked";
    /**
     * A fixed reference to this activity so anonymous listeners can pass it as a Context without
     * writing ShareActivity.this.
     */
    public final ShareActivity activity = ShareActivity.this;
    /**
     * Defaults for the exit panel's promoted app; ReadUrlTask overwrites appPackage, appName and
     * imageUrl from the downloaded config, and imageUrl stays null until then.
     */
    public String appPackage = "dalladex.com.facee", appName = "Facee", imageUrl;
    private final String TAG = "MainActivity";
    /**
     * Created on the main thread during construction, so runnables posted to it run on the UI
     * thread.
     */
    public final Handler handler = new Handler();
    public final String configUrl = ConstantValues.serverRoot + "/policesuitAd/policead.xml";
    /**
     * Set only after the config has been parsed without error; onResume keeps retrying the
     * download and parse while it is false.
     */
    public boolean dataLoaded = false;
    public AdLoader adLoader;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * resized fits the image to the measured preview area; bitmap_banner is the banner scaled to
     * the screen. Both are recycled in onDestroy.
     */
    public Bitmap resized, bitmap_banner;
    public CardView card_view;

    /**
     * Requests one native ad; on success it replaces any earlier ad, binds it into a freshly
     * inflated layout through PopulateUnifiedNativeAdView and shows the card, and on failure hides
     * the card.
     */
    public void AdmobNativeAddLoad() {
        adLoader = new AdLoader.Builder(this, getString(R.string.share_admob_native_ad))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The callback acts only when the loader has no further ads pending, which
                        // holds here because loadAd requests a single ad.
                        if (!adLoader.isLoading()) {
                            if (ShareActivity.this.nativeAd != null) {
                                // The previous ad is destroyed before the reference is replaced so
                                // its resources are released.
                                ShareActivity.this.nativeAd.destroy();
                            }
                            ShareActivity.this.nativeAd = nativeAd;
                            FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_layout, null);
                            // When the placeholder is missing from the layout, the ad is still
                            // kept in the field (and destroyed in onDestroy) but the card stays as
                            // it was.
                            if (nativeAd == null || fl_adplaceholder == null) {
                                return;
                            }
                            card_view.setVisibility(View.VISIBLE);
                            new PopulateUnifiedNativeAdView(nativeAd, adView);
                            fl_adplaceholder.removeAllViews();
                            fl_adplaceholder.addView(adView);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // INVISIBLE keeps the card's space in the layout, unlike the GONE used
                        // when there is no connection.
                        card_view.setVisibility(View.INVISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Checks four package names in a fixed order and returns the first one that is installed, or
     * an empty string. getApplicationInfo throws when a package is absent, so each catch moves on
     * to the next candidate; a null context also yields an empty string.
     */
    public static String isFacebookAppInstalled(Context context) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            String pkgKatana = "com.facebook.katana";
            String pkgLite = "com.facebook.lite";
            String pkgAndroid = "com.facebook.android";
            String pkgExample = "com.example.facebook";
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkgKatana, 0);
                // An installed but disabled package ends the search here with an empty string; the
                // later candidates are not tried.
                return info.enabled ? pkgKatana : "";
            } catch (final Exception e) {
                try {
                    ApplicationInfo info = pm.getApplicationInfo(pkgLite, 0);
                    return info.enabled ? pkgLite : "";
                } catch (final Exception g) {
                    try {
                        ApplicationInfo info = pm.getApplicationInfo(pkgAndroid, 0);
                        return info.enabled ? pkgAndroid : "";
                    } catch (final Exception h) {
                        try {
                            ApplicationInfo info = pm.getApplicationInfo(pkgExample, 0);
                            return info.enabled ? pkgExample : "";
                        } catch (final Exception i) {
                            return "";
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Back does not leave the screen; it only reveals the exit panel, whose buttons go through
     * ButAction.
     */
    @Override
    public void onBackPressed() {
        rel_exitAd.setVisibility(View.VISIBLE);
    }

    /**
     * Bound from the layout; the view whose id is "yes" closes the activity, and every button,
     * including that one, hides the exit panel.
     */
    public void ButAction(View view) {
        if (view.getId() == R.id.yes) {
            finish();
        }
        rel_exitAd.setVisibility(View.INVISIBLE);
    }

    /**
     * Screen size in pixels, read in onCreate and used as the bound for every screen-fit resize.
     */
    public int screenWidth, screenHeight;

    /**
     * Sets up the full-screen window, runs the consent and ad flow, decodes the shared image from
     * the intent, sizes the preview once layout is measured, and wires the four share buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws; the
        // fullscreen flags are set both before and after inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An empty builder enables no detections, so this replaces any VM policy set earlier with
        // one that performs no checks on intents such as the share intents carrying imageUri.
        final StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        float density = getResources().getDisplayMetrics().density;

        ad_img = findViewById(R.id.ad_img);
        title_text = findViewById(R.id.title);
        rel_exitAd = findViewById(R.id.rel_exitAd);
        card_view = findViewById(R.id.card_view);

        // Cleared first so other screens see no interstitial showing until this screen shows one.
        ConstantValues.mIntersterialAd_showing = false;

        rel_lottie_ad = findViewById(R.id.rel_lottie_ad);


        // A null preferences object means consent has not been collected yet; AdmobConsent is
        // started instead, and no ads or rating dialog appear on this visit.
        if (AdmobConsent.sharedPreferences_consent != null) {
            boolean consent = AdmobConsent.sharedPreferences_consent.getBoolean("consent", false);

            if (consent) {

                try {
                    // A cached interstitial from the application class is shown; otherwise a new
                    // one is requested for later and the rating dialog is offered at once.
                    if (MyApplicationClass.interstitialAd_admob != null) {

                        rel_lottie_ad.setVisibility(View.VISIBLE);
                        // The 2000 ms delay keeps the loading animation on screen before the ad,
                        // and the check inside skips showing it if the user has left the app in
                        // the meantime.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (!ShareActivity.this.isApplicationSentToBackground(getApplicationContext())) {
                                    MyApplicationClass.interstitialAd_admob.show(ShareActivity.this);
                                    ConstantValues.mIntersterialAd_showing = true;
                                    MyApplicationClass.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdClicked() {
                                            // Called when a click is recorded for an ad.
                                            super.onAdClicked();
                                            ConstantValues.mIntersterialAd_showing = true;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // After the ad closes, the flag is cleared and a fresh
                                            // ad is requested, so the application class holds a
                                            // new one for the next screen.
                                            ConstantValues.mIntersterialAd_showing = false;
                                            loadAdmobFullScreenAd();
                                            // Called when ad is dismissed.
                                            rel_lottie_ad.setVisibility(View.INVISIBLE);
                                            Log.d("TAG", "The ad was dismissed.");
                                            // The rating dialog appears only when some network is
                                            // connected and "rate now" has never been tapped.
                                            if (isOnline()) {
                                                if (!FIRST_TIME_KEY.equals(GetSharedPreference())) {
                                                    DialogBoxClass_Back_2();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            loadAdmobFullScreenAd();
                                            // Called when ad fails to show.
                                            rel_lottie_ad.setVisibility(View.INVISIBLE);
                                            Log.d("TAG", "The ad failed to show.");
                                            if (isOnline()) {
                                                if (!FIRST_TIME_KEY.equals(GetSharedPreference())) {
                                                    DialogBoxClass_Back_2();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Called when ad is shown.
                                            Log.d("TAG", "The ad was shown.");
                                            ConstantValues.mIntersterialAd_showing = true;
                                        }
                                    });
                                }
                                // Runs after the delay whether or not the ad was shown, so the
                                // overlay never stays up.
                                rel_lottie_ad.setVisibility(View.INVISIBLE);
                            }
                        }, 2000);
                    } else {
                        loadAdmobFullScreenAd();
                        rel_lottie_ad.setVisibility(View.INVISIBLE);
                        if (isOnline()) {
                            if (!FIRST_TIME_KEY.equals(GetSharedPreference())) {
                                DialogBoxClass_Back_2();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the ad path still ends with the overlay hidden and the
                    // rating dialog offered, as in the normal path.
                    rel_lottie_ad.setVisibility(View.INVISIBLE);
                    if (isOnline()) {
                        if (!FIRST_TIME_KEY.equals(GetSharedPreference())) {
                            DialogBoxClass_Back_2();
                        }
                    }
                }

                // Without any connected network the native ad card is removed from the layout
                // rather than left empty.
                if (isConnectingToInternet()) {
                    AdmobNativeAddLoad();
                } else {
                    card_view.setVisibility(View.GONE);
                }
            }
        } else {
            new AdmobConsent(ShareActivity.this);
        }

        appNameText = findViewById(R.id.appName);
        tempNameText = findViewById(R.id.temp_name);

        // Both text views get the same asset font before being hidden, so they render with it
        // whenever they are shown.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");

        appNameText.setTypeface(custom_font);
        tempNameText.setTypeface(custom_font);

        AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        String isGif = getIntent().getStringExtra("isgif");

        appNameText.setVisibility(View.INVISIBLE);
        tempNameText.setVisibility(View.INVISIBLE);

        outputImage = findViewById(R.id.imageView_output);
        shareLayout = findViewById(R.id.ScreenShort_Layout_share);
        shareLayout.setVisibility(View.INVISIBLE);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);
        wallpaperButton = findViewById(R.id.wallpaper);
        multipleButton = findViewById(R.id.multiple);
        rel_app = findViewById(R.id.rel_app);
        img_app = findViewById(R.id.img_app);

        // The banner is fitted inside the screen, and both its container and the image view take
        // the fitted pixel size, so the banner shows without further scaling.
        Bitmap bitmap_banner1 = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.banner_share);
        bitmap_banner = resizeImageToNewSize(bitmap_banner1, screenWidth, screenHeight);

        rel_app.getLayoutParams().width = bitmap_banner.getWidth();
        rel_app.getLayoutParams().height = bitmap_banner.getHeight();

        img_app.getLayoutParams().width = bitmap_banner.getWidth();
        img_app.getLayoutParams().height = bitmap_banner.getHeight();

        img_app.setImageBitmap(bitmap_banner);


        // The previous screen passes the image as a URI string under this extra name; it is opened
        // through the content resolver so both content and file URIs decode.
        imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        try {
            InputStream pictureStream = getContentResolver().openInputStream(imageUri);
            originalBitmap = BitmapFactory.decodeStream(pictureStream);
            pictureStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // decodeStream returns null for data it cannot decode, and an open failure leaves the
        // bitmap null too, so either case shows a toast and closes the screen before any view
        // depends on the bitmap.
        if (originalBitmap == null) {
            Toast.makeText(this, "Incompatible Image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        screenShotParent = findViewById(R.id.take_screen_short_layout_parent);
        screenShotLayout = findViewById(R.id.take_screen_short_layout);
        outputImageView = findViewById(R.id.out_put_image_show);

        // The decoded image is fitted inside the screen. For example, a 2000x1000 image on a
        // 1080x1920 screen gives scales 0.54 and 1.92, the smaller wins, and the result is
        // 1080x540.
        originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
        outputImage.setImageBitmap(originalBitmap);

        // Measured sizes are only known once layout has run, so the preview is sized in the first
        // pre-draw pass.
        screenShotParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {

                // Removing the listener first makes this block run once; without it, each
                // requestLayout below would trigger another resize pass.
                screenShotParent.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalHeight = screenShotParent.getMeasuredHeight();
                int finalWidth = screenShotParent.getMeasuredWidth();

                // A second fit, now against the measured parent, so the preview is never larger
                // than the area it sits in.
                resized = resizeImageToNewSize(originalBitmap, finalWidth, finalHeight);

                screenShotLayout.getLayoutParams().width = resized.getWidth();
                screenShotLayout.getLayoutParams().height = resized.getHeight();
                screenShotLayout.requestLayout();

                // The share layout takes the screen-fitted size of the image, not the measured
                // preview size.
                shareLayout.getLayoutParams().width = originalBitmap.getWidth();
                shareLayout.getLayoutParams().height = originalBitmap.getHeight();
                shareLayout.requestLayout();


                outputImageView.setImageBitmap(resized);

                return true;
            }
        });

        if (isGif.equalsIgnoreCase("no")) {
            handler.postDelayed(new Runnable() {
                public void run() {

                    screenShotLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            screenShotLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                            return true;
                        }
                    });

                }
            }, 500);
        }


        // The button only proceeds when one of the known packages is installed and enabled;
        // otherwise it shows a toast.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String facebookAppPkg = isFacebookAppInstalled(activity);

                if (facebookAppPkg.equals("")) {
                    Toast.makeText(activity, "Facebook not installed, please try later!!!", Toast.LENGTH_SHORT).show();
                } else {
                    Facebook(v);
                }
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Instagram(v);
            }
        });

        // From API 33 the wallpaper button is relabelled and its icon swapped, and the click
        // handler below shares to a single messaging package instead of setting a wallpaper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wallpaperButton.setImageResource(R.drawable.whatsapp);
            TextView wallpapertext = findViewById(R.id.wallpapertext);
            wallpapertext.setText("WhatsApp");
        }

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int version = Build.VERSION.SDK_INT;
                if (version >= Build.VERSION_CODES.TIRAMISU) {
                    Intent shareIntentWhatsApp = new Intent(Intent.ACTION_SEND);
                    shareIntentWhatsApp.setType("text/plain");

                    shareIntentWhatsApp.setPackage("com.whatsapp");

                    shareIntentWhatsApp.putExtra(android.content.Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
                    shareIntentWhatsApp.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.womenpolicephotosuit");
                    shareIntentWhatsApp.putExtra(android.content.Intent.EXTRA_SUBJECT, "Created by " + getResources().getString(R.string.app_name) + " app");

                    shareIntentWhatsApp.putExtra(Intent.EXTRA_STREAM, imageUri);
                    // setType replaces the earlier text type, so the intent goes out as image/jpeg
                    // carrying both the text extras and the image stream.
                    shareIntentWhatsApp.setType("image/jpeg");
                    // Grants the receiving app read access to imageUri; when that package is
                    // absent, startActivity throws and a toast is shown.
                    shareIntentWhatsApp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(shareIntentWhatsApp);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Below API 33 the screen-fitted originalBitmap, not the full decoded image,
                    // becomes the wallpaper.
                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(activity);

                    try {
                        myWallpaperManager.setBitmap(originalBitmap);
                        Toast.makeText(activity, "Image set into WallPaper", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        multipleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareImage(v);
            }
        });
    }

    /**
     * Builds and shows the rating dialog: a close button, a feedback button that opens a mail
     * chooser, and a rate button that records FIRST_TIME_KEY and opens the store listing.
     */
    public void DialogBoxClass_Back_2() {
        rate_dialog = new Dialog(activity, R.style.Theme_DialogCustom);
        rate_dialog.setContentView(R.layout.dialogbox_rateus);

        Button suggestions = rate_dialog.findViewById(R.id.suggestions);
        Button rateNow = rate_dialog.findViewById(R.id.rate_now);

        ImageButton closeView = rate_dialog.findViewById(R.id.close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate_dialog.cancel();

            }
        });

        LottieAnimationView animationView = rate_dialog.findViewById(R.id.animation_view);

        // Drives the Lottie animation's progress from 0 to 1 over 10 seconds by hand rather than
        // letting it play on its own.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                animationView.setProgress(progress);
            }
        });
        animator.start();

        suggestions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The mail intent is started only while this app is in the foreground; the dialog
                // is cancelled in either case.
                if (!activity.isApplicationSentToBackground(activity)) {

                    Intent emailintent = new Intent(android.content.Intent.ACTION_SEND);
                    String to[] = {"feedback@mail.example"}; //to is recipant email
                    emailintent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
                    emailintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for " + "Women Police Photo Suit" + " app");
                    emailintent.putExtra(android.content.Intent.EXTRA_TEXT, " Your suggestion here....");

                    emailintent.putExtra(android.content.Intent.EXTRA_CC, "cc@mail.example");
                    emailintent.setType("text/html");
                    emailintent.setPackage("com.google.android.gm");
                    activity.startActivity(Intent.createChooser(emailintent, "Send mail"));
                }

                rate_dialog.cancel();
            }
        });

        rateNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The marker is saved before the store is opened, so the dialog stays suppressed
                // even when opening the store fails or is skipped.
                SharedPreferenceFirstTime(FIRST_TIME_KEY);
                try {

                    if (activity.isApplicationSentToBackground(activity)) {
                        return;
                    }
                    // The market scheme is tried first; if no app handles it, the catch opens the
                    // same listing through a web URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.dalladex.womenpolicephotosuit"));
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    if (activity.isApplicationSentToBackground(activity)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.dalladex.womenpolicephotosuit"));
                    activity.startActivity(intent);

                }

                rate_dialog.cancel();
            }
        });
        // The dialog may be requested from an ad callback that arrives after finish(), and showing
        // it on a finishing activity is skipped.
        if (!activity.isFinishing()) {
            rate_dialog.show();
        }
    }

    /**
     * Returns the stored marker, or null when "rate now" has never been tapped.
     */
    public String GetSharedPreference() {
        SharedPreferences sh_prefrence = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
        return sh_prefrence.getString("isFirstTime", null);
    }

    /**
     * Stores the given text under "isFirstTime" in the private "FirstTime" preferences file that
     * GetSharedPreference reads.
     */
    public void SharedPreferenceFirstTime(String text) {
        SharedPreferences sh_prefrence = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sh_prefrence.edit();
        edit.putString("isFirstTime", text);
        edit.apply();
        edit.commit();
    }

    /**
     * Finds every activity that accepts an image share and starts one share per activity whose
     * class name contains "facebook"; when none match, nothing happens.
     */
    public void Facebook(View v) {

        Intent share = new Intent(Intent.ACTION_SEND);


        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TITLE, "Women Police Suit");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/com.dalladex.womenpolicephotosuit");
        share.putExtra(Intent.EXTRA_SUBJECT, "Women Police Photo Suit");

        // The second setType replaces "text/plain", so the query below matches activities that
        // accept image/png.
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);

        PackageManager pm = getApplicationContext().getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
        for (final ResolveInfo app : activityList) {
            if ((app.activityInfo.name).contains("facebook")) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(
                        activity.applicationInfo.packageName, activity.name);
                // Each matching component is targeted explicitly and launched in a new task; the
                // same intent object is reused, so only its component changes between matches.
                share.addCategory(Intent.CATEGORY_LAUNCHER);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                share.setComponent(name);
                startActivity(share);
            }
        }
    }

    public void Instagram(View view) {
        boolean installed;

        // A launch intent exists only when the package is installed and has a launcher activity,
        // which serves as the install check here.
        installed = getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null;
        if (installed) {

            if (!activity.isApplicationSentToBackground(this)) {

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage("com.instagram.android");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setType("image/jpeg");

                startActivity(share);
            }
        } else {
            Toast.makeText(activity, "Instagram not installed, please try later!!!", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Opens the system chooser with the image and store text; nothing is started if another app is
     * in front.
     */
    public void ShareImage(View view) {
        if (!activity.isApplicationSentToBackground(this)) {
            Intent Share = new Intent(Intent.ACTION_SEND);
            Share.setType("image/png");
            Share.putExtra(Intent.EXTRA_STREAM, imageUri);
            Share.putExtra(Intent.EXTRA_TEXT, "Women Police Suit");
            // putExtra with the same key replaces the earlier value, so only this text is sent.
            Share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.womenpolicephotosuit");
            Share.putExtra(Intent.EXTRA_SUBJECT, "Created by Women Police Photo Suit");

            // setFlags clears any earlier flags, then the write grant is added, so the chooser
            // target receives both read and write access to imageUri.
            Share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(Intent.createChooser(Share, "Women Police Photo Suit"));
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; false when the service or the network
     * list is null. isOnline uses the same test.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Downloads the config XML from configUrl into "shareExit.xml" in the app's private directory,
     * overwriting any earlier copy; errors are printed and the task returns null.
     */
    public class DownloadurlTask extends AsyncTask {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(configUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // The folder is created by getDir if needed; ReadUrlTask reads the same folder and
                // file name.
                ContextWrapper wrapper = new ContextWrapper(getApplicationContext());
                File folder = wrapper.getDir("WomenPolice Photo Suit", Context.MODE_PRIVATE);
                String filename = "shareExit" + ".xml";
                File file = new File(folder, filename);
                // Any old copy is deleted first so a download writes a fresh file.
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                // download the file
                FileOutputStream output = new FileOutputStream(file);
                InputStream input = connection.getInputStream();
                connection.getContentLength();
                // Copies in 1 KB chunks until read reports end of stream.
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data)) > 0) {
                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                connection.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {

        }
    }

    /**
     * Parses the downloaded config and returns the list of "application" elements, or null if the
     * file is missing or malformed; onPostExecute applies the values on the UI thread.
     */
    public class ReadUrlTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            // before executing background code
        }

        @Override
        public Object doInBackground(Object[] objects) {
            NodeList nList = null;
            try {
                ContextWrapper wrapper = new ContextWrapper(getApplicationContext());
                // Same folder the config is downloaded into
                File folder = wrapper.getDir("WomenPolice Photo Suit", Context.MODE_PRIVATE);
                String filename = "shareExit" + ".xml";
                File file = new File(folder, filename);

                FileInputStream fileInput = new FileInputStream((file.getPath()));
                DocumentBuilderFactory dbf = null;
                DocumentBuilder builder = null;
                Document doc = null;
                dbf = DocumentBuilderFactory.newInstance();
                // The file comes from the network: refuse DTDs and entity expansion
                try {
                    // Disallowing DOCTYPE makes the parser reject documents with a DTD; parsers
                    // without this feature throw, which is ignored, leaving only entity expansion
                    // disabled.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException e) {
                    // feature not supported by this parser
                }
                dbf.setExpandEntityReferences(false);
                builder = dbf.newDocumentBuilder();
                doc = builder.parse(new InputSource(fileInput));
                fileInput.close();
                doc.getDocumentElement().normalize();
                // Any failure above leaves nList null, which onPostExecute's cast and loop turn
                // into a caught exception.
                nList = doc.getElementsByTagName("application");
            } catch (Exception ex) {

            }
            return nList;
        }

        @Override
        public void onPostExecute(Object data) {
            // after executing background code

            try {
                // A null list throws inside this try, so dataLoaded stays false and onResume tries
                // again later.
                NodeList nodeList = (NodeList) data;

                // Each element overwrites the same three fields, so with several "application"
                // entries the last one wins; a missing child tag aborts the loop before dataLoaded
                // is set.
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Element element = (Element) nodeList.item(i);
                    Element apkids = (Element) element.getElementsByTagName("apkid").item(0);
                    appPackage = apkids.getChildNodes().item(0).getNodeValue();

                    Element apkname = (Element) element.getElementsByTagName("appname").item(0);
                    appName = apkname.getChildNodes().item(0).getNodeValue();

                    Element img = (Element) element.getElementsByTagName("imageurl").item(0);
                    imageUrl = img.getChildNodes().item(0).getNodeValue();
                }

                // Reached only after parsing succeeds, including an empty list, which leaves the
                // defaults in place.
                dataLoaded = true;
                setImage();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Loads the promoted app's image with Picasso, fitted and centred inside ad_img, and shows its
     * name as the title.
     */
    public void setImage() {
        Picasso.get().load(imageUrl).fit().centerInside().into(ad_img);
        title_text.setText(appName);
    }

    /**
     * Opens the store page for appPackage, which is the default package until the config replaces
     * it; the catch repeats the same request.
     */
    public void getApp(View view) {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)), 10);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage)), 10);
        }
    }

    /**
     * Always opens the store page for the fixed package, whatever the config says.
     */
    public void bannerOpen(View view) {
        try {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "dalladex.com.facee")), 10);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "dalladex.com.facee")), 10);
        }
    }


    /**
     * The config is fetched and parsed on every resume while it has not yet been applied and a
     * network is connected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isConnectingToInternet()) {
            if (!dataLoaded) {
                try {
                    // execute() queues both tasks on AsyncTask's serial executor, so the read runs
                    // only after the download has finished.
                    new DownloadurlTask().execute();
                    new ReadUrlTask().execute();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Resets the shared ad and sticker flags, empties the cache directory, releases bitmaps and
     * the native ad, and detaches the layout's child views before calling super.
     */
    @Override
    public void onDestroy() {
        ConstantValues.mIntersterialAd_showing = false;
        Booleanclass.isStickerEnabled = false;
        // Deletes the whole cache directory recursively, including the directory itself.
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();

        // Recycled bitmaps can no longer be drawn, so this runs only in onDestroy, after which no
        // view draws them.
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (resized != null) {
            resized.recycle();
            resized = null;
        }
        if (bitmap_banner != null) {
            bitmap_banner.recycle();
            bitmap_banner = null;
        }



        // Removing the children detaches every view that still references the recycled bitmaps.
        RelativeLayout shareLayoutActivity = findViewById(R.id.shareLayoutActivity);
        shareLayoutActivity.removeAllViews();
        super.onDestroy();
    }

    /**
     * Requests a new interstitial; on success it is stored both here and in the application class,
     * where onCreate of a later screen picks it up.
     */
    public void loadAdmobFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.fullscreen_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        MyApplicationClass.interstitialAd_admob = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure only this field is cleared; whatever the application class
                        // already holds stays.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Returns true when the top activity of the first running task belongs to another package; an
     * empty list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Deletes a file, or a directory after all of its contents depth-first; the first failed
     * delete stops the walk and returns false, and a null or nonexistent path also gives false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Clears the app's cache directory; exceptions are swallowed so this never interrupts
     * onDestroy.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage; these calls are hints the
     * runtime may ignore.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Scales an image to fit inside the given box while keeping its aspect ratio and returns the
     * scaled bitmap, filtered.
     */
    public Bitmap resizeImageToNewSize(Bitmap image, int desiredWidth, int desiredHeight) {

        int width = image.getWidth();
        int height = image.getHeight();

        float scaleWidth = desiredWidth;
        float scaleHeight = desiredHeight;

        // When the size already equals the box, the box size is used unchanged.
        if (height != desiredHeight || width != desiredWidth) {

            float scaleX = scaleWidth / width;
            float scaleY = scaleHeight / height;
            // The smaller ratio keeps both sides inside the box. For example, 800x1200 into
            // 1080x1000 gives 1.35 and about 0.833, so the result is about 666x1000.
            float scale = (scaleX < scaleY ? scaleX : scaleY);
            scaleWidth = (width * scale);
            scaleHeight = (height * scale);
        }

        // Casting to int truncates, so a side can come out one pixel short of the box.
        return Bitmap.createScaledBitmap(image, (int) scaleWidth, (int) scaleHeight, true);
    }

    /**
     * Same test as isConnectingToInternet: true when any network reports CONNECTED, otherwise
     * false.
     */
    public Boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
