/*
 * Runs a full-screen editor that puts a suit image from drawable resources over a photo, then
 * saves a capture of the combined layout. The photo comes from a temp_img.png file in the
 * directory passed as the image_Uri extra. The suit category and variant come from default
 * SharedPreferences; with a tapped thumbnail's tag they build a drawable name, which Glide loads
 * into suitBitmap and editImageView before iniVal restores the toolbar. Pinch, rotate and drag on
 * the photo view go to four detectors, whose listeners update shared fields that onTouch turns
 * into one image matrix. A thumbnail lock hides once suitPrefs holds "rewarded" for currentSuitKey
 * plus its index, which a watched rewarded ad writes, while interstitial, native and server-fed
 * promotion ads run alongside under a static flag that blocks some buttons.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageEdit extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Reference to the Activity itself, used for resource lookups and as the Context given to
     * inflaters and AdmobConsent from inside anonymous classes.
     */
    public final ImageEdit selfRef = this;
    /**
     * Alias of suitBitmap set by iniVal and OnClickBackground3, not a separate copy; recycling it
     * in onDestroy frees the same pixels as suitBitmap.
     */
    public Bitmap editBitmap;
    /**
     * Capture of the parent layout taken by saveImage and read by its background task, so it has
     * to stay unrecycled until that task has written it out.
     */
    public Bitmap screenshotBitmap;
    /**
     * Suit layer: shows suitBitmap and is mirrored by the flip handlers through scaleX.
     */
    public ImageView editImageView;
    /**
     * topLayout is the toolbar shown when no picker is open; proLayout is the unlock panel;
     * dialogBoxLayout is the exit confirmation; lottieAdLayout covers the screen while the
     * interstitial waits to show.
     */
    public RelativeLayout topLayout, parentLayout, companyAdLayout, lottieAdLayout, dialogBoxLayout, foreignSuitsLayout, kidsSuitsLayout, proLayout;

    /**
     * Screen size in pixels from display metrics; it sizes the front-screen overlay and seeds the
     * gesture focus in RotatePanZoomHair.
     */
    public int screenWidth, screenHeight;
    public Bitmap frontScreenBitmap;
    /**
     * Overlay image set from front_screen at creation and cleared when a native ad is placed.
     */
    public ImageView frontScreenView;
    public Bitmap suitBitmap;
    /**
     * Index into imageUrls and apkIds for the promotion button, cycling from 0 to 14 across
     * creations through the "adPos" preference.
     */
    public int adPosition;

    /**
     * Values of every default SharedPreferences entry as strings, captured by
     * setImagesToscrollview; checkFristVisible strips bookkeeping values, so the rest act as image
     * ids that get a "new" badge.
     */
    public final ArrayList savedSuitNames = new ArrayList();
    /**
     * Thumbnail cell size in pixels: a third of the screen width wide and 1.3 times that tall.
     */
    public int itemWidth;
    public double itemHeight;

    public int appVersion;
    /**
     * Holds unlock flags: the key is currentSuitKey plus an image index, and the value is
     * "rewarded" once a rewarded ad pays out.
     */
    public SharedPreferences suitPrefs;
    public SharedPreferences.Editor suitPrefsEditor;
    /**
     * Default preferences holding the chosen category and variant under TempValue and TempValue1,
     * the ad rotation state, and entries whose values newImagesRefresh matches against image ids.
     */
    public SharedPreferences defaultPrefs;

    public ImageButton policeSuitButton, removeProButton, watchAdButton, companyAdButton, removeProLayoutButton;
    public ImageButton flipButton, eraseButton, flipSuitButton, doneButton, backButton;
    /**
     * Tab labels of the country and kids pickers; the selected tab gets the highlight colour and
     * the others are set to white.
     */
    public TextView policeSuitText, flipText, flipSuitText, eraseText, doneButtonText, backButtonText,
            chinaText, koreaText, russiaText, canadaText, ukText, pakistanText, commandoText,
            kidsBoyText, kidsGirlText, kidsAnimalText, kidsFancyText;


    /**
     * Photo layer: shows the decoded photo and is the only view given the touch listener, so
     * gestures move the photo, not the suit.
     */
    public ImageView mainImageView;

    /**
     * Picker containers, one per category family; at most one is expected to be visible at a time,
     * and onBackPressed tests all four.
     */
    public ScrollView backgroundImagesScroll;
    public ScrollView womenImagesScroll;
    public ScrollView foreignImageScroll;
    public ScrollView kidsImageScroll;
    public Button yesButton, noButton;

    /**
     * Category string from TempValue; the switches recognise indianmenSuit, indianwomenSuit,
     * kidsSuit, menforeignSuit and womenforeignSuit, and any other value matches no case.
     */
    public String suitCategory;

    /**
     * Captures kept in fields so onDestroy can recycle them.
     */
    public Bitmap zoomScreenshot;
    public Bitmap parentScreenshot;

    public Boolean firstTime = Boolean.TRUE;
    public Boolean firstTimeSuit = Boolean.TRUE;

    // Drawable id of the suit shown when the screen opens
    public int suitResId;


    /**
     * Requests an interstitial and, once it has loaded, parks it in
     * MyApplicationClass.interstitialAd_admob, where onCreate looks for it; a failed load is
     * ignored and leaves that slot as it was.
     */
    public void loadAdmobFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.fullscreen_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                MyApplicationClass.interstitialAd_admob = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        });
    }


    /**
     * Index of the suit currently shown. It starts at 1, is replaced by the position extra and by
     * thumbnail taps, and is compared with savedSuitNames entries by newImagesRefresh.
     */
    public int selectedImageId = 1;
    /**
     * Index of the locked thumbnail previewed in proLayout; showRewardVideo writes the reward
     * under currentSuitKey plus this value.
     */
    public int selectedPopupId = 1;


    /**
     * Variant key within a category, such as "menforeignSuit_uk" or "kidsfancy". It is read from
     * preferences only for the kids and foreign categories and is otherwise null.
     */
    public String suitVariant;

    /**
     * imageBitmap and tempBitmap both point at the decoded photo; onDestroy recycles them one
     * after the other.
     */
    public Bitmap imageBitmap = null;
    public Bitmap tempBitmap = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws, so the window
        // is set up first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_edit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the shared ad-showing flag at creation. The back, remove-pro and watch-ad
        // handlers return early while it is true, so a leftover true value would leave those
        // buttons dead.
        ConstantValues.mIntersterialAd_showing = false;

        lottieAdLayout = findViewById(R.id.rel_lottie_ad);

        // Ads run only when the consent preferences exist and hold consent true. If those
        // preferences are not loaded, AdmobConsent is constructed instead and nothing is requested
        // here.
        if (AdmobConsent.sharedPreferences_consent != null) {
            if (AdmobConsent.sharedPreferences_consent.getBoolean("consent", false)) {
                if (MyApplicationClass.interstitialAd_admob != null) {
                    // A preloaded interstitial is shown after 2500 ms while the lottie overlay is
                    // visible. The slot is then cleared so the same ad is not shown twice, and a
                    // replacement is requested at once.
                    lottieAdLayout.setVisibility(View.VISIBLE);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplicationClass.interstitialAd_admob.show(ImageEdit.this);
                            MyApplicationClass.interstitialAd_admob = null;
                            lottieAdLayout.setVisibility(View.INVISIBLE);
                            loadAdmobFullScreenAd();
                        }
                    }, 2500);
                } else {
                    // With no preloaded interstitial, one is requested for a later visit and the
                    // overlay stays hidden.
                    loadAdmobFullScreenAd();
                    lottieAdLayout.setVisibility(View.INVISIBLE);
                }

                // Preloads both rewarded slots and a native ad, so they may be ready before the
                // user asks to unlock a thumbnail.
                loadRewardedVideoAd();
                loadRewardedVideoAd2();
                BackPressAdmobNativeAddLoad();
            }
        } else {
            new AdmobConsent(this);
        }


        proLayout = findViewById(R.id.prolayout);
        watchAdButton = findViewById(R.id.watchad);
        removeProButton = findViewById(R.id.removepro);
        removeProLayoutButton = findViewById(R.id.removeprolayout);

        HorizontalScrollView horizontalForeign = findViewById(R.id.horizontal_foreign);
        HorizontalScrollView horizontalKids = findViewById(R.id.horizontal_kids);
        foreignSuitsLayout = findViewById(R.id.rel_foreignSuits);
        kidsSuitsLayout = findViewById(R.id.rel_kidsSuits);

        canadaText = findViewById(R.id.text_canada);
        chinaText = findViewById(R.id.text_china);
        koreaText = findViewById(R.id.text_korea);
        ukText = findViewById(R.id.text_uk);
        pakistanText = findViewById(R.id.text_pakistan);
        russiaText = findViewById(R.id.text_russia);
        commandoText = findViewById(R.id.text_commando);

        kidsBoyText = findViewById(R.id.text_kidsBoy);
        kidsGirlText = findViewById(R.id.text_kidsGirl);
        kidsFancyText = findViewById(R.id.text_kidsFancy);
        kidsAnimalText = findViewById(R.id.text_kidsAnimal);


        RelativeLayout lockLayout = findViewById(R.id.lockanimation);
        Animation lockAnimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        lockLayout.startAnimation(lockAnimation);

        // Indices in these lists count as free: changeSuitName hides their lock overlay whatever
        // suitPrefs holds. The lists are raw ArrayLists of boxed Integers, and contains(i) with an
        // int matches through Integer.equals.
        menForeignLockList.clear();
        menForeignLockList.add(1);
        menForeignLockList.add(2);
        menForeignLockList.add(4);
        menForeignLockList.add(6);
        menForeignLockList.add(9);

        kidsLockList.clear();
        kidsLockList.add(1);
        kidsLockList.add(5);
        kidsLockList.add(8);
        kidsLockList.add(11);
        kidsLockList.add(14);
        kidsLockList.add(17);
        kidsLockList.add(18);

        womenForeignLockList.clear();
        womenForeignLockList.add(1);
        womenForeignLockList.add(4);

        // The two arrays are copied into lists so that changeSuitName can test membership with
        // contains.
        for (int i = 0; i < indianMenLockIds.length; i++) {
            indianMenLockList.add(indianMenLockIds[i]);
        }
        for (int i = 0; i < indianWomenLockIds.length; i++) {
            indianWomenLockList.add(indianWomenLockIds[i]);
        }

        mainImageView = findViewById(R.id.imgView1);
        editImageView = findViewById(R.id.imgView2);
        parentLayout = findViewById(R.id.parent);

        eraseButton = findViewById(R.id.erase);
        flipButton = findViewById(R.id.flip);
        flipSuitButton = findViewById(R.id.flipSuit);

        doneButton = findViewById(R.id.done);
        backButton = findViewById(R.id.back_button);
        RelativeLayout ImageEditTopLayout = findViewById(R.id.ImageEditTopLayout);
        backgroundImagesScroll = findViewById(R.id.background_images_scroll);
        foreignImageScroll = findViewById(R.id.foreignImageScrollView);
        womenImagesScroll = findViewById(R.id.women_images_scroll);
        kidsImageScroll = findViewById(R.id.kidsImageScrollView);

        // All pickers start hidden; the category switch below decides which one, if any, is shown.
        backgroundImagesScroll.setVisibility(View.INVISIBLE);
        foreignSuitsLayout.setVisibility(View.INVISIBLE);
        kidsSuitsLayout.setVisibility(View.INVISIBLE);
        womenImagesScroll.setVisibility(View.INVISIBLE);

        topLayout = findViewById(R.id.ImageEditTopLayout);
        policeSuitButton = findViewById(R.id.Police_Suit);
        policeSuitText = findViewById(R.id.Police_Suit_Text);
        flipText = findViewById(R.id.flipText);
        flipSuitText = findViewById(R.id.flipSuitText);
        eraseText = findViewById(R.id.eraseText);
        doneButtonText = findViewById(R.id.doneButtonText);
        backButtonText = findViewById(R.id.backbuttonText);

        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        dialogBoxLayout = findViewById(R.id.DialogBoxLayout);


        // widthPixels and heightPixels are the current display size in pixels, so the values
        // change with orientation.
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Private store named PoliceSuits. One Editor is created here and reused for the life of
        // the Activity by the reward callbacks.
        suitPrefs = getSharedPreferences("PoliceSuits", Context.MODE_PRIVATE);
        suitPrefsEditor = suitPrefs.edit();

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        suitCategory = defaultPrefs.getString("TempValue", "");

        // suitVariant is read only for these three categories and stays null otherwise. A switch
        // on a null String throws NullPointerException, so every switch on suitVariant has to stay
        // inside these categories' branches.
        if (suitCategory.equalsIgnoreCase("menforeignSuit") || suitCategory.equalsIgnoreCase("womenforeignSuit")
                || suitCategory.equalsIgnoreCase("kidsSuit")) {
            suitVariant = defaultPrefs.getString("TempValue1", "");
        }


        // Highlights the tab that matches the stored variant and asks the tab's parent chain to
        // bring it into view; a variant with no matching case highlights nothing.
        switch (suitCategory) {

            case "kidsSuit":

                resetColor();

                switch (suitVariant) {
                    case "kidsboypolice":
                        kidsBoyText.getParent().requestChildFocus(kidsBoyText, kidsBoyText);
                        kidsBoyText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case "kidsgirlpolice":
                        kidsGirlText.getParent().requestChildFocus(kidsGirlText, kidsGirlText);
                        kidsGirlText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case "kidsfancy":
                        kidsFancyText.getParent().requestChildFocus(kidsFancyText, kidsFancyText);
                        kidsFancyText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case "kidsanimal":
                        kidsAnimalText.getParent().requestChildFocus(kidsAnimalText, kidsAnimalText);
                        kidsAnimalText.setTextColor(Color.parseColor("#03A9F4"));
                        break;
                }
                break;

            case "menforeignSuit":

                // The fourth country tab is relabelled per category. For women it maps to the
                // w_philippines_ resources, even though its constant is named WMF_Suit_pakistan.
                pakistanText.setText("Pakistan");

                resetColor();

                switch (suitVariant) {
                    case MenForeignSuit_uk:
                        ukText.getParent().requestChildFocus(ukText, ukText);
                        ukText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_commando:
                        commandoText.getParent().requestChildFocus(commandoText, commandoText);
                        commandoText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_canada:
                        canadaText.getParent().requestChildFocus(canadaText, canadaText);
                        canadaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_pakistan:
                        pakistanText.getParent().requestChildFocus(pakistanText, pakistanText);
                        pakistanText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_russia:
                        russiaText.getParent().requestChildFocus(russiaText, russiaText);
                        russiaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_china:
                        chinaText.getParent().requestChildFocus(chinaText, chinaText);
                        chinaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case MenForeignSuit_korea:
                        koreaText.getParent().requestChildFocus(koreaText, koreaText);
                        koreaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;
                }

                break;

            case "womenforeignSuit":

                pakistanText.setText("Philippine");

                resetColor();

                switch (suitVariant) {
                    case WMF_Suit_uk:
                        ukText.getParent().requestChildFocus(ukText, ukText);
                        ukText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_commando:
                        commandoText.getParent().requestChildFocus(commandoText, commandoText);
                        commandoText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_canada:
                        canadaText.getParent().requestChildFocus(canadaText, canadaText);
                        canadaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_pakistan:
                        pakistanText.getParent().requestChildFocus(pakistanText, pakistanText);
                        pakistanText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_russia:
                        russiaText.getParent().requestChildFocus(russiaText, russiaText);
                        russiaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_china:
                        chinaText.getParent().requestChildFocus(chinaText, chinaText);
                        chinaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;

                    case WMF_Suit_korea:
                        koreaText.getParent().requestChildFocus(koreaText, koreaText);
                        koreaText.setTextColor(Color.parseColor("#03A9F4"));
                        break;
                }

                break;

        }

        // Advances the promotion index once per creation: a stored 3 gives 4 and a stored 14 wraps
        // to 0, so the index covers 0 to 14 of the 16 entries the server list supplies.
        adPosition = defaultPrefs.getInt("adPos", 0);
        appVersion = defaultPrefs.getInt("version", 0);
        if (adPosition >= 14) {
            adPosition = 0;
        } else {
            adPosition = adPosition + 1;
        }
        // Read only to be written back unchanged under "date" when the promotion is tapped, and to
        // be stripped from savedSuitNames.
        lastAdDate = defaultPrefs.getString("date", "newFalse");

        companyAdButton = findViewById(R.id.companyAdButton);
        companyAdLayout = findViewById(R.id.companyAdLayout);
        Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        companyAdButton.startAnimation(blinkAnimation);
        // Starts the background download of the promotion list, whose onPostExecute sets the
        // button image. The visibility below depends only on connectivity at this moment, not on
        // the download.
        new GetServerImages().execute();

        if (isConnectingToInternet()) {
            companyAdLayout.setVisibility(View.VISIBLE);
        } else {
            companyAdLayout.setVisibility(View.INVISIBLE);
        }

        // Builds picker content for the two women categories and snapshots preference values into
        // savedSuitNames; checkFristVisible and checkNewImagePostion rely on this running first.
        setImagesToscrollview();

        // The position extra picks which suit index opens. A value of -1 means no extra was
        // passed, so selectedImageId stays 1.
        int intValue = getIntent().getIntExtra("position", -1);

        if (intValue != -1) {
            selectedImageId = intValue;
        }

        // image_Uri carries a directory, not a file: the photo is read from temp_img.png inside
        // it, the same name saveToInternalStorage writes. An unreadable file ends in a toast and
        // finish; a file that decodes to null leaves tempBitmap null, which the check below
        // handles.
        String stringExtra = getIntent().getStringExtra("image_Uri");

        try {
            FileInputStream photoStream = new FileInputStream(new File(stringExtra, "temp_img.png"));
            tempBitmap = BitmapFactory.decodeStream(photoStream);
            photoStream.close();
        } catch (Exception e) {
            Toast.makeText(this, "Incompatible Image", Toast.LENGTH_SHORT).show();
            finish();
        }

        // finish() only schedules the close; onCreate keeps going, so the gesture setup and suit
        // loading below still run after a failed load.
        imageBitmap = tempBitmap;
        mainImageView.setImageBitmap(imageBitmap);


        RelativeLayout.LayoutParams layoutParams1;

        int UpperHeight;

        layoutParams1 = new RelativeLayout.LayoutParams(this.screenWidth, UpperHeight = this.screenWidth);

        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        if (tempBitmap == null) {
            super.finish();
        }
        // Creates the gesture detectors and attaches onTouch to the photo view. This has to come
        // before any touch, because onTouch dereferences the detectors.
        RotatePanZoomHair(this.screenWidth, this.screenHeight);

        frontScreenView = findViewById(R.id.front_screen_back);
        // The overlay is scaled to fit inside the screen with its aspect ratio kept; see
        // resizeImageToNewSize.
        frontScreenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen);
        frontScreenBitmap = resizeImageToNewSize(frontScreenBitmap, screenWidth, screenHeight);
        frontScreenView.setImageBitmap(frontScreenBitmap);

        // Only the two women categories load a suit here. For the others suitBitmap stays null
        // until a thumbnail is tapped, which the flip handlers check.
        switch (suitCategory) {

            case "indianwomenSuit":


                // Unlock flags for this category are stored under "WomenPolice" plus the index,
                // such as "WomenPolice12".
                currentSuitKey = "WomenPolice";

                // With a position the toolbar shows; without one the picker is made visible,
                // although iniVal hides it again once the image_1 suit arrives.
                if (intValue != -1) {
                    topLayout.setVisibility(View.VISIBLE);
                    womenImagesScroll.setVisibility(View.INVISIBLE);
                    // A colour filter of #00ffffff has zero alpha, so it removes the highlight
                    // tint instead of adding one.
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                } else {
                    topLayout.setVisibility(View.INVISIBLE);
                    womenImagesScroll.setVisibility(View.VISIBLE);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));
                }
                policeSuitButton.setBackgroundColor(Color.TRANSPARENT);

                // The drawable name is image_ plus the index, for example image_1 when no position
                // was passed; getIdentifier returns 0 when no such drawable exists.
                suitResId = selfRef.getResources().getIdentifier("image_" + selectedImageId, "drawable", selfRef.getPackageName());

                Glide.with(this)
                        .asBitmap()
                        .load(suitResId)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap b, @Nullable Transition<? super Bitmap> transition) {
                                ImageEdit imageEdit = ImageEdit.this;
                                // A mutable copy is kept so that the Activity owns the pixels it
                                // later recycles, apart from the bitmap Glide hands over.
                                imageEdit.suitBitmap = b.copy(b.getConfig(), true);
                                editImageView.setImageBitmap(suitBitmap);
                                iniVal();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });


                break;

            case "womenforeignSuit":

                // For foreign suits the unlock key prefix is the variant itself, so flags look
                // like "womenforeignSuit_uk3".
                currentSuitKey = suitVariant;

                if (intValue != -1) {
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                } else {
                    foreignSuitsLayout.setVisibility(View.VISIBLE);
                    topLayout.setVisibility(View.INVISIBLE);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));
                }

                policeSuitButton.setBackgroundColor(Color.TRANSPARENT);

                // Preset to 0, so an unmatched variant makes Glide load resource 0.
                suitResId = 0;
                switch (suitVariant) {
                    case WMF_Suit_uk:
                        suitResId = selfRef.getResources().getIdentifier("w_uk_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_commando:
                        suitResId = selfRef.getResources().getIdentifier("w_commando_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_canada:
                        suitResId = selfRef.getResources().getIdentifier("w_canada_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_pakistan:
                        suitResId = selfRef.getResources().getIdentifier("w_philippines_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_russia:
                        suitResId = selfRef.getResources().getIdentifier("w_russia_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_china:
                        suitResId = selfRef.getResources().getIdentifier("w_china_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;

                    case WMF_Suit_korea:
                        suitResId = selfRef.getResources().getIdentifier("w_korea_" + selectedImageId, "drawable", selfRef.getPackageName());
                        break;
                }

                Glide.with(this)
                        .asBitmap()
                        .load(suitResId)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap b, @Nullable Transition<? super Bitmap> transition) {
                                ImageEdit imageEdit = ImageEdit.this;
                                imageEdit.suitBitmap = b.copy(b.getConfig(), true);
                                editImageView.setImageBitmap(suitBitmap);
                                iniVal();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                break;
        }

        // Mirrors photo and suit together by toggling scaleX between 1 and -1. While mirrored,
        // erase and done are made unclickable; unmirroring makes them clickable again.
        flipButton.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                // The flip handlers give the erase label the highlight and set both flip labels to
                // white.
                eraseText.setTextColor(Color.parseColor("#03A9F4"));
                flipText.setTextColor(Color.WHITE);
                flipSuitText.setTextColor(Color.WHITE);
                // A scaleX of exactly 1.0 means not mirrored. The float comparison is exact
                // because this class only ever assigns 1 or -1 to these views.
                if (mainImageView.getScaleX() == 1.0f) {


                    mainImageView.setScaleX(-1);
                    editImageView.setScaleX(-1);
                    try {
                        eraseButton.setClickable(false);
                    } catch (Exception ignored) {

                    }

                    try {
                        doneButton.setClickable(false);
                    } catch (Exception ignored) {

                    }
                } else {

                    mainImageView.setScaleX(1.0f);
                    editImageView.setScaleX(1.0f);
                    try {
                        eraseButton.setClickable(true);
                    } catch (Exception ignored) {

                    }

                    try {
                        doneButton.setClickable(true);
                    } catch (Exception ignored) {

                    }

                    // With no suit loaded, going back to normal orientation opens the picker
                    // instead of leaving an empty toolbar.
                    if (suitBitmap == null) {
                        suitButton(v);
                        topLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // Mirrors only the suit layer. Unlike the photo flip, this handler opens the picker in
        // both directions when no suit is loaded.
        flipSuitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                eraseText.setTextColor(Color.parseColor("#03A9F4"));
                flipText.setTextColor(Color.WHITE);
                flipSuitText.setTextColor(Color.WHITE);

                if (editImageView.getScaleX() == 1.0f) {

                    editImageView.setScaleX(-1);

                    try {
                        doneButton.setClickable(false);
                    } catch (Exception ignored) {

                    }
                    try {
                        eraseButton.setClickable(false);
                    } catch (Exception ignored) {

                    }
                    if (suitBitmap == null) {
                        suitButton(v);
                        topLayout.setVisibility(View.INVISIBLE);
                    }

                } else {
                    editImageView.setScaleX(1.0f);

                    try {
                        doneButton.setClickable(true);
                    } catch (Exception ignored) {

                    }
                    try {
                        eraseButton.setClickable(true);
                    } catch (Exception ignored) {

                    }
                    if (suitBitmap == null) {
                        suitButton(v);
                        topLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // Drops the current suit. Both layers are unmirrored, suitBitmap is cleared, erase and
        // done are disabled, and suitButton toggles the picker, which is hidden while the toolbar
        // is showing. editImageView keeps drawing the old bitmap until a new suit is set.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipText.setTextColor(Color.parseColor("#03A9F4"));
                flipSuitText.setTextColor(Color.parseColor("#03A9F4"));
                mainImageView.setVisibility(View.INVISIBLE);
                eraseText.setTextColor(Color.WHITE);
                try {
                    editImageView.setScaleX(1.0f);
                } catch (Exception ignored) {
                }
                try {
                    mainImageView.setVisibility(View.VISIBLE);
                    editImageView.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {

                }
                try {
                    mainImageView.setScaleX(1.0f);
                } catch (Exception ignored) {
                }
                suitBitmap = null;
                eraseButton.setBackgroundColor(Color.TRANSPARENT);
                eraseButton.setColorFilter(Color.parseColor("#00ffffff"));
                eraseButton.setClickable(false);
                doneButton.setClickable(false);

                suitButton(v);
                topLayout.setVisibility(View.INVISIBLE);
            }
        });


        // Saving goes through saveImage, which captures the whole parent layout; the view passed
        // in is not read.
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backButton.setBackgroundColor(Color.TRANSPARENT);
                backButton.setColorFilter(Color.parseColor("#00ffffff"));
                backButtonText.setTextColor(Color.WHITE);
                saveImage(mainImageView);
            }
        });


        // The back button is ignored while a full-screen ad is up. Otherwise it follows
        // onBackPressed, so a press may close a picker or the pro panel instead of opening the
        // exit dialog.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ConstantValues.mIntersterialAd_showing) {
                    return;
                }
                if (v == backButton) {
                    onBackPressed();
                }
            }
        });


        // Opens the store listing for the promoted app at adPosition, then stores adPosition, the
        // build's version code and the unchanged date. If apkIds is still empty because the
        // download has not finished or failed, get throws and the tap does nothing.
        companyAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + apkIds.get(adPosition))));
                    SharedPreferences.Editor edit = defaultPrefs.edit();
                    edit.putInt("adPos", adPosition);
                    edit.putInt("version", BuildConfig.VERSION_CODE);
                    edit.putString("date", lastAdDate);
                    edit.commit();
                    changeSuitName();
                } catch (Exception ignored) {

                }
            }
        });

        // Sets the lock overlays for the current category, then strips bookkeeping values so that
        // checkNewImagePostion badges only what remains. The order matters because the badges are
        // driven by savedSuitNames.
        changeSuitName();
        checkFristVisible();


        checkNewImagePostion();

        // Closes the pro panel and does nothing else.
        removeProLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                proLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Hides the panel and, unless SharedPref holds "removepro" under that key, opens the store
        // page for this package name with ".pro" appended.
        removeProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConstantValues.mIntersterialAd_showing) {
                    return;
                }
                proLayout.setVisibility(View.INVISIBLE);
                try {
                    if (!SharedPref.getString(ImageEdit.this, "removepro").equals("removepro")) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName() + ".pro")));
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Watching a rewarded ad is how the thumbnail recorded in selectedPopupId gets unlocked.
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConstantValues.mIntersterialAd_showing) {
                    return;
                }
                showRewardVideo();
            }
        });
    }

    /**
     * Downloads the promotion list on a background thread, then sets the button image on the main
     * thread.
     */
    public class GetServerImages extends AsyncTask<Void, Void, Void> {

        private GetServerImages() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        public final Void doInBackground(Void... arg0) {

            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCall(firstScreenAdUrlValue);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj;
                    try {

                        jsonObj = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        jsonObj = null;
                    }
                    if (jsonObj != null) {
                        JSONArray categories = jsonObj.getJSONArray("Category");

                        // imageUrls and apkIds are filled together, so the same index pairs a
                        // banner with its app id.
                        for (int i = 0; i < 16; i++) {
                            JSONObject c = categories.getJSONObject(i);
                            imageUrl = c.getString("imageurl");
                            apkId = c.getString("apkid");

                            imageUrls.add(imageUrl);
                            apkIds.add(apkId);
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // setImage throws when imageUrls has no entry at adPosition. The catch keeps that from
            // crashing, and the button keeps its current image.
            try {
                setImage();
            } catch (Exception ignored) {
            }
            super.onPostExecute(result);
        }


    }


    /**
     * Adds each drag step to mFocusX and mFocusY, the point onTouch centres the photo on.
     */
    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private MoveListener() {
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }
    }

    /**
     * Consumes shove gestures; mAlpha ends at 255 after each one.
     */
    public class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {

        private ShoveListener() {
        }

        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            float shoveFactor = detector.getShovePixelsDelta();
            mAlpha += shoveFactor;
            if (mAlpha > 255) mAlpha = 255;
            else if (mAlpha < 0) mAlpha = 0;
            mAlpha = 255;
            return true;
        }
    }

    /**
     * Multiplies the running scale by each step's factor and clamps it to 0.2 through 10. For
     * example, 8.0 times a 1.5 step gives 12.0, which is stored as 10.0.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        private ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            mScaleFactor *= detector.getScaleFactor();

            mScaleFactor = Math.max(0.2f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Subtracts each step's rotation delta, so the angle onTouch passes to postRotate has the
     * opposite sign of the detector's deltas.
     */
    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        private RotateListener() {
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /*Touch event*/

    private Matrix mMatrix = new Matrix();
    /**
     * Gesture state shared by the listeners and onTouch: the scale, the rotation in degrees, and
     * the focus point the photo is centred on, in view pixels.
     */
    private float mScaleFactor = 1.0f;
    private ScaleGestureDetector mScaleDetector;

    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mAlpha = 255;
    /**
     * Nominal photo box used for centring: half the screen width by a third of its height, set in
     * RotatePanZoomHair. It is not the bitmap's real size.
     */
    private int mImageWidth;
    private int mImageHeight;

    /**
     * Feeds each event to all four detectors, which update the shared fields through their
     * listeners, then rebuilds the matrix from scratch. It scales about the origin, rotates about
     * the scaled box centre, then translates so that centre lands on the focus point. Returning
     * true keeps the rest of the gesture coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Any touch on the photo also resets the back button's look.
        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButton.setColorFilter(Color.parseColor("#00ffffff"));
        backButtonText.setTextColor(Color.WHITE);

        ImageView view2 = (ImageView) view;
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mShoveDetector.onTouchEvent(event);

        // On a 1080 by 1920 screen the box is 540 by 640. At scale 1.5 its scaled centre is (405,
        // 480), and with the focus at (540, 640) the translation is (135, 160).
        float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
        float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);

        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2f, mFocusY - (mImageHeight * mScaleFactor) / 2f);

        view2.setImageMatrix(mMatrix);

        return true;

    }

    /**
     * Centres the photo at half the screen width and a third of its height, applies the current
     * scale, and creates the four detectors. For example, 1080 by 1920 at scale 1 gives focus
     * (540, 640), a 540 by 640 box and a translation of (270, 320).
     */
    public void RotatePanZoomHair(int width, int height) {
        mMatrix.reset();
        mFocusX = width / 2.0f;
        mFocusY = height / 3.0f;
        ImageView imageView = findViewById(R.id.imgView1);
        imageView.setOnTouchListener(this);
        mImageWidth = width / 2;
        mImageHeight = height / 3;
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2f, mFocusY - (mImageHeight * mScaleFactor) / 2f);
        imageView.setImageMatrix(mMatrix);

        mScaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(this, new RotateListener());
        mMoveDetector = new MoveGestureDetector(this, new MoveListener());
        mShoveDetector = new ShoveGestureDetector(this, new ShoveListener());
    }


    /**
     * Adds getLeft and getTop of the child and of each ancestor below mainParent into
     * accumulatedOffset. parent must be a ViewGroup on the chain up to mainParent, or the cast or
     * the recursion fails at the root.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Scrolls the given scroll view to x 0 and to the child's summed top offset inside it.
     */
    private void scrollToView(final HorizontalScrollView scrollView, final View view) {
        Point childOffset = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
        scrollView.smoothScrollTo(0, childOffset.y);
    }


    /**
     * Mirrors a bitmap into a new one: type 1 flips top to bottom, type 2 flips left to right, and
     * any other type returns null. The source bitmap is left untouched.
     */
    public Bitmap flip(Bitmap d, int type) {
        Bitmap src = d;
        // create new matrix for transformation
        Matrix matrix = new Matrix();

        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);

        } else {
            return null;
        }
        // return transformed image
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * Draws the parent layout into a new ARGB_8888 bitmap of its measured size, after making the
     * background transparent so uncovered areas come out transparent. A layout not yet measured
     * has size 0, which createBitmap rejects; on any failure the method logs and returns what
     * parentScreenshot held before, possibly null.
     */
    public Bitmap getScreenShot() {
        try {
            RelativeLayout parentView = findViewById(R.id.parent);
            parentView.setBackgroundColor(Color.TRANSPARENT);
            parentScreenshot = Bitmap.createBitmap(parentView.getMeasuredWidth(), parentView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(parentScreenshot);
            parentView.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return parentScreenshot;
    }

    /**
     * Same capture for suit_layout, but the result is a local bitmap that this class does not keep
     * or recycle.
     */
    public Bitmap getScreenShotSuit() {
        Bitmap suitBitmap = null;
        try {
            RelativeLayout suitView = findViewById(R.id.suit_layout);
            suitView.setBackgroundColor(Color.TRANSPARENT);
            suitBitmap = Bitmap.createBitmap(suitView.getMeasuredWidth(), suitView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(suitBitmap);
            suitView.draw(canvas);
            return suitBitmap;
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return suitBitmap;
    }

    /**
     * Same capture for zoom_layout, kept in zoomScreenshot so onDestroy can recycle it.
     */
    public Bitmap getScreenShotZoom() {
        try {
            RelativeLayout zoomView = findViewById(R.id.zoom_layout);
            zoomView.setBackgroundColor(Color.TRANSPARENT);
            zoomScreenshot = Bitmap.createBitmap(zoomView.getMeasuredWidth(), zoomView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(zoomScreenshot);
            zoomView.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return zoomScreenshot;
    }

    /**
     * Writes the bitmap as PNG to temp_img.png in the app's private WomenPolicePhotoSuit
     * directory, replacing any earlier file. It returns the directory path, not the file path,
     * which is the form onCreate expects from image_Uri. PNG ignores the quality value of 100.
     */
    String saveToInternalStorage(Bitmap bitmap) {

        File file = new ContextWrapper(getApplicationContext()).getDir("WomenPolicePhotoSuit", 0);

        File file2 = new File(file, "temp_img.png");
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file2);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Same as saveToInternalStorage but writes temp_img_1.png, so the two files can sit side by
     * side in the same directory.
     */
    String saveToInternalStorage1(Bitmap bitmap) {

        File file = new ContextWrapper(getApplicationContext()).getDir("WomenPolicePhotoSuit", 0);

        File file2 = new File(file, "temp_img_1.png");
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file2);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        return file.getAbsolutePath();
    }


    /**
     * Scales the bitmap to fit inside newWidth by newHeight while keeping its aspect ratio, using
     * the smaller of the two scales. For example, 1000 by 2000 into 1080 by 1920 gives scales of
     * 1.08 and 0.96, so the result is 960 by 1920. An exact size match skips the arithmetic but
     * still goes through createScaledBitmap.
     */
    public Bitmap resizeImageToNewSize(Bitmap sourceImageBitmap, int newWidth, int newHeight) {

        if (sourceImageBitmap == null) {
            finish();
        }

        int sourceWidth = sourceImageBitmap.getWidth();
        int sourceHeight = sourceImageBitmap.getHeight();

        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.min(xScale, yScale);

        if (!(sourceHeight == newHeight && sourceWidth == newWidth)) {
            sourceHeight = (int) (sourceHeight * scale);
            sourceWidth = (int) (sourceWidth * scale);
        }


        sourceImageBitmap = Bitmap.createScaledBitmap(sourceImageBitmap, sourceWidth, sourceHeight, true);
        return sourceImageBitmap;
    }


    /**
     * Finishes a suit change: it hides every picker, points editBitmap at the new suitBitmap,
     * resets the suit button's look and shows the toolbar. Every Glide callback in this class
     * calls it after setting suitBitmap, so it has to run after that assignment.
     */
    public void iniVal() {
        backgroundImagesScroll.setVisibility(View.INVISIBLE);
        foreignSuitsLayout.setVisibility(View.INVISIBLE);
        kidsSuitsLayout.setVisibility(View.INVISIBLE);
        womenImagesScroll.setVisibility(View.INVISIBLE);
        editBitmap = suitBitmap;
        policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
        policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
        policeSuitText.setTextColor(Color.WHITE);
        topLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Back steps down one layer at a time. An open pro panel closes first; with no picker open the
     * exit dialog shows; otherwise every picker closes and the toolbar returns.
     */
    @Override
    public void onBackPressed() {

        if (proLayout.getVisibility() == View.VISIBLE) {
            // The panel is set to GONE here while other code uses INVISIBLE; the check above only
            // asks for VISIBLE, so either state counts as closed.
            proLayout.setVisibility(View.GONE);

            return;
        }
        if (!(backgroundImagesScroll.getVisibility() == View.VISIBLE || womenImagesScroll.getVisibility() == View.VISIBLE || foreignSuitsLayout.getVisibility() == View.VISIBLE || kidsSuitsLayout.getVisibility() == View.VISIBLE)) {
            dialogBoxLayout.setVisibility(View.VISIBLE);

            // The listeners are reassigned on every press, and each assignment replaces the
            // previous one, so they never stack up. Yes finishes the Activity; No only hides the
            // dialog.
            yesButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                    dialogBoxLayout.setVisibility(View.INVISIBLE);
                    backButton.setBackgroundColor(Color.TRANSPARENT);
                    backButton.setColorFilter(Color.parseColor("#00ffffff"));
                    backButtonText.setTextColor(Color.WHITE);


                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogBoxLayout.setVisibility(View.INVISIBLE);
                    backButton.setBackgroundColor(Color.TRANSPARENT);
                    backButton.setColorFilter(Color.parseColor("#00ffffff"));
                    backButtonText.setTextColor(Color.WHITE);

                }
            });
        } else {
            // Closing a picker always goes back to the toolbar and clears the suit button's
            // highlight.
            topLayout.setVisibility(View.VISIBLE);
            backgroundImagesScroll.setVisibility(View.INVISIBLE);
            womenImagesScroll.setVisibility(View.INVISIBLE);
            foreignSuitsLayout.setVisibility(View.INVISIBLE);
            kidsSuitsLayout.setVisibility(View.INVISIBLE);

            policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
            policeSuitText.setTextColor(Color.WHITE);
        }
    }


    /**
     * Shows a progress dialog and captures the parent layout on the main thread, where views must
     * be drawn. It then hands the bitmap to a single background thread that saves it through
     * ImageUtility. In this class only the failure path dismisses the dialog, and it posts the
     * toast back to the main thread.
     */
    public void saveImage(View view) {
        try {
            progressDialog = ProgressDialog.show(ImageEdit.this, "Please Wait", "Image is Processing");
            screenshotBitmap = getScreenShot();

            final ExecutorService service = Executors.newSingleThreadExecutor();
            service.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The flag is set before the save starts, so it stays set even when
                        // saveImageInLocal then throws.
                        ImageUtility.EFFECT_SAVED = true;
                        ImageUtility.saveImageInLocal(screenshotBitmap, ImageEdit.this);

                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(ImageEdit.this, "Image is not saved, Please try again", Toast.LENGTH_SHORT).show();
                            }
                        });
                        if (service != null) {
                            service.shutdown();
                        }
                    }

                }
            });
            // shutdown lets the queued save finish and then lets the thread end; no further tasks
            // are accepted.
            service.shutdown();

        } catch (Exception ignored) {

        }

    }


    /**
     * Resets the erase button's highlight each time the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        eraseText.setTextColor(Color.parseColor("#ffffff"));
        eraseButton.setBackgroundColor(Color.TRANSPARENT);
        eraseButton.setColorFilter(Color.parseColor("#00ffffff"));
        super.onPause();
    }

    /**
     * Makes erase and done clickable again on every return to the foreground, including after a
     * mirror had disabled them.
     */
    @Override
    public void onResume() {
        eraseButton.setClickable(true);
        doneButton.setClickable(true);

        super.onResume();
    }


    /**
     * Returns true only when the top activity of the first running task belongs to another
     * package. An empty list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception ex) {
        }
        return false;
    }


    /**
     * Releases what the screen holds: bitmaps are recycled and nulled, the native ad is destroyed,
     * pickers are emptied, lists are cleared and the cache directory is wiped before
     * super.onDestroy. The static ad flag is reset first so a value set on this screen does not
     * outlive it.
     */
    @Override
    public final void onDestroy() {
        ConstantValues.mIntersterialAd_showing = false;

        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if (editBitmap != null) {
            editBitmap.recycle();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (imageBitmap != null) {
            imageBitmap.recycle();
            imageBitmap = null;
        }

        if (tempBitmap != null) {
            tempBitmap.recycle();
            tempBitmap = null;
        }
        if (zoomScreenshot != null) {
            zoomScreenshot.recycle();
            zoomScreenshot = null;
        }
        if (parentScreenshot != null) {
            parentScreenshot.recycle();
            parentScreenshot = null;
        }
        if (suitBitmap != null) {
            suitBitmap.recycle();
            suitBitmap = null;
        }
        if (frontScreenBitmap != null) {
            frontScreenBitmap.recycle();
            frontScreenBitmap = null;
        }

        // Emptying the pickers and lists drops references to inflated thumbnails and cached values
        // before the Activity goes away.
        backgroundImagesScroll.removeAllViews();
        womenImagesScroll.removeAllViews();
        foreignImageScroll.removeAllViews();
        kidsImageScroll.removeAllViews();


        savedSuitNames.clear();
        menForeignLockList.clear();
        indianMenLockList.clear();
        indianWomenLockList.clear();
        womenForeignLockList.clear();
        kidsLockList.clear();

        imageUrls.clear();
        apkIds.clear();
        mRewardedVideoAd = null;
        mRewardedVideoAd2 = null;

        // Finalization and gc are requests to the runtime and may collect nothing.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        ((RelativeLayout) findViewById(R.id.imgeEditRealtivelayout)).removeAllViews();
        super.onDestroy();
    }

    /**
     * Clears the parent's background on every start; getScreenShot also clears it before
     * capturing.
     */
    @Override
    public final void onStart() {
        parentLayout.setBackgroundColor(Color.parseColor("#00ffffff"));

        super.onStart();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Wipes the cache directory and asks for garbage collection whenever the screen stops being
     * visible.
     */
    @Override
    public final void onStop() {
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();

        super.onStop();
    }

    /**
     * Handles a picker thumbnail. Its tag, a decimal String, becomes selectedImageId and the
     * suffix of a drawable name chosen by category and variant; for example, tag "3" under
     * menforeignSuit_uk gives uk_3. Glide loads it and iniVal restores the toolbar. A tag that is
     * not a numeric String throws before anything loads.
     */
    public void OnClickBackground(View view) {

        Resources resources;

        this.policeSuitButton.setBackgroundColor(Color.parseColor("#00ffffff"));

        this.selectedImageId = Integer.parseInt((String) view.getTag());
        int resId;
        // An unknown category matches no case and leaves drawableId at its previous value, so
        // Glide loads whatever id was set last.
        switch (this.suitCategory) {


            case "indianmenSuit":
                resources = this.selfRef.getResources();
                resId = resources.getIdentifier("mpolice_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                this.drawableId = resId;
                break;

            case "indianwomenSuit":
                resources = this.selfRef.getResources();
                resId = resources.getIdentifier("image_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                this.drawableId = resId;
                break;

            // The kids and foreign branches set drawableId to 0 first, so an unmatched variant
            // ends with id 0 rather than an old id.
            case "kidsSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case "kidsboypolice":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_boy_police_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsgirlpolice":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_girl_police_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsfancy":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_fancy_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsanimal":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_animal_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;

            case "menforeignSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case MenForeignSuit_uk:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("uk_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_commando:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("commando_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_canada:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("canada_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_pakistan:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("pakistan_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_russia:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("russia_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_china:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("china_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_korea:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("korea_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;

            case "womenforeignSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case WMF_Suit_uk:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_uk_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_commando:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_commando_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_canada:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_canada_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_pakistan:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_philippines_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_russia:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_russia_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_china:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_china_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_korea:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_korea_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;
        }

        // Glide loads off the main thread and calls back on it, so suitBitmap changes only when
        // the load completes, not when this method returns.
        Glide.with(this)
                .asBitmap()
                .load(this.drawableId)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap b, @Nullable Transition<? super Bitmap> transition) {
                        ImageEdit imageEdit = ImageEdit.this;
                        // The mutable copy is what iniVal then aliases into editBitmap.
                        imageEdit.suitBitmap = b.copy(b.getConfig(), true);
                        editImageView.setImageBitmap(suitBitmap);
                        iniVal();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The fallback reads the same drawable id directly. It works only when the
                        // resource is a BitmapDrawable, and an id of 0 throws here. The copy is
                        // the Activity's own, so onDestroy can recycle it.
                        suitBitmap = ((BitmapDrawable) getResources().getDrawable(drawableId)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                        editImageView.setImageBitmap(suitBitmap);
                        iniVal();
                    }

                });
    }

    /**
     * Handles a locked thumbnail. It records the tag in selectedPopupId for the reward, opens
     * proLayout, and shows a preview in lockimageV built from the same name rules as
     * OnClickBackground. No suit is applied.
     */
    public void OnClickBackground2(View view) {

        selectedPopupId = Integer.parseInt((String) view.getTag());
        int resId;

        proLayout.setVisibility(View.VISIBLE);

        switch (suitCategory) {

            case "indianmenSuit":
                Resources resources = this.selfRef.getResources();
                resId = resources.getIdentifier("mpolice_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                this.drawableId = resId;
                break;

            case "indianwomenSuit":
                resources = this.selfRef.getResources();
                resId = resources.getIdentifier("image_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                this.drawableId = resId;
                break;


            case "kidsSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case "kidsboypolice":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_boy_police_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsgirlpolice":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_girl_police_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsfancy":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_fancy_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case "kidsanimal":
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("kids_animal_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;

            case "menforeignSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case MenForeignSuit_uk:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("uk_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_commando:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("commando_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_canada:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("canada_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_pakistan:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("pakistan_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_russia:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("russia_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_china:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("china_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case MenForeignSuit_korea:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("korea_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;

            case "womenforeignSuit":
                resId = 0;
                this.drawableId = resId;
                switch (this.suitVariant) {
                    case WMF_Suit_uk:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_uk_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_commando:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_commando_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_canada:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_canada_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_pakistan:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_philippines_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_russia:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_russia_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_china:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_china_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;

                    case WMF_Suit_korea:
                        resources = this.selfRef.getResources();
                        resId = resources.getIdentifier("w_korea_" + view.getTag(), "drawable", this.selfRef.getPackageName());
                        this.drawableId = resId;
                        break;
                }
                break;
        }

        // The preview goes straight into the ImageView through Glide, so no bitmap is copied or
        // kept for it here.
        ImageView lockImage = findViewById(R.id.lockimageV);
        Glide.with(this)
                .load(drawableId)
                .into(lockImage);
    }

    /**
     * Applies an image_ suit synchronously by decoding the drawable, with no category lookup, then
     * clears that image's "new" badge and its preference through newImagesRefresh. The cast needs
     * a BitmapDrawable, and a missing name gives id 0, which getDrawable rejects with an
     * exception.
     */
    public void OnClickBackground3(View view) {
        Resources resources = this.selfRef.getResources();
        int resId = resources.getIdentifier("image_" + view.getTag(), "drawable", this.selfRef.getPackageName());
        suitBitmap = ((BitmapDrawable) getResources().getDrawable(resId)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        editBitmap = suitBitmap;
        editImageView.setImageBitmap(suitBitmap);
        policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
        policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
        policeSuitText.setTextColor(Color.WHITE);
        backgroundImagesScroll.setVisibility(View.INVISIBLE);
        foreignSuitsLayout.setVisibility(View.INVISIBLE);
        kidsSuitsLayout.setVisibility(View.INVISIBLE);
        womenImagesScroll.setVisibility(View.INVISIBLE);
        topLayout.setVisibility(View.VISIBLE);

        selectedImageId = Integer.parseInt((String) view.getTag());
        newImagesRefresh();
    }

    /**
     * Looks for selectedImageId among savedSuitNames. On a match it drops that entry, hides the
     * w_new badge with the same number, and deletes the first preference, in sorted key order,
     * whose value equals that number. For example, with entries a=5 and b=9, selecting 9 removes
     * key b.
     */
    public void newImagesRefresh() {
        for (int i = 0; i < savedSuitNames.size(); i++) {
            if (((String) savedSuitNames.get(i)).equals("" + selectedImageId)) {
                savedSuitNames.remove(i);
                ImageButton ImageButtonNew = findViewById(this.getResources().getIdentifier("w_new" + selectedImageId, "id", this.getPackageName()));
                if (ImageButtonNew != null) {
                    ImageButtonNew.setVisibility(View.INVISIBLE);
                }

                String ima = String.valueOf(selectedImageId);
                // TreeMap sorts by key, which decides which key is removed when several hold the
                // same value.
                Map<String, ?> keys = new TreeMap<String, Object>(defaultPrefs.getAll());
                String key = null;
                for (Map.Entry<String, ?> entry : keys.entrySet()) {
                    Log.v("sssssssssssssssssss", entry.getKey() + ":" + entry.getValue().toString());
                    if (ima.equals(entry.getValue().toString())) {
                        key = entry.getKey();
                        break;
                    }
                }

                SharedPreferences.Editor editors = defaultPrefs.edit();
                editors.remove(key);
                editors.commit();
            }
        }
    }

    /**
     * Finds the nine women picker rows and sizes each cell a third of the screen wide and 1.3
     * times that tall, for example 360 by 468 on a 1080-pixel-wide screen. It also decodes image1
     * into suitBitmap, which a later suit load replaces.
     */
    public void w_ResizeScrollViewButton() {

        this.wScrollLayout1 = findViewById(R.id.w_scrollView_images_1);
        this.wScrollLayout2 = findViewById(R.id.w_scrollView_images_2);
        this.wScrollLayout3 = findViewById(R.id.w_scrollView_images_3);
        this.wScrollLayout4 = findViewById(R.id.w_scrollView_images_4);
        this.wScrollLayout5 = findViewById(R.id.w_scrollView_images_5);
        this.wScrollLayout6 = findViewById(R.id.w_scrollView_images_6);
        this.wScrollLayout7 = findViewById(R.id.w_scrollView_images_7);
        this.wScrollLayout8 = findViewById(R.id.w_scrollView_images_8);
        this.wScrollLayout9 = findViewById(R.id.w_scrollView_images_9);
        this.itemWidth = this.getResources().getDisplayMetrics().widthPixels / 3;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        this.suitBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.image1);
        int ratio = this.suitBitmap.getWidth() / this.suitBitmap.getHeight();
        this.itemHeight = this.itemWidth * 1.3;
        this.w_ResizeWidthAndHeight();
    }

    /**
     * Writes width and height into each child's existing LayoutParams. Every child must be a
     * RelativeLayout whose params are already set, or the cast or the dereference throws; the new
     * sizes take effect at the next layout pass.
     */
    public void w_ResizeWidthAndHeight() {
        int i;
        for (i = 0; i < this.wScrollLayout1.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout1.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout2.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout2.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }


        for (i = 0; i < this.wScrollLayout3.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout3.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout4.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout4.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout5.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout5.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout6.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout6.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout7.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout7.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout8.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout8.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.wScrollLayout9.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.wScrollLayout9.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }
    }


    /**
     * Same cell sizing for the two women foreign picker rows, giving 360 by 468 cells on a
     * 1080-pixel-wide screen.
     */
    public void ResizeScrollViewButton_women() {
        this.fScrollLayout1 = findViewById(R.id.f_scrollView_images_1);
        this.fScrollLayout2 = findViewById(R.id.f_scrollView_images_2);
        this.itemWidth = this.getResources().getDisplayMetrics().widthPixels / 3;
        int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        Bitmap sample = BitmapFactory.decodeResource(this.getResources(), R.drawable.w_canada1);
        int ratio = sample.getWidth() / sample.getHeight();
        this.itemHeight = this.itemWidth * 1.3;
        this.ResizeWidthAndHeight_women();
    }

    /**
     * Same LayoutParams rewrite as w_ResizeWidthAndHeight, for the two foreign rows.
     */
    public void ResizeWidthAndHeight_women() {
        int i;
        for (i = 0; i < this.fScrollLayout1.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.fScrollLayout1.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }

        for (i = 0; i < this.fScrollLayout2.getChildCount(); ++i) {
            RelativeLayout relativeLayout = (RelativeLayout) this.fScrollLayout2.getChildAt(i);
            relativeLayout.getLayoutParams().width = this.itemWidth;
            relativeLayout.getLayoutParams().height = (int) this.itemHeight;
        }
    }

    /**
     * Promotion banners and app ids from the server list, filled in pairs by GetServerImages and
     * read at adPosition.
     */
    public final ArrayList imageUrls = new ArrayList();
    public final ArrayList apkIds = new ArrayList();

    /**
     * Thumbnail rows inside the inflated picker layouts, looked up by id after each inflate.
     */
    public LinearLayout wScrollLayout1;
    public LinearLayout wScrollLayout2;
    public LinearLayout wScrollLayout3;
    public LinearLayout wScrollLayout4;
    public LinearLayout wScrollLayout5;
    public LinearLayout wScrollLayout6;
    public LinearLayout wScrollLayout7;
    public LinearLayout wScrollLayout8;
    public LinearLayout wScrollLayout9;
    public LinearLayout fScrollLayout1;
    public LinearLayout fScrollLayout2;

    public String lastAdDate;
    /**
     * Scratch values of the entry most recently parsed in doInBackground.
     */
    public String apkId;
    public String imageUrl;


    /**
     * Highest thumbnail index per category; changeSuitName walks from 1 up to each of these.
     */
    public final int indianMenMaxImages = 45;
    public final int menForeignMaxImages = 10;
    public final int womenForeignMaxImages = 5;
    public final int indianWomenMaxImages = 27;
    public final int kidsMaxImages = 20;


    /**
     * Loads the banner at adPosition into the button, scaled to fit inside it, then stores
     * adPosition under adPos so the next creation advances from it. It throws
     * IndexOutOfBoundsException when imageUrls has no entry there.
     */
    public void setImage() {
        Picasso.get()
                .load((String) imageUrls.get(adPosition))
                .fit()
                .centerInside()
                .into(companyAdButton);

        SharedPreferences.Editor edit = defaultPrefs.edit();
        edit.putInt("adPos", adPosition);
        edit.commit();
    }

    /**
     * Prefix of the suitPrefs unlock keys; the index is appended, as in "kidsfancy7".
     */
    public String currentSuitKey;

    /**
     * Resource id chosen by the thumbnail handlers, kept in a field because the Glide failure
     * fallback reads it later.
     */
    public int drawableId;

    /**
     * Toggles the current category's picker: a hidden picker opens with the suit button
     * highlighted, and an open one closes and brings the toolbar back. The toolbar is hidden first
     * and changeSuitName refreshes the locks before the picker shows. A picker in the GONE state
     * matches neither branch, and the toolbar stays hidden.
     */
    public void suitButton(View view) {

        topLayout.setVisibility(View.INVISIBLE);
        changeSuitName();

        switch (this.suitCategory) {

            case "indianmenSuit":
                if (backgroundImagesScroll.getVisibility() == View.INVISIBLE) {
                    backgroundImagesScroll.setVisibility(View.VISIBLE);
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));

                } else if (backgroundImagesScroll.getVisibility() == View.VISIBLE) {
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                }
                break;

            case "indianwomenSuit":
                if (womenImagesScroll.getVisibility() == View.INVISIBLE) {
                    womenImagesScroll.setVisibility(View.VISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));

                } else if (womenImagesScroll.getVisibility() == View.VISIBLE) {
                    womenImagesScroll.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                }
                break;

            case "kidsSuit":
                if (kidsSuitsLayout.getVisibility() == View.INVISIBLE) {
                    kidsSuitsLayout.setVisibility(View.VISIBLE);
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));

                } else if (kidsSuitsLayout.getVisibility() == View.VISIBLE) {
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);

                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                }
                break;

            case "womenforeignSuit":
                if (foreignSuitsLayout.getVisibility() == View.INVISIBLE) {
                    foreignSuitsLayout.setVisibility(View.VISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));

                } else if (foreignSuitsLayout.getVisibility() == View.VISIBLE) {
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                }
                break;

            // Same toggle for the men foreign category, which shares foreignSuitsLayout with the
            // women foreign category.
            case SCREEN_MEN_FOREIGN:

                if (foreignSuitsLayout.getVisibility() == View.INVISIBLE) {
                    foreignSuitsLayout.setVisibility(View.VISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#03A9F4"));
                    policeSuitText.setTextColor(Color.parseColor("#03A9F4"));

                } else if (foreignSuitsLayout.getVisibility() == View.VISIBLE) {
                    foreignSuitsLayout.setVisibility(View.INVISIBLE);
                    kidsSuitsLayout.setVisibility(View.INVISIBLE);
                    backgroundImagesScroll.setVisibility(View.INVISIBLE);
                    topLayout.setVisibility(View.VISIBLE);
                    policeSuitButton.setBackgroundColor(Color.TRANSPARENT);
                    policeSuitButton.setColorFilter(Color.parseColor("#00ffffff"));
                    policeSuitText.setTextColor(Color.WHITE);
                }
                break;

        }
    }

    /**
     * Sets each lock overlay for the current category. Free indices from the lock lists hide it,
     * indices holding "rewarded" under currentSuitKey plus the index hide it, and the rest show
     * it. View ids are built by name, such as w_lock5, and indices with no such view are skipped
     * by the null check; any exception ends the walk for that category.
     */
    public void changeSuitName() {

        switch (this.suitCategory) {

            case "indianmenSuit":
                int i;

                try {
                    for (i = 1; i <= indianMenMaxImages; i++) {

                        if (indianMenLockList.contains(i)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("lock_background" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }
                            continue;
                        }

                        // A missing key reads as "null", which is not "rewarded", so an index that
                        // was never unlocked shows its lock.
                        String str=suitPrefs.getString(currentSuitKey+i,"null");
                        if ("rewarded".equalsIgnoreCase(str)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("lock_background" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }

                        }
                        else {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("lock_background" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
                break;


            case "indianwomenSuit":
                try {
                    for (i = 1; i <= indianWomenMaxImages; i++) {

                        if (indianWomenLockList.contains(i)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }
                            continue;
                        }

                        String str = suitPrefs.getString(currentSuitKey + i, "null");
                        if ("rewarded".equalsIgnoreCase(str)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;


            case "kidsSuit":
                try {
                    for (i = 1; i <= kidsMaxImages; i++) {

                        if (kidsLockList.contains(i)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("k_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }
                            continue;
                        }

                        String str = suitPrefs.getString(currentSuitKey + i, "null");
                        if ("rewarded".equalsIgnoreCase(str)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("k_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("k_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;

            case "womenforeignSuit":
                try {
                    for (i = 1; i <= womenForeignMaxImages; i++) {

                        if (womenForeignLockList.contains(i)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }
                            continue;
                        }

                        String str = suitPrefs.getString(currentSuitKey + i, "null");
                        if ("rewarded".equalsIgnoreCase(str)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("w_f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;

            case "menforeignSuit":
                try {
                    for (i = 1; i <= menForeignMaxImages; i++) {

                        if (menForeignLockList.contains(i)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }
                            continue;
                        }

                        String str = suitPrefs.getString(currentSuitKey + i, "null");
                        if ("rewarded".equalsIgnoreCase(str)) {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            ImageButton ImageButtonLock = findViewById(this.getResources().getIdentifier("f_lock" + i, "id", this.getPackageName()));
                            if (ImageButtonLock != null) {
                                ImageButtonLock.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                break;

        }
    }

    /**
     * Inflates picker content for the two women categories only; other categories leave the scroll
     * views untouched. The indianwomen branch also rebuilds savedSuitNames from every default
     * preference value.
     */
    public void setImagesToscrollview() {

        View view;

        switch (this.suitCategory) {

            case "indianwomenSuit":
                view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenindian_layout, (ViewGroup) null);

                // removeAllViews comes first because a ScrollView accepts only one direct child.
                womenImagesScroll.removeAllViews();
                womenImagesScroll.addView(view);
                policeSuitButton.setImageResource(R.drawable.suit);
                policeSuitText.setText("Police Suit");
                savedSuitNames.clear();

                // Every value is turned into a String, including category names, dates and
                // counters; checkFristVisible and the badge id lookups are what filter those out.
                Map<String, ?> keys = new TreeMap<String, Object>(defaultPrefs.getAll());

                for (Map.Entry<String, ?> entry : keys.entrySet()) {
                    Log.v("SharedPreferences", entry.getKey() + ":" + entry.getValue().toString());
                    savedSuitNames.add(entry.getValue().toString());
                }
                w_ResizeScrollViewButton();
                break;

            case "womenforeignSuit":
                // The variant picks one layout per country, and resetScrollview calls this again
                // whenever a country tab changes.
                switch (this.suitVariant) {
                    case WMF_Suit_uk:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_uk_layout, null);
                        break;

                    case WMF_Suit_commando:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_commando_layout, null);

                        break;

                    case WMF_Suit_canada:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_canada_layout, null);
                        break;

                    case WMF_Suit_pakistan:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_philippine_layout, null);
                        break;

                    case WMF_Suit_russia:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_russia_layout, null);
                        break;

                    case WMF_Suit_china:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_china_layout, null);
                        break;

                    case WMF_Suit_korea:
                        view = LayoutInflater.from(this.selfRef).inflate(R.layout.scrollview_womenforeign_korea_layout, null);
                        break;
                    default:
                        view = null;
                        break;
                }

                foreignImageScroll.removeAllViews();
                foreignImageScroll.addView(view);
                policeSuitButton.setImageResource(R.drawable.suit);
                policeSuitText.setText("Police Suit");
                this.ResizeScrollViewButton_women();
                break;
        }
    }

    /**
     * Handles a country tab. The variant constant depends on whether the screen is menforeignSuit;
     * for example, the UK tab under womenforeignSuit gives womenforeignSuit_uk. The variant also
     * becomes the unlock key prefix, then the picker is rebuilt and the locks refreshed. A view
     * with none of these ids keeps the previous variant.
     */
    public void resetScrollview(View view) {
        this.resetColor();

        switch (view.getId()) {

            case R.id.text_uk:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_uk : WMF_Suit_uk;
                this.ukText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_commando:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_commando : WMF_Suit_commando;
                this.commandoText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_canada:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_canada : WMF_Suit_canada;
                this.canadaText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_pakistan:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_pakistan : WMF_Suit_pakistan;
                this.pakistanText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_russia:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_russia : WMF_Suit_russia;
                this.russiaText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_korea:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_korea : WMF_Suit_korea;
                this.koreaText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_china:
                suitVariant = suitCategory.equalsIgnoreCase(SCREEN_MEN_FOREIGN) ? MenForeignSuit_china : WMF_Suit_china;
                this.chinaText.setTextColor(Color.parseColor("#03A9F4"));
                break;
        }
        // Unlock flags are therefore per country: the same index under another country is a
        // different key.
        currentSuitKey = suitVariant;
        setImagesToscrollview();
        changeSuitName();
    }

    /**
     * Kids tab handler with the same flow; the variant becomes the unlock key prefix, as in
     * "kidsanimal3".
     */
    public void resetKidsScrollview(View view) {
        this.resetKidsColor();
        switch (view.getId()) {

            case R.id.text_kidsBoy:
                suitVariant = KidSuit_Boy;
                this.kidsBoyText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_kidsGirl:
                suitVariant = KidSuit_Girl;
                this.kidsGirlText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_kidsFancy:
                suitVariant = KidSuit_Fancy;
                this.kidsFancyText.setTextColor(Color.parseColor("#03A9F4"));
                break;

            case R.id.text_kidsAnimal:
                suitVariant = KidSuit_Animal;
                this.kidsAnimalText.setTextColor(Color.parseColor("#03A9F4"));
                break;
        }
        currentSuitKey = suitVariant;
        setImagesToscrollview();
        changeSuitName();
    }

    /**
     * Sets every country tab to white before one is highlighted.
     */
    public void resetColor() {
        this.ukText.setTextColor(Color.parseColor("#ffffff"));
        this.commandoText.setTextColor(Color.parseColor("#ffffff"));

        this.canadaText.setTextColor(Color.parseColor("#ffffff"));
        this.pakistanText.setTextColor(Color.parseColor("#ffffff"));

        this.russiaText.setTextColor(Color.parseColor("#ffffff"));
        this.chinaText.setTextColor(Color.parseColor("#ffffff"));
        this.koreaText.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Sets every kids tab to white before one is highlighted.
     */
    public void resetKidsColor() {
        this.kidsBoyText.setTextColor(Color.parseColor("#ffffff"));
        this.kidsFancyText.setTextColor(Color.parseColor("#ffffff"));

        this.kidsAnimalText.setTextColor(Color.parseColor("#ffffff"));
        this.kidsGirlText.setTextColor(Color.parseColor("#ffffff"));
    }


    /**
     * Shows the w_new badge for each remaining savedSuitNames value. Values with no matching id,
     * such as non-numeric ones, find no view and are skipped by the null check.
     */
    public void checkNewImagePostion() {
        ImageButton ImageButtonNew;
        for (int i = 0; i < savedSuitNames.size(); i++) {
            ImageButtonNew = findViewById(this.getResources().getIdentifier("w_new" + savedSuitNames.get(i), "id", this.getPackageName()));
            if (ImageButtonNew != null) {
                ImageButtonNew.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Strips the values of bookkeeping preferences from savedSuitNames so they are not taken for
     * image ids: fixed markers, the stored adPos (adPosition minus 1 after the increment), the
     * version code and the date. remove(Object) drops one matching entry per call. For example, a
     * stored adPos of 3 makes adPosition 4 and removes "3".
     */
    public void checkFristVisible() {

        savedSuitNames.remove("womenSuit");
        savedSuitNames.remove("test2");
        savedSuitNames.remove("menSuit");
        savedSuitNames.remove("-1");
        savedSuitNames.remove("1");
        savedSuitNames.remove("0");
        savedSuitNames.remove("" + (adPosition - 1));
        savedSuitNames.remove("" + appVersion);

        savedSuitNames.remove("" + lastAdDate);
    }


    /**
     * Variant keys written into suitVariant and currentSuitKey. Their String values are the
     * suitPrefs key prefixes, so renaming one orphans any unlock flags already stored.
     */
    private static final String MenForeignSuit_pakistan = "menforeignSuit_pakistan";
    private static final String MenForeignSuit_canada = "menforeignSuit_canada";
    private static final String MenForeignSuit_commando = "menforeignSuit_commando";
    private static final String MenForeignSuit_uk = "menforeignSuit_uk";
    private static final String MenForeignSuit_china = "menforeignSuit_china";
    private static final String MenForeignSuit_russia = "menforeignSuit_russia";
    private static final String MenForeignSuit_korea = "menforeignSuit_korea";

    private static final String WMF_Suit_pakistan = "womenforeignSuit_pakistan";
    private static final String WMF_Suit_canada = "womenforeignSuit_canada";
    private static final String WMF_Suit_commando = "womenforeignSuit_commando";
    private static final String WMF_Suit_uk = "womenforeignSuit_uk";
    private static final String WMF_Suit_china = "womenforeignSuit_china";
    private static final String WMF_Suit_russia = "womenforeignSuit_russia";
    private static final String WMF_Suit_korea = "womenforeignSuit_korea";

    /**
     * Kids variant keys; they match the strings onCreate compares TempValue1 against.
     */
    private static final String KidSuit_Boy = "kidsboypolice";
    private static final String KidSuit_Girl = "kidsgirlpolice";
    private static final String KidSuit_Fancy = "kidsfancy";
    private static final String KidSuit_Animal = "kidsanimal";

    /**
     * Category string that selects the men's constants in resetScrollview and the men foreign
     * branch of suitButton.
     */
    private static final String SCREEN_MEN_FOREIGN = "menforeignSuit";

    /**
     * Indices that start free in the indianmen category, copied into indianMenLockList in
     * onCreate.
     */
    public final int[] indianMenLockIds = new int[]{1, 3, 5, 7, 9, 11, 13, 15, 16, 18, 20, 22, 24, 27, 30, 32, 34, 37, 40, 41, 44, 45};
    /**
     * Free-index lists read by changeSuitName; onDestroy clears them.
     */
    public final ArrayList menForeignLockList = new ArrayList();
    public final ArrayList indianMenLockList = new ArrayList();
    public final ArrayList indianWomenLockList = new ArrayList();
    public final ArrayList womenForeignLockList = new ArrayList();
    public final ArrayList kidsLockList = new ArrayList();
    /**
     * Indices that start free in the indianwomen category.
     */
    public final int[] indianWomenLockIds = new int[]{1, 12, 13, 19, 20, 21, 22, 24, 27};
    /**
     * Address of the promotion list, built from ConstantValues.serverRoot.
     */
    public final String firstScreenAdUrlValue = ConstantValues.serverRoot + "/FirstScreenAd.json";


    /**
     * Deletes the app cache directory recursively and ignores any error.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false. A null or
     * missing path also returns false, and a directory counts as deleted only after every child
     * has gone.
     */
    public boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * Requests finalization and collection; both are hints the runtime may ignore.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Returns true when any network reports CONNECTED; no manager or no network list gives false.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dialog shown by saveImage; its failure path dismisses it on the main thread.
     */
    public ProgressDialog progressDialog;
    /**
     * The native ad currently shown. It is destroyed when replaced, when opened with low memory,
     * and in onDestroy.
     */
    public NativeAd nativeAd;
    public AdLoader adLoader;

    /**
     * Requests one native ad. Once the loader has finished, the previous ad is destroyed, the new
     * one is inflated into ad_unified_layout and placed in fl_adplaceholder2, and the front-screen
     * image is cleared. While the loader is still busy, the delivered ad is left unused.
     */
    public void BackPressAdmobNativeAddLoad() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.backpress_admob_native_ad));
        adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {

                        if (adLoader.isLoading()) {
                            // The AdLoader is still loading ads.
                        } else {
                            // The AdLoader has finished loading ads.
                            if (nativeAd != null)
                                nativeAd.destroy();
                            nativeAd = ad;
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder2);
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);

                            // The view is placed only if the placeholder exists in this layout.
                            if (nativeAd != null && frameLayout != null) {
                                frontScreenView.setImageBitmap(null);
                                new PopulateUnifiedNativeAdView(ad, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // CheckMemoryAllocation reports available memory; below 50, the opened ad is
                // destroyed and any error is ignored.
                if (CheckMemoryAllocation.getAvaliableMemoryApplication(ImageEdit.this) < 50) {
                    try {
                        nativeAd.destroy();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

            }

            @Override
            public void onAdClicked() {

            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * First rewarded slot. It is null until loaded, after a failed load, and after the ad is
     * dismissed.
     */
    private RewardedInterstitialAd mRewardedVideoAd;

    /**
     * Loads the first rewarded unit into mRewardedVideoAd, or sets it to null on failure.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this, getString(R.string.imageEdit_rewarded_ad1), adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {

                mRewardedVideoAd = rewardedInterstitialAd;
                Log.d("TAG", "Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {


                Log.d("TAG", loadAdError.getMessage());
                mRewardedVideoAd = null;
            }
        });
    }


    private RewardedInterstitialAd mRewardedVideoAd2;

    /**
     * Same as loadRewardedVideoAd, for the second unit and mRewardedVideoAd2.
     */
    private void loadRewardedVideoAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this, getString(R.string.imageEdit_rewarded_ad2), adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {

                mRewardedVideoAd2 = rewardedInterstitialAd;
                Log.d("TAG", "Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {


                Log.d("TAG", loadAdError.getMessage());
                mRewardedVideoAd2 = null;
            }
        });
    }

    /**
     * Tries the first rewarded slot, then the second. With neither loaded it shows a toast and
     * requests both again; offline it only shows a toast. The flag is set before showing, so the
     * guarded buttons stay blocked until dismissal or a show failure clears it.
     */
    public void showRewardVideo() {

        if (isConnectingToInternet()) {
            if (mRewardedVideoAd != null) {

                Activity activityContext = ImageEdit.this;
                ConstantValues.mIntersterialAd_showing = true;
                mRewardedVideoAd.show(activityContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                        Log.d("TAG", "The user earned the reward.");
                        // The reward unlocks currentSuitKey plus selectedPopupId, such as
                        // "WomenPolice12". commit writes synchronously, so changeSuitName then
                        // reads the new value and hides that lock.
                        suitPrefsEditor.putString(currentSuitKey + selectedPopupId, "rewarded");
                        suitPrefsEditor.commit();
                        changeSuitName();
                        proLayout.setVisibility(View.GONE);
                    }
                });
                mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d("TAG", "Ad was dismissed.");
                        mRewardedVideoAd = null;

                        // Refilling follows the same consent rule as onCreate.
                        if (AdmobConsent.sharedPreferences_consent != null) {
                            if (AdmobConsent.sharedPreferences_consent.getBoolean("consent", false)) {
                                loadRewardedVideoAd();
                            }
                        } else {
                            new AdmobConsent(selfRef);
                        }


                        proLayout.setVisibility(View.GONE);
                        ConstantValues.mIntersterialAd_showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "Ad failed to show.");
                        proLayout.setVisibility(View.GONE);
                        ConstantValues.mIntersterialAd_showing = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "Ad was shown.");
                        // Set again on show, since it was already set before show was called.
                        ConstantValues.mIntersterialAd_showing = true;
                    }
                });

            } else if (mRewardedVideoAd2 != null) {

                Activity activityContext = ImageEdit.this;
                ConstantValues.mIntersterialAd_showing = true;
                mRewardedVideoAd2.show(activityContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                        Log.d("TAG", "The user earned the reward.");
                        proLayout.setVisibility(View.GONE);
                        // Same unlock as the first slot, written under the same key.
                        suitPrefsEditor.putString(currentSuitKey + selectedPopupId, "rewarded");
                        suitPrefsEditor.commit();
                        changeSuitName();
                    }
                });
                mRewardedVideoAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d("TAG", "Ad was dismissed.");
                        mRewardedVideoAd2 = null;
                        proLayout.setVisibility(View.GONE);

                        if (AdmobConsent.sharedPreferences_consent != null) {
                            if (AdmobConsent.sharedPreferences_consent.getBoolean("consent", false)) {
                                loadRewardedVideoAd2();
                            }
                        } else {
                            new AdmobConsent(selfRef);
                        }

                        ConstantValues.mIntersterialAd_showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "Ad failed to show.");
                        proLayout.setVisibility(View.GONE);
                        ConstantValues.mIntersterialAd_showing = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "Ad was shown.");
                        ConstantValues.mIntersterialAd_showing = true;
                    }
                });
            } else {
                // Both slots are requested again here, so a later tap may find one ready.
                Toast.makeText(this, "No Ad try later.", Toast.LENGTH_SHORT).show();

                if (AdmobConsent.sharedPreferences_consent != null) {
                    if (AdmobConsent.sharedPreferences_consent.getBoolean("consent", false)) {
                        loadRewardedVideoAd();
                        loadRewardedVideoAd2();
                    }
                } else {
                    new AdmobConsent(this);
                }
            }
        } else
            Toast.makeText(selfRef, "Please connect to internet to unlock this image ", Toast.LENGTH_SHORT).show();

    }




}
