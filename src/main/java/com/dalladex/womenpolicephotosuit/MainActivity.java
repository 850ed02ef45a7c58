/*
 * Drives the home screen. onCreate sizes the four tiles, starts the consent check on a background
 * thread, registers network listeners and, before Android 13, asks for storage permissions.
 * GETIMAGES fetches a promotion list as JSON into three parallel lists of icon URLs, names and
 * package ids. updateAd binds each index to one of fifteen fixed button and label slots and
 * downloads its icon through GetImageClass. If the device is offline at start, the fetch waits for
 * an "InternetConnectedNotification" local broadcast, after which both network receivers are
 * removed. Tile taps go through performAction and promotion taps go through openStore.
 */
package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalladex.womenpolicephotosuit.databinding.ActivityMainBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Parallel lists filled together by GETIMAGES.doInBackground, so index i in imageUrls,
     * appNames and appIds describes the same promoted app; entries are only appended, so a second
     * fetch adds after the existing ones.
     */
    public final ArrayList imageUrls = new ArrayList();
    public final ArrayList appNames = new ArrayList();
    public final ArrayList appIds = new ArrayList();
    /**
     * Results under this code get no action in onRequestPermissionsResult, which handles only the
     * write-storage code.
     */
    public final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    private final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;

    private final String TAG = "MainActivity";

    /**
     * Package-visible so that CameraPermissionClickListener requests again under the same code
     * that requestCameraPermission uses.
     */
    static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Square tile images whose height is set to a quarter of the screen width in onCreate.
     */
    public ImageView indianImage, foreignImage, bgStoreImage, creationImage;
    public BroadcastReceiver mNetworkReceiver;
    public CardView cardIcon1, cardIcon2, cardIcon8, cardIcon9;
    public Snackbar snackbar;
    /**
     * Display size in pixels, read once in onCreate; tile heights and icon resize targets are
     * derived from these values.
     */
    public int screenWidth, screenHeight;
    /**
     * GetImageClass sets this view to zero height as soon as any icon download finishes.
     */
    public RelativeLayout gifLayout;
    /**
     * Holds the most recent icon bitmap from GetImageClass; each download overwrites it, and
     * onDestroy recycles whichever one is current.
     */
    public Bitmap cachedBitmap;
    /**
     * Set when the exit interstitial loads and cleared when it shows or fails to load, so a
     * non-null value means a loaded ad that has not been shown yet.
     */
    public InterstitialAd interstitialAd;
    public CardView cardView1, cardView2;

    /**
     * Data-binding handle set in onCreate; ConsentCheckTask and the click listeners reach
     * privacyconsent and privacyPolicy through it.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public ActivityMainBinding binding;

    /**
     * The native ad currently shown in fl_adplaceholder; a replaced ad is destroyed first, and
     * onDestroy destroys the last one.
     */
    public NativeAd nativeAd;
    /**
     * The lambda in AdmobNativeAddLoad reads this field when the ad arrives, so it checks
     * whichever loader the latest call built.
     */
    public AdLoader adLoader;

    /**
     * Watermark banner, shaken and kept visible while stickers are not enabled.
     */
    public RelativeLayout waterMarkLayout;
    public Animation shakeAnimation;

    /**
     * GETIMAGES expects a JSON object whose "Category" array holds elements with the string keys
     * imageurl, appname and apkid.
     */
    public final String firstScreenAdUrl = ConstantValues.serverRoot + "/FirstScreenAd.json";

    /**
     * Static accessor so that package-level listeners such as MessagingTokenListener can log under
     * the private TAG.
     */
    public static String getTag(MainActivity activity) {
        return activity.TAG;
    }

    /**
     * Builds a loader for the native unit id from resources and requests one ad; ConsentCheckTask
     * calls it once consent is stored. The callback ignores an ad that arrives while the loader
     * still reports loading. Otherwise it destroys the previous ad, inflates ad_unified_layout,
     * hands both to PopulateUnifiedNativeAdView, and replaces the placeholder's children with the
     * new view.
     */
    public void AdmobNativeAddLoad() {
        adLoader = new AdLoader.Builder(this,
                getString(R.string.chooseOption_native_ad1))

                .forNativeAd(nativeAd2 -> {
                    // You must call destroy on old ads when you are done with them,
                    // otherwise you will have a memory leak.
                    if (adLoader.isLoading()) {
                        // Indicate ad is loading and wait to be notified when ad is
                        // loaded.
                    } else {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = nativeAd2;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);
                        NativeAdView adView =
                                (NativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified_layout, null);
                        // This skips attaching when the current layout has no fl_adplaceholder;
                        // the ad is still kept in the field.
                        if (nativeAd != null && frameLayout != null) {
                            new PopulateUnifiedNativeAdView(nativeAd2, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }

                    }
                })

                .withAdListener(new NativeAdFailureListener())

                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    //Lifecycle Methods
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Full Screen View
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature and fullscreen flags come before this call because window features
        // must be requested before content is added; binding is set here because later steps and
        // ConsentCheckTask use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);


        //full screen without notification bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Shared static flag; onResume sets it to true again each time the screen returns.
        ConstantValues.mIntersterialAd_showing = true;

        PreferenceManager.getDefaultSharedPreferences(this);
        gifLayout = findViewById(R.id.gif);

        //Network Change Receivers
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver_networnconnected,
                new IntentFilter("InternetConnectedNotification"));
        // registerNetworkBroadcastForNougat registers this receiver for connectivity changes, and
        // unregisterNetworkChanges removes it once a connection is reported or in onDestroy.
        mNetworkReceiver = new NetworkChangeReceivers();
        registerNetworkBroadcastForNougat();
        // From Android 13 on, the broad storage permissions are not requested; below it, the write
        // prompt and then the read prompt are issued at launch, each only if that permission is
        // not yet held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE);
            checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        }

        // ConsentCheckTask receives the executor so it can shut it down itself after ads start.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ConsentCheckTask(this, executor));

        // Creating instance of View / Buttons.

        this.binding.privacyconsent.setOnClickListener(new PrivacyOptionsClickListener(this));

        cardIcon1 = findViewById(R.id.card_icon1);
        cardIcon2 = findViewById(R.id.card_icon2);
        cardIcon8 = findViewById(R.id.card_icon8);
        cardIcon9 = findViewById(R.id.card_icon9);
        indianImage = findViewById(R.id.img_indian);
        foreignImage = findViewById(R.id.img_foreign);
        bgStoreImage = findViewById(R.id.img_bgStore);
        creationImage = findViewById(R.id.img_creation);


        // isConnectingToInternet returns a boxed Boolean, compared here with equals; when offline,
        // the fetch is left to mMessageReceiver_networnconnected.
        if (isConnectingToInternet().equals(true)) {
            LoadIMages1();
        }

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        float screenDensity = getResources().getDisplayMetrics().density;
        // A VmPolicy built with no detections or penalties replaces any VM policy set earlier in
        // the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        PermissionUtils.requestReadWriteAppPermissions(MainActivity.this);

        ViewGroup.LayoutParams params = cardIcon1.getLayoutParams();
        // Tile height is a quarter of the screen width plus 40 dp in pixels; for example, 1080 px
        // wide at density 3.0 gives 270 + 120 = 390 px.
        params.height = (int) (screenWidth / 4 + 40 * screenDensity);
        params = cardIcon2.getLayoutParams();
        params.height = (int) (screenWidth / 4 + 40 * screenDensity);
        params = cardIcon8.getLayoutParams();
        params.height = (int) (screenWidth / 4 + 40 * screenDensity);
        params = cardIcon9.getLayoutParams();
        params.height = (int) (screenWidth / 4 + 40 * screenDensity);
        // Image views are squares of a quarter of the screen width, the same box that the two
        // bitmaps below are fitted into.
        indianImage.getLayoutParams().height = screenWidth / 4;
        foreignImage.getLayoutParams().height = screenWidth / 4;
        creationImage.getLayoutParams().height = screenWidth / 4;
        bgStoreImage.getLayoutParams().height = screenWidth / 4;
        // resizeImageToNewSize keeps the aspect ratio, so a non-square drawable comes out shorter
        // than the square on one side.
        indianImage.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.image20), screenWidth / 4, screenWidth / 4));
        foreignImage.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(getResources(), R.drawable.w_commando2), screenWidth / 4, screenWidth / 4));

        //Cards yes and no
        Button no_button = findViewById(R.id.no);
        Button yes_button = findViewById(R.id.yes);
        cardView1 = findViewById(R.id.card_view1);
        cardView2 = findViewById(R.id.card_view2);
        cardView1.setVisibility(View.GONE);
        cardView2.setVisibility(View.GONE);

        this.binding.privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));

        //PreLoading facebook native ad
        new FacebookNativeAd(MainActivity.this);

        //firebase native notification token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new MessagingTokenListener(this));

        // Separate from the token request above; it initializes Firebase and subscribes to the
        // "news" topic.
        subscribeToPushService();

        //Watermark Variables
        waterMarkLayout = findViewById(R.id.waterMarkLayout);
        TextView waterMarkButtonText = findViewById(R.id.waterMarkButtonText);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        // Initializes the ads SDK regardless of consent; ConsentCheckTask initializes it again and
        // loads ads only after consent is stored.
        MobileAds.initialize(MainActivity.this, new AdsInitializationListener());

        // The watermark shakes and stays visible until stickers are enabled; onResume hides it if
        // the flag turns true later.
        if (Booleanclass.isStickerEnabled) {
            waterMarkLayout.clearAnimation();
            waterMarkLayout.setVisibility(View.GONE);
        } else {
            waterMarkLayout.startAnimation(shakeAnimation);
            waterMarkLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns true when the read permission is already held or the API level is below 23;
     * otherwise it fires the prompt with the given code and returns false at once, so callers act
     * only on a later call after the user has answered.
     */
    private boolean checkPermissionReadExtStorage(int writeExtStorageRequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, writeExtStorageRequestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Same contract as the read check: it returns true when the write permission is held or
     * runtime permissions do not apply, and otherwise prompts and returns false immediately.
     */
    private boolean checkPermissionWriteExtStorage(int writeStorageRequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writeStorageRequestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * When Android reports that no rationale is needed, it requests the camera permission
     * directly; otherwise it shows an indefinite snackbar whose OK action repeats the request
     * through CameraPermissionClickListener.
     */
    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        View.OnClickListener listener = new CameraPermissionClickListener(this, permissions);

        Snackbar.make(findViewById(android.R.id.content), R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, listener)
                .show();
    }

    /**
     * Initializes Firebase explicitly before using FirebaseMessaging, then subscribes this install
     * to the "news" topic.
     */
    private void subscribeToPushService() {
        FirebaseApp.initializeApp(MainActivity.this);
        // Subscribe to the "news" topic
        FirebaseMessaging.getInstance().subscribeToTopic("news");

        FirebaseMessaging.getInstance().getToken().toString();
    }

    /**
     * Listens for the local "InternetConnectedNotification" broadcast. The first broadcast that
     * reports a connection fetches the promotion list and removes both this receiver and the
     * system connectivity receiver, so this path fetches at most once.
     */
    private BroadcastReceiver mMessageReceiver_networnconnected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            Bundle b = intent.getExtras();
            // getBoolean yields false when the key is absent, but the intent must carry an extras
            // Bundle.
            Boolean internetconnected = b.getBoolean("internetconnected");
            if (internetconnected) {
                LoadIMages1();
                unregisterNetworkChanges();
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver_networnconnected);
            }
        }
    };

    /**
     * Starts GETIMAGES; plain execute() runs AsyncTasks one at a time on the shared serial
     * executor.
     */
    public void LoadIMages1() {
        new GETIMAGES().execute();
    }

    /**
     * Binds one entry, but only for indexes 0 to 14, the slots that updateAd has views for; all
     * three lists must already hold index i.
     */
    public void loadImagesAndText(int i) {
        if (i < 15) {
            //Loading All above data into imageButton and TextView
            updateAd(i, (String) appIds.get(i), (String) imageUrls.get(i), (String) appNames.get(i));
        }
    }

    /**
     * Maps index j to the view pair app_idN and app_nameN with N = j + 1, sets the label and slot
     * background, then starts an icon download; for example, j = 3 fills app_id4 and app_name4.
     * Indexes outside 0 to 14 leave both ids at 0.
     */
    public void updateAd(int j, String appIds, String image_url, String appName) {
        int imageBtnId = 0, appNameId = 0;
        switch (j) {
            case 0:
                imageBtnId = R.id.app_id1;
                appNameId = R.id.app_name1;
                break;
            case 1:
                imageBtnId = R.id.app_id2;
                appNameId = R.id.app_name2;
                break;
            case 2:
                imageBtnId = R.id.app_id3;
                appNameId = R.id.app_name3;
                break;
            case 3:
                imageBtnId = R.id.app_id4;
                appNameId = R.id.app_name4;
                break;
            case 4:
                imageBtnId = R.id.app_id5;
                appNameId = R.id.app_name5;
                break;
            case 5:
                imageBtnId = R.id.app_id6;
                appNameId = R.id.app_name6;
                break;
            case 6:
                imageBtnId = R.id.app_id7;
                appNameId = R.id.app_name7;
                break;
            case 7:
                imageBtnId = R.id.app_id8;
                appNameId = R.id.app_name8;
                break;
            case 8:
                imageBtnId = R.id.app_id9;
                appNameId = R.id.app_name9;
                break;
            case 9:
                imageBtnId = R.id.app_id10;
                appNameId = R.id.app_name10;
                break;
            case 10:
                imageBtnId = R.id.app_id11;
                appNameId = R.id.app_name11;
                break;
            case 11:
                imageBtnId = R.id.app_id12;
                appNameId = R.id.app_name12;
                break;
            case 12:
                imageBtnId = R.id.app_id13;
                appNameId = R.id.app_name13;
                break;
            case 13:
                imageBtnId = R.id.app_id14;
                appNameId = R.id.app_name14;
                break;
            case 14:
                imageBtnId = R.id.app_id15;
                appNameId = R.id.app_name15;
                break;
        }

        ImageButton imageButton = findViewById(imageBtnId);
        TextView textViewName = findViewById(appNameId);
        textViewName.setText(appName);
        ((RelativeLayout) imageButton.getParent()).setBackgroundResource(R.drawable.apps_bg_shape);
        //Running AsyncTask to get Images from url and setting them to image buttons
        new GetImageClass(image_url, imageButton).execute();
    }

    /**
     * Deletes the app's internal cache directory recursively and swallows any exception; both
     * onStop and onDestroy call it.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth-first because a directory must be empty before it can be deleted. The first
     * child that fails stops the walk and returns false, leaving the remaining entries in place. A
     * null path, or one that is neither a file nor a directory, returns false.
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
     * Only requests finalization and collection; the runtime is free to ignore both requests.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Reads the top task with getRunningTasks(1) and returns true only when its top activity
     * belongs to another package; an empty list or any exception gives false, so callers go ahead.
     * Each startActivity call in this class is guarded by this check.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Scans every network that ConnectivityManager reports and returns true at the first one in
     * the CONNECTED state; a missing service or a null array counts as offline.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Treats missing consent information as requiring privacy options; otherwise it mirrors the
     * UMP requirement status.
     */
    public boolean isPrivacyOptionsRequired() {
        if ((AdmobConsent.consentInformation == null)) {
            return true;
        }
        return AdmobConsent.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Loads one interstitial for the exit ad unit into interstitialAd. The reference is cleared
     * the moment the ad shows, so each load can be shown at most once, and a failed load also
     * leaves it null.
     */
    public void loadAdmobFullScreenAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.exit_fullscreen_ad),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        MainActivity.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        MainActivity.this.interstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        MainActivity.this.interstitialAd = null;
                    }
                });

    }

    /**
     * Two-step exit: the first press dismisses any snackbar, shows a hint and counts the press;
     * the next press, unless onResume has reset the counter in between, finishes every activity in
     * this task affinity.
     */
    @Override
    public void onBackPressed() {

        {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            if (backPressCount == 0) {
                Toast.makeText(MainActivity.this, "Press again to exit", Toast.LENGTH_SHORT).show();
                backPressCount++;

            } else {
                finishAffinity();
                super.onBackPressed();
            }

        }

    }

    /**
     * onResume resets this to 0, so after returning from another screen it again takes two presses
     * to exit.
     */
    public int backPressCount = 0;

    /**
     * Releases the ad and bitmap references and removes the connectivity receiver;
     * unregisterNetworkChanges catches the exception if the receiver is already gone. It then
     * clears the cache directory.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        unregisterNetworkChanges();
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        freeMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles only the write-storage code. A grant dismisses any storage snackbar. A denial, or an
     * empty result from an interrupted prompt, shows an indefinite snackbar whose ENABLE action
     * opens this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CHECK_PERMISSION_REQUEST_WRITE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Environment.getExternalStorageDirectory().canWrite();

                if (snackbar != null) {
                    snackbar.dismiss();
                }
            } else {
                //Write Storage Permission code if Denied !
                snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE)
                        .setAction("ENABLE", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isApplicationSentToBackground(MainActivity.this)) {
                                    return;
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // ACTION_APPLICATION_DETAILS_SETTINGS picks the app from a
                                    // "package:" URI.
                                    String appPackageAddress = "package:" + MainActivity.this.getPackageName();
                                    Uri uri = Uri.parse(appPackageAddress);
                                    intent.setData(uri);
                                    // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
                                    // settings screen out of this app's back stack and out of the
                                    // recents list.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(intent);
                                }

                            }
                        });
                snackbar.setActionTextColor(Color.RED);
                View sbView = snackbar.getView();
                // Reaches the snackbar's internal message view through Material's id so the text
                // can be colored white.
                TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            }
        }

    }


    /**
     * Resets the exit counter and the shared ad flag each time the screen returns, and hides the
     * watermark if stickers were enabled in the meantime.
     */
    @Override
    public void onResume() {
        backPressCount = 0;
        ConstantValues.mIntersterialAd_showing = true;
        super.onResume();
        if (Booleanclass.isStickerEnabled) {
            waterMarkLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the cache directory and asks for garbage collection on every stop, before calling
     * super.
     */
    @Override
    public final void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkReceiver);
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();
        super.onStop();
    }

    /**
     * Opens the store page of the package behind the tapped slot through the market: scheme,
     * falling back to the https store page when no app handles market: links.
     */
    public void openStore(View view) {
        String appName = "com.dalladex.womenpolicephotosuit";
        int i = -1;
        if (appIds == null) {
            try {
                if (isApplicationSentToBackground(this)) {
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Apps Studio"));
                    startActivity(intent);
                }
            } catch (Exception e2) {
                if (isApplicationSentToBackground(this)) {
                    return;
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Apps Studio"));
                    startActivity(intent2);
                }
            }
        } else {
            // The slot number maps to a list index; for example, a tap on app_id3 gives i = 2,
            // which is used below only when appIds holds at least three entries.
            switch (view.getId()) {
                case R.id.app_id1:
                    i = 0;
                    break;
                case R.id.app_id2:
                    i = 1;
                    break;
                case R.id.app_id3:
                    i = 2;
                    break;
                case R.id.app_id4:
                    i = 3;
                    break;
                case R.id.app_id5:
                    i = 4;
                    break;
                case R.id.app_id6:
                    i = 5;
                    break;
                case R.id.app_id7:
                    i = 6;
                    break;
                case R.id.app_id8:
                    i = 7;
                    break;
                case R.id.app_id9:
                    i = 8;
                    break;
                case R.id.app_id10:
                    i = 9;
                    break;
                case R.id.app_id11:
                    i = 10;
                    break;
                case R.id.app_id12:
                    i = 11;
                    break;
                case R.id.app_id13:
                    i = 12;
                    break;
                case R.id.app_id14:
                    i = 13;
                    break;
                case R.id.app_id15:
                    i = 14;
                    break;
            }
            // Unknown views, and entries not loaded yet, open this app's own store page
            if (i >= 0 && i < appIds.size()) {
                appName = (String) appIds.get(i);
            }
            try {
                if (isApplicationSentToBackground(this)) {
                    return;
                }
                // The market: link goes straight to the store app; ActivityNotFoundException means
                // none is installed, so the https form below opens in a browser instead.
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                startActivity(intent3);
            } catch (ActivityNotFoundException e3) {
                if (isApplicationSentToBackground(this)) {
                    return;
                } else {
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
                    startActivity(intent4);
                    return;
                }
            }
        }

    }

    /**
     * Fetches the promotion JSON on a background thread into the three parallel lists, then binds
     * every loaded entry on the UI thread. A null response or malformed JSON adds nothing. A
     * missing key stops parsing, but entries read before the bad element stay in the lists.
     */
    public class GETIMAGES extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void[] devices) {
            // Creating service handler class instance
            HttpHandler sh = new HttpHandler();


            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(firstScreenAdUrl);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Getting JSON Array node
                    if (jsonObj != null) {
                        JSONArray contacts = jsonObj.getJSONArray("Category");

                        // Each element must carry all three keys; getString throws on a missing
                        // one, which ends the loop for the remaining elements.
                        for (int i = 0; i < contacts.length(); i++) {
                            JSONObject c = contacts.getJSONObject(i);
                            String imageurl = c.getString("imageurl");
                            String appname = c.getString("appname");
                            String apkid = c.getString("apkid");

                            imageUrls.add(imageurl);
                            appNames.add(appname);
                            appIds.add(apkid);

                        }
                    }
                } catch (final JSONException ignored) {

                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            try {
                // The three lists grow together in doInBackground, so index i exists in each;
                // binding goes in index order, and any exception stops the remaining entries.
                if (appIds != null && imageUrls != null && appNames != null) {
                    for (int i = 0; i < appIds.size(); i++) {
                        updateAd(i, (String) appIds.get(i), (String) imageUrls.get(i), (String) appNames.get(i));
                    }
                }
            } catch (Exception ignored) {
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Downloads one icon in the background and shows it on the given button, fitted into a box of
     * a third of the screen on each side. A download or decode failure returns null; the resize
     * then throws, the exception is swallowed, and the button keeps its previous image.
     */
    public class GetImageClass extends AsyncTask<String, Void, Bitmap> {
        private final String imageUrl;
        private final ImageButton imageButton;

        private GetImageClass(String image_url, ImageButton imageButton) {
            this.imageUrl = image_url;
            this.imageButton = imageButton;
        }

        @Override
        public final Bitmap doInBackground(String[] s) {
            Bitmap bitmap = null;
            try {

                URL url = new URL(imageUrl);
                InputStream inputStream = url.openConnection().getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception ignored) {
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Every finished download, including a failed one, collapses gifLayout to zero height.
            gifLayout.getLayoutParams().height = 0;
            try {
                // For example, a 1080x1920 screen gives a 360x640 box; a 512x512 icon scales by
                // min(0.703, 1.25) = 0.703 to 360x360.
                cachedBitmap = resizeImageToNewSize(result, screenWidth / 3, screenHeight / 3);
                imageButton.setImageBitmap(cachedBitmap);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * card_icon1 and card_icon2 open EditPhotoSelectActivity with a "Suit" extra of IndianSuit or
     * ForeignSuit; card_icon8 opens BackGroundActivity and card_icon9 opens MyCreation. From
     * Android 13 only the foreground check applies; below it both storage permissions must already
     * be held, otherwise the prompt appears and the tap does nothing until it is repeated.
     */
    public void performAction(View view) {
        String suitType;
        Intent i;
        switch (view.getId()) {
            case R.id.card_icon1:
                try {
                    suitType = "IndianSuit";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (isApplicationSentToBackground(this)) {
                            return;
                        } else {
                            i = new Intent(MainActivity.this, EditPhotoSelectActivity.class);
                            i.putExtra("Suit", suitType);
                            startActivity(i);
                        }
                    } else if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        if (isApplicationSentToBackground(this)) {
                            return;

                        } else {
                            i = new Intent(MainActivity.this, EditPhotoSelectActivity.class);
                            i.putExtra("Suit", suitType);
                            startActivity(i);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.card_icon2:
                try {
                    suitType = "ForeignSuit";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (isApplicationSentToBackground(this)) {
                            return;
                        } else {
                            i = new Intent(MainActivity.this, EditPhotoSelectActivity.class);
                            i.putExtra("Suit", suitType);
                            startActivity(i);
                            return;
                        }
                    } else if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        if (isApplicationSentToBackground(this)) {
                            return;
                        } else {
                            i = new Intent(MainActivity.this, EditPhotoSelectActivity.class);
                            i.putExtra("Suit", suitType);
                            startActivity(i);
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e4) {
                    return;
                }
            case R.id.card_icon8:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (isApplicationSentToBackground(this)) {
                        return;
                    } else {
                        i = new Intent(MainActivity.this, BackGroundActivity.class);
                        startActivity(i);
                        return;
                    }
                }
                try {
                    if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        if (isApplicationSentToBackground(this)) {
                            return;
                        } else {
                            i = new Intent(MainActivity.this, BackGroundActivity.class);
                            startActivity(i);
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e5) {
                    return;
                }
            case R.id.card_icon9:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (isApplicationSentToBackground(this)) {
                        return;
                    } else {
                        i = new Intent(MainActivity.this, MyCreation.class);
                        startActivity(i);
                        return;
                    }
                }
                try {
                    if (checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        if (isApplicationSentToBackground(this)) {
                            return;
                        } else {
                            i = new Intent(MainActivity.this, MyCreation.class);
                            startActivity(i);
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (Exception e6) {
                    return;
                }
        }

    }

    /**
     * Registers the connectivity receiver for CONNECTIVITY_ACTION on API 23 and above; on older
     * releases nothing is registered, and unregisterNetworkChanges then only logs the exception it
     * catches.
     */
    public void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Fits the bitmap inside the target box while keeping its aspect ratio, using the smaller of
     * the two axis ratios. For example, 400x200 into 270x270 gives a scale of min(0.675, 1.35) =
     * 0.675, so 270x135. Casting to int can drop a fraction of a pixel, and a null bitmap throws.
     */
    public Bitmap resizeImageToNewSize(Bitmap originalBitmap, int deviceWidth, int deviceHeight) {
        float scaledWidth;
        float scaledHeight;

        int imageWidth = originalBitmap.getWidth();
        int imageHeight = originalBitmap.getHeight();
        if (imageWidth != deviceWidth || imageHeight != deviceHeight) {
            // Calculate scale.
            float scale = Math.min((float) deviceWidth / imageWidth, (float) deviceHeight / imageHeight);
            scaledHeight = scale * imageHeight;
            scaledWidth = scale * imageWidth;
        } else {
            // Image fits exactly, no scale needed.
            scaledWidth = deviceWidth;
            scaledHeight = deviceHeight;
        }
        return Bitmap.createScaledBitmap(originalBitmap, (int) scaledWidth, (int) scaledHeight, true);
    }

    /**
     * Both the connected broadcast and onDestroy call this, so the receiver may already be gone;
     * the IllegalArgumentException that Android throws for an unregistered receiver is caught and
     * logged.
     */
    public void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
