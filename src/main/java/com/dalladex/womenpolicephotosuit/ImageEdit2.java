/*
 * Runs the photo editor: a cut-out picture is laid over a chosen background, decorated with
 * stickers, text and colour filters, and saved as a PNG or an animated GIF. onCreate reads
 * temp_img.png from the folder named in the "Erase_image" extra and scales it to the screen. It
 * shows the picture on an ImageView that four gesture detectors pan, zoom and rotate, and it
 * builds the background lists from unlocked database rows, bundled drawables and GIF files on
 * storage. Two RecyclerView adapters fill the background and sticker grids. Their clicks change
 * mainImage or add StickerView1 views to imageLayout, and at most one sticker or text sticker
 * shows its controls at a time. Saving draws imageLayout into a bitmap, while rewarded ads decide
 * whether the watermark is removed and start the GIF path, which captures five frames on a worker
 * thread and encodes them.
 */
package com.dalladex.womenpolicephotosuit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most views are fields set once in onCreate, and nearly every handler below reads them without
 * null checks. Any code path that can run before onCreate reaches a view's findViewById, or after
 * onCreate has finished early, has to guard them.
 */
public class ImageEdit2 extends AppCompatActivity implements View.OnTouchListener {

    /**
     * These text-panel buttons are static. They therefore outlive one activity instance and point
     * at the views of the most recent onCreate; the alignment and bold buttons are only assigned
     * inside the successful branch of onCreate.
     */
    public static ImageButton fontChangeButton, opacityButton, shadowButton, rightAlignButton, leftAlignButton, centerAlignButton,
            boldButton, underlineButton;
    public static ImageButton addTextButton, alignmentButton, changeColorButton;

    /**
     * The text sticker whose controls are shown and which every text-panel handler edits. It is
     * static, so onCreate clears it to keep a sticker from an earlier editor from being edited
     * here.
     */
    public static StickerTextView currentTextSticker;

    public static HorizontalScrollView colorScroll, fontScroll, shadowColorScroll;
    public static SeekBar textOpacitySeek, shadowColorSeek;
    public static TextView textLabel, textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, effectLabel, backgroundLabel, stickerLabel, saveLabel;
    public static RelativeLayout seekBarLayout, seekBarLayout1;
    public static LinearLayout modifyTextLayout, formatAlignmentLayout;

    static {
        // Loads the native library when the class is first loaded, before any instance exists. The
        // photofilters Filter.processFilter calls in setEffect run in native code and need it in
        // place first.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Copies of the "TempValue" and "TempValue1" preferences, re-read in onCreate, onStart and
     * onRestart. The suit names they hold decide whether the men and kids sticker row or the w_
     * sticker row is shown.
     */
    public String tempValue, tempValue1;
    public SharedPreferences prefs;
    public final int sdkInt = Build.VERSION.SDK_INT;
    public DialogView_Window textDialog;
    /**
     * Set to true by the GIF save button and to false by the PNG save button. It picks the
     * watermark dialog's message, and after a reward or a "No Thanks" answer it decides whether
     * saveGifImage runs.
     */
    public boolean gifSaveRequested = false;
    /**
     * independenceTab and isGifBackground together choose the list ImageAdapter1 reads. With
     * isGifBackground it reads gifNames and gifUrls, with independenceTab independenceBgUrls, and
     * with neither bgUrls; gifBg, independence_backgroundButton1 and backgroundButton1 set the
     * pair.
     */
    public boolean independenceTab = false;
    /**
     * The underline toggles in the underline listener and in apply_format run only while this is
     * false.
     */
    public boolean isUnderlineLocked = false;
    /**
     * True while mainImage shows a GIF background, whether picked from the grid, from the store
     * result or during GIF frame capture; static backgrounds and colours set it back to false.
     */
    public boolean gifMode = false;
    public boolean isGifBackground = false;
    /**
     * Becomes true once a rewarded ad pays out. From then on the GIF save button calls
     * saveGifImage directly instead of showing the watermark dialog again.
     */
    public boolean rewardEarned = false;
    public InterstitialAd interstitialAd;
    public ImageEdit2 activity;
    public FrameLayout adContainer1, adContainer2;
    public AdView banner1, banner2;
    public ProgressDialog waitDialog;
    ProgressDialog progress;
    /**
     * frameIndex doubles as the loop counter of the capture thread in saveGifImage. gifProgress is
     * reset there to 0 for GifProgressTask, which counts it toward 100.
     */
    public int frameIndex, gifProgress = 0;
    public int pendingCount;
    public String stickerCategory = null;
    public File[] listFile;
    public Typeface currentTypeface = Typeface.DEFAULT;
    public TextView bgImageText, appNameText;
    public String gifPath, gifFilePath, selectedGifPath, currentPath;
    /**
     * stickers holds the StickerView1 views in the order they were added; onTop moves one to the
     * end and deletion removes it. Its size follows Booleanclass.selectedStickerIndex, which caps
     * the count at 10.
     */
    public ArrayList stickers, extraList;
    /**
     * Written by the capture runnables on the UI thread and read by makeGif on the capture worker
     * thread. The one-second sleep between posts keeps the two from overlapping.
     */
    public final ArrayList<Bitmap> gifFrames = new ArrayList<>();
    /**
     * sourceBitmap is the screen-fitted picture and the unfiltered base for every effect.
     * effectSourceBitmap is redrawn from it before each filter, filteredBitmap keeps the last
     * result, and baseBitmap starts as the full-size decode and is then replaced by each filter
     * result.
     */
    public Bitmap baseBitmap = null, filteredBitmap = null, effectSourceBitmap = null, sourceBitmap = null;
    public int screenWidth, screenHeight;
    public Bitmap frontBitmap, stickerBitmap, pickedBitmap, spareBitmap;
    public ImageButton saveButton, cancelWatermarkButton, bgColorButton, selectedEffectButton, bgGalleryButton, stickerButton,
            bgBackButton, backgroundButton, effectButton;
    public Button removeWatermarkButton;
    public TextView bgColorText, bgGalleryText;
    public ImageView frontScreenView, previewImage, mainImage;
    public RelativeLayout imageLayout, gridLayout, cropLayout, stickerGridLayout, exitDialogLayout, saveDialogLayout, topLayout, bgImageLayout,
            watermarkLayout;
    public Button yesButton, noButton, indepCatButton1, catButton1, catButton2, catButton3, catButton4, catButton5, catButton6, catButton7, catButton8,
            wCatButton1, wCatButton2, wCatButton4, wCatButton5, wCatButton6, wCatButton7, wCatButton8, gifSaveButton, pngSaveButton;
    public CircleButton shadowColorButton, colorButton;
    public CropImageView cropImageView;
    public MyDataBase database;
    public LinearLayout bgLayout;
    public AdLoader adLoader;
    public NativeAd nativeAd;
    public HorizontalScrollView bottomScroll;
    /**
     * The four detectors are created in RotatePanZoomHair and fed every touch on imgView3 by
     * onTouch. Their listeners update mScaleFactor, mRotationDegrees and the focus point, which
     * onTouch then turns into mMatrix.
     */
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private ShoveGestureDetector mShoveDetector;
    /**
     * Gesture state that survives between touches. Rotation is in degrees around the centre of the
     * scaled image, and the focus is the screen point where that centre is placed.
     */
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * The bitmap's width and height as passed to RotatePanZoomHair. They are needed to centre the
     * image at any scale, because the matrix works in unscaled bitmap pixels.
     */
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Opacity kept by the shove gesture, from 0 to 255; onTouch does not read it when building the
     * matrix.
     */
    private int mAlpha = 255;
    public GridLayoutManager bgLayoutManager, stickerLayoutManager;
    /**
     * The same decoration settings are used for both grids and match the three columns of their
     * GridLayoutManagers. A change here alone leaves the spacing and the column count out of step.
     */
    public final int spanCount = 3;
    public final int spacing = 5;
    public final boolean includeEdge = true;
    public ImageAdapter1 bgAdapter;
    public ImageAdapter stickerAdapter;
    public RecyclerView bgGridView, stickerGridView;
    /**
     * shadowRadius is copied from the shadow seek bar and reused by applyShadowColor, so a colour
     * picked afterwards keeps the chosen radius. defaultTextSize mirrors the size seek bar, with 0
     * turned into 10.
     */
    public int shadowRadius = 0, defaultTextSize = 10;
    public Cursor cursor;
    private RewardedInterstitialAd mRewardedVideoAd, mRewardedVideoAd2;
    Timer timer;
    /**
     * Built as the unlocked database URLs first, then the URIs for back_70 down to back_1. A grid
     * position indexes this list directly, so a change of order moves which background each cell
     * opens.
     */
    public final ArrayList<String> bgUrls = new ArrayList();
    /**
     * Filled once in onCreate with independance_bg_1 to independance_bg_10. onRestart neither
     * clears nor refills it, so it never holds duplicates.
     */
    public final ArrayList<String> independenceBgUrls = new ArrayList();
    /**
     * unlockPositions comes from database.getLockPos, and unlockUrls has one URL per row returned
     * by getShowBGUrl for each of those positions; getUnlockUrl rebuilds the second list from the
     * first.
     */
    public final ArrayList<String> unlockUrls = new ArrayList();
    public final ArrayList<Integer> unlockPositions = new ArrayList();
    /**
     * Parallel lists filled by getImage, where index i of both describes the same GIF file;
     * ImageAdapter1 shows the thumbnail by name and opens the file by its URL.
     */
    public final ArrayList<String> gifUrls = new ArrayList();
    public final ArrayList<String> gifNames = new ArrayList();
    public final String logTag = "ImageEdit2";
    public Uri savedUri;
    /**
     * Kept only so it can be written to and read from the saved instance state under "picUri".
     */
    private Uri selectedImageUri = null;
    public final Handler handler = new Handler();
    /**
     * Rebuilt from scratch on every touch in onTouch, so it never gathers rounding error from
     * earlier events.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * 1 draws the bitmap at its own size. ScaleListener keeps the value between 0.2 and 10.
     */
    private float mScaleFactor = 1.f;

    //to select background image from gallery
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // Handles the result of the system gallery picker that openGallery starts; it
                // loads the chosen picture into the crop screen.
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The gallery button's highlight is cleared whatever the result, so a
                    // cancelled pick also leaves the button in its normal state.
                    bgGalleryButton.setBackgroundColor(0);
                    bgGalleryButton.setColorFilter(Color.parseColor("#00ffffff"));
                    bgGalleryText.setTextColor(Color.parseColor("#ffffff"));

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The shared ConstantValues flag is raised at once on success, but on
                        // cancel it is only cleared 1500 ms later.
                        ConstantValues.mIntersterialAd_showing = true;

                        // There are no request codes
                        Intent intent = result.getData();
                        if (intent != null) {
                            Uri bgImgUri = intent.getData();
                            if (bgImgUri != null) {
                                try {
                                    // A failed open only prints the stack trace and leaves
                                    // imageStream null; any exception thrown further down shows
                                    // the "Incompatible image" toast and skips the rest of the
                                    // setup.
                                    InputStream imageStream = null;

                                    try {
                                        imageStream = getContentResolver().openInputStream(
                                                bgImgUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    pickedBitmap = BitmapFactory.decodeStream(imageStream);
                                    if (imageStream != null) imageStream.close();
                                    cropLayout.setVisibility(View.VISIBLE);

                                    // height is the screen height minus 120 dp. For example a 1080
                                    // x 1920 screen at density 3 gives 1920 - 360 = 1560, so the
                                    // crop frame ratio is 1080 : 1560.
                                    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                                    int screenWidth = displaymetrics.widthPixels;
                                    int screenHeight = displaymetrics.heightPixels;
                                    int dpHeight = 120;
                                    float density = getResources().getDisplayMetrics().density;
                                    int height = (int) (screenHeight - (dpHeight * density));
                                    // The picked bitmap is scaled to fit the whole screen, keeping
                                    // its shape, and the crop view is sized to that bitmap before
                                    // the ratio is set.
                                    pickedBitmap = resizeImageToNewSize(pickedBitmap, screenWidth, screenHeight);
                                    if (pickedBitmap != null) {
                                        cropImageView.getLayoutParams().width = pickedBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = pickedBitmap.getHeight();
                                        cropImageView.setImageBitmap(pickedBitmap);
                                        // The ratio is given with the fixed-ratio flag off, and
                                        // 300 ms later the posted runnable turns it on; the order
                                        // of these calls is kept as written.
                                        cropImageView.setAspectRatio(screenWidth, height);
                                        cropImageView.setFixedAspectRatio(false);
                                    }
                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            cropImageView.setFixedAspectRatio(true);
                                        }
                                    }, 300);
                                } catch (Exception e) {
                                    Toast.makeText(ImageEdit2.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                        // On cancel nothing is loaded, and only the shared flag is reset after the
                        // delay.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ConstantValues.mIntersterialAd_showing = false;
                            }
                        }, 1500);
                    }

                }
            });

    //to select finalize background image
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                // Handles results from the background store. It shows a GIF through Glide or a
                // still image through Picasso in mainImage and returns from the grid to the top
                // bar.
                @Override
                public void onActivityResult(ActivityResult result) {
                    bgGalleryButton.setBackgroundColor(0);
                    bgGalleryButton.setColorFilter(Color.parseColor("#00ffffff"));
                    bgGalleryText.setTextColor(Color.parseColor("#ffffff"));

                    // Result codes 33 and 36 are custom codes returned by BackGroundActivity. Code 33
                    // carries a GIF file path in "imagePath", and code 36 carries a static image
                    // in "imagePosition".
                    if (result.getResultCode() == 33) {
                        ConstantValues.mIntersterialAd_showing = true;

                        // There are no request codes
                        Intent intent = result.getData();
                        if (intent != null) {
                            String fileName = intent.getStringExtra("imagePath");
                            mainImage.setColorFilter(Color.TRANSPARENT);
                            // Glide loads the file path with the RESOURCE disk cache strategy and
                            // plays an animated GIF in place. The colour filter is cleared first
                            // so that a colour chosen in bgButton2 no longer tints the new
                            // background.
                            Glide.with(ImageEdit2.this).load(fileName).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mainImage);
                            gifMode = true;
                            topLayout.setVisibility(View.VISIBLE);
                            gridLayout.setVisibility(View.INVISIBLE);
                            // getImage is run again so that a GIF just downloaded in the store
                            // appears in gifUrls before the grid is refreshed.
                            getImage();
                            // ImageAdapter1 fixes its item count when it is built, so this call
                            // only rebinds the existing cells; a grid with more GIFs needs a new
                            // adapter, as gifBg and onRestart create.
                            bgAdapter.notifyDataSetChanged();
                        }
                    } else if (result.getResultCode() == 36) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String fileName = intent.getStringExtra("imagePosition");
                            mainImage.setColorFilter(Color.TRANSPARENT);
                            // Picasso's fit() waits until mainImage has been measured and then
                            // decodes at that size; centerInside keeps the whole picture visible
                            // without cropping.
                            Picasso.get().load(fileName).fit().centerInside().into(mainImage);
                            gifMode = false;
                            topLayout.setVisibility(View.VISIBLE);
                            gridLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

    /**
     * Works out the banner width in dp from the display width. For example 1080 px at density 2.75
     * gives 392 dp, which is passed to the adaptive anchored banner size for the current
     * orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public static Uri getUrl(int id) {
        return Uri.parse("android.resource://com.dalladex.womenpolicephotosuit/" + id);
    }

    /**
     * The size has to be set on the AdView before loadAd, because an AdView cannot load without a
     * size.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        banner1.setAdSize(adSize);

        // Load the adView with the ad request.
        banner1.loadAd(adRequest);
    }

    /**
     * Same steps as loadBanner for the second banner container.
     */
    private void loadBanner2() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        banner2.setAdSize(adSize);

        // Load the adView with the ad request.
        banner2.loadAd(adRequest);
    }

    /**
     * Fills the first of two rewarded slots. A failed load leaves the slot null, which makes
     * showRewardVideo try the second slot or report that no ad is ready.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this, getResources().getString(R.string.bg_rewarded_ad1),
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                        mRewardedVideoAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        mRewardedVideoAd = null;
                    }
                });
    }

    /**
     * Fills the second rewarded slot from a different ad unit string; showRewardVideo uses it only
     * when the first slot is empty.
     */
    private void loadRewardedVideoAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this, getResources().getString(R.string.bg_rewarded_ad2),
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
                        mRewardedVideoAd2 = rewardedAd;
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
     * Decodes drawable id into stickerBitmap, overwriting the field on each call, and wraps it in
     * a StickerView1 sized to imageLayout. The view is added only while fewer than 10 stickers are
     * counted; at 10 the view is built but never attached, and the sticker button highlight is
     * cleared.
     */
    void addStickerView(int id) {
        final StickerView1 stickerView = new StickerView1(this);
        stickerBitmap = BitmapFactory.decodeResource(getResources(), id);
        stickerView.setBitmap(stickerBitmap, imageLayout.getWidth(), imageLayout.getHeight());
        stickerView.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                stickerButton.setColorFilter(Color.parseColor("#ffffff"));
                stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                // Deleting removes the view from both the layout and the list and lowers the
                // shared count, so one more sticker can be added afterwards.
                imageLayout.removeView(stickerView);
                stickers.remove(stickerView);
                Booleanclass.selectedStickerIndex--;
            }

            @Override
            public void onEdit(StickerView1 stickerView) {
                // Editing a sticker takes focus from the text sticker and from the previous image
                // sticker, then hides the bottom panels and clears every text-panel highlight.
                // currentSticker is not null here, because setCurrentEdit ran when this sticker
                // was added.
                if (currentTextSticker != null) {
                    currentTextSticker.setControlItemsHidden(true);
                }
                currentSticker.setInEdit(false);
                currentSticker = stickerView;
                stickerView.setInEdit(true);
                bgLayout.setVisibility(View.INVISIBLE);
                bottomScroll.setVisibility(View.INVISIBLE);

                //reset all color button for text sticker
                textLabel1.setTextColor(Color.parseColor("#ffffff"));
                textLabel2.setTextColor(Color.parseColor("#ffffff"));
                textLabel3.setTextColor(Color.parseColor("#ffffff"));
                textLabel4.setTextColor(Color.parseColor("#ffffff"));
                textLabel5.setTextColor(Color.parseColor("#ffffff"));
                shadowButton.setBackgroundColor(0);
                shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                changeColorButton.setBackgroundColor(0);
                changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                opacityButton.setBackgroundColor(0);
                opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                fontChangeButton.setBackgroundColor(0);
                fontChangeButton.setColorFilter(Color.TRANSPARENT);
                alignmentButton.setBackgroundColor(0);
                alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                rightAlignButton.setColorFilter(Color.TRANSPARENT);
                leftAlignButton.setColorFilter(Color.TRANSPARENT);
                centerAlignButton.setColorFilter(Color.TRANSPARENT);
                boldButton.setColorFilter(Color.TRANSPARENT);
                underlineButton.setColorFilter(Color.TRANSPARENT);
                effectButton.setBackgroundColor(0);
                effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                addTextButton.setBackgroundColor(0);
                addTextButton.setColorFilter(Color.parseColor("#00ffffff"));

                //reset other button
                backgroundButton.setBackgroundColor(0);
                backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
                effectLabel.setTextColor(Color.parseColor("#ffffff"));
                textLabel.setTextColor(Color.parseColor("#ffffff"));
                backgroundLabel.setTextColor(Color.parseColor("#ffffff"));
                shadowColorButton.setBackgroundColor(0);
                colorButton.setBackgroundColor(0);
                selectedEffectButton.setBackgroundColor(0);

                formatAlignmentLayout.setVisibility(View.INVISIBLE);
                modifyTextLayout.setVisibility(View.INVISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                seekBarLayout.setVisibility(View.INVISIBLE);
                textOpacitySeek.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                shadowColorScroll.setVisibility(View.INVISIBLE);
                shadowColorSeek.setVisibility(View.INVISIBLE);
                seekBarLayout1.setVisibility(View.INVISIBLE);
                selectedEffectButton.setBackgroundColor(0);
            }

            @Override
            public void onRotate(StickerView1 stickerView) {
                // Moves edit focus like onEdit, and bringToFront makes this sticker draw above the
                // others in imageLayout.
                currentSticker.setInEdit(false);
                currentSticker = stickerView;
                stickerView.setInEdit(true);
                currentSticker.bringToFront();
            }

            @Override
            public void onTop(StickerView1 stickerView) {
                // Only the list order changes here, not the drawing order. For example [A, B, C]
                // with onTop(A) becomes [B, C, A], and onTop(C) returns at once because C is
                // already last.
                int position = stickers.indexOf(stickerView);
                if (position == stickers.size() - 1) {
                    return;
                }

                StickerView1 stickerTemp = (StickerView1) stickers.remove(position);
                stickers.add(stickers.size(), stickerTemp);
            }
        });
        // Each sticker view fills the whole imageLayout and draws its bitmap inside that area, so
        // a touch anywhere on the picture reaches the topmost sticker first.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Booleanclass.selectedStickerIndex is the shared sticker count; it is reset to 0 in
        // onCreate, raised here and lowered on delete.
        if (Booleanclass.selectedStickerIndex == 10) {
            Toast.makeText(ImageEdit2.this, "Please remove some stickers to add new ones!", Toast.LENGTH_SHORT).show();
            stickerButton.setColorFilter(Color.parseColor("#ffffff"));
            stickerLabel.setTextColor(Color.parseColor("#ffffff"));
        } else {
            imageLayout.addView(stickerView, layoutParams);
            Booleanclass.selectedStickerIndex++;
            stickers.add(stickerView);
            setCurrentEdit(stickerView);
        }
    }

    public StickerView1 currentSticker;

    /**
     * Keeps only one set of controls on screen: the text sticker's controls are hidden and the old
     * image sticker leaves edit mode before the new one enters it.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (currentTextSticker != null) {
            currentTextSticker.setControlItemsHidden(true);
        }
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * The text-sticker counterpart of setCurrentEdit. It hides any other controls, then shows the
     * controls of the given text sticker and makes it current.
     */
    void setCurrentEdit1(StickerTextView stickerview) {
        if (currentTextSticker != null) {
            currentTextSticker.setControlItemsHidden(true);
        }
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentTextSticker = stickerview;
        stickerview.setControlItemsHidden(false);
    }

    /**
     * Updates the text panel to match currentTextSticker. Alignment 1, 2 and 3 highlight left,
     * centre and right, and any other value leaves all three plain; underline is highlighted when
     * getUnderlineFind() returns 0, and bold when getFonttype() is true.
     */
    public void AlignmentsSetOriginal() {
        rightAlignButton.setColorFilter(Color.TRANSPARENT);
        centerAlignButton.setColorFilter(Color.TRANSPARENT);
        leftAlignButton.setColorFilter(Color.TRANSPARENT);
        switch (currentTextSticker.getAllignmentIntValue()) {
            case 1:
                leftAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
                break;

            case 2:
                centerAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
                break;

            case 3:
                rightAlignButton.setColorFilter(Color.parseColor("#03A9F4"));
                break;
            default:
                rightAlignButton.setColorFilter(Color.TRANSPARENT);
                centerAlignButton.setColorFilter(Color.TRANSPARENT);
                leftAlignButton.setColorFilter(Color.TRANSPARENT);
                break;
        }
        if (currentTextSticker != null) {
            // currentTypeface is taken from the sticker here, because the bold toggle compares the
            // sticker's typeface with this field by reference.
            currentTypeface = currentTextSticker.getTypefaceFonts();
            if (currentTextSticker.getUnderlineFind() == 0) {
                underlineButton.setColorFilter(Color.parseColor("#03A9F4"));
            } else {
                underlineButton.setColorFilter(Color.TRANSPARENT);
            }

            if (currentTextSticker.getFonttype()) {
                boldButton.setColorFilter(Color.parseColor("#03A9F4"));
            } else {
                boldButton.setColorFilter(Color.TRANSPARENT);
            }

            // The size is cut to an int, so for example 24.7 shows as 24. setProgress also calls
            // the listener set in onCreate, which ignores fromUser and writes the value back into
            // the sticker, turning 0 into 10.
            textOpacitySeek.setProgress((int) currentTextSticker.getTextSize());

            shadowColorSeek.setProgress(currentTextSticker.getShadowWidth());
        }
    }

    /**
     * Resets the preview to sourceBitmap and draws its drawable into a fresh ARGB_8888 bitmap of
     * the drawable's intrinsic size. Every effect starts from this copy, so filters never pile up
     * on one another; each call allocates a new bitmap.
     */
    public void GetOrizinalImage() {
        previewImage.setImageBitmap(sourceBitmap);
        Drawable drawable = previewImage.getDrawable();
        effectSourceBitmap = Bitmap.createBitmap((drawable.getIntrinsicWidth()), (drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(effectSourceBitmap);
        drawable.draw(canvas1);
    }

    /**
     * Swaps in a new sticker adapter on the UI thread. The adapter builds resource names from
     * imageName plus a number, so ("weapons_", 23) shows weapons_1 to weapons_23; imageLayout is
     * looked up again here.
     */
    public void LoadImages(String imagePrefix, String imageName, int totalImages) {
        stickerGridLayout.setVisibility(View.VISIBLE);
        imageLayout = findViewById(R.id.imageLayout);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stickerAdapter = new ImageAdapter(ImageEdit2.this, totalImages, imageName);
                stickerGridView.setAdapter(stickerAdapter);
                stickerAdapter.notifyDataSetChanged();
                stickerGridView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Centres the bitmap of size i x i2 in imgView3. The matrix scales it by mScaleFactor and then
     * shifts it so the scaled centre lands on the focus point. For 1080 x 1440 at scale 1 the
     * shift is (0, 0); at scale 2 it is (540 - 1080, 720 - 1440) = (-540, -720).
     */
    public void RotatePanZoomHair(int i, int i2) {
        ImageView imageView = null;
        mMatrix.reset();

        mFocusX = i / 2.0f;
        mFocusY = i2 / 2.0f;

        imageView = findViewById(R.id.imgView3);

        mImageWidth = i;
        mImageHeight = i2;
        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);

        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor / 2f),
                mFocusY - (mImageHeight * mScaleFactor / 2f));
        imageView.setImageMatrix(mMatrix);
        // The touch listener is set before the detectors exist, but both happen in one synchronous
        // call, so no touch can reach onTouch while the detectors are still null.
        imageView.setOnTouchListener(this);


        mScaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        mRotateDetector = new RotateGestureDetector(this, new RotateListener());
        mMoveDetector = new MoveGestureDetector(this, new MoveListener());
        mShoveDetector = new ShoveGestureDetector(this, new ShoveListener());
    }

    /**
     * Loads a native ad into fl_adplaceholder2. When a new ad arrives, any earlier ad is destroyed
     * before the field is replaced, the front-screen image is cleared and the placeholder's
     * children are swapped for the new ad view.
     */
    public void BackPressAdmobNativeAddLoad() {
        AdLoader.Builder builder = new AdLoader.Builder(ImageEdit2.this, getString(R.string.backpress_admob_native_ad));

        adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                if (!adLoader.isLoading()) {
                    if (ImageEdit2.this.nativeAd != null) {
                        ImageEdit2.this.nativeAd.destroy();

                    }
                    ImageEdit2.this.nativeAd = nativeAd;

                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder2);
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified_layout, null);
                    if (ImageEdit2.this.nativeAd != null) {
                        if (frameLayout != null) {
                            frontScreenView.setImageBitmap(null);
                            // The PopulateUnifiedNativeAdView constructor is given the ad and the
                            // inflated view; the object is not kept after this call.
                            new PopulateUnifiedNativeAdView(nativeAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);

                        }
                    }
                }
            }

        })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // The native ad loader only starts here. Nothing is shown until onNativeAdLoaded runs, and
        // a failed load leaves the placeholder as it was.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //to set background color
    public void bgButton2(View v) {

        //change background color
        bgColorButton.setBackgroundColor(0);
        // The colour button is highlighted while the picker is open; the posted runnable below
        // clears the highlight after 500 ms, whether or not the dialog is still open.
        bgColorButton.setColorFilter(Color.parseColor("#03A9F4"));
        bgColorText.setTextColor(Color.parseColor("#03A9F4"));
        // The picker opens at opaque red with the flower wheel. Only "ok" changes the picture: the
        // background becomes the transparent drawable with the picked colour as its colour filter,
        // and GIF mode ends.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(0xffff0000)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mainImage.setImageResource(R.drawable.transparent);
                        mainImage.setColorFilter(selectedColor);
                        gifMode = false;
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bgColorButton.setBackgroundColor(0);
                bgColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                bgColorText.setTextColor(Color.parseColor("#ffffff"));
            }
        }, 500);

    }

    /**
     * Builds the path Pictures/PoliceSuit/imgName under external storage and returns that same
     * string whether or not a MediaStore row contains it; the query only decides whether the
     * method returns during the loop or after it.
     */
    public String getAppPicturePath(String imgName) {
        String picPath = Environment.getExternalStorageDirectory() + "/Pictures/PoliceSuit/" + imgName;
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path.contains(picPath)) {
                    return picPath;

                }

            }
        } catch (Exception e) {
        }
        return picPath;

    }

    /**
     * Rebuilds gifUrls and gifNames from the Police folder. That folder is under the external
     * storage root on KitKat and older, and under the app's external files directory otherwise. If
     * the folder does not exist both lists stay empty.
     */
    public void getImage() {
        gifUrls.clear();
        gifNames.clear();
        File file;
        if (sdkInt <= Build.VERSION_CODES.KITKAT) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/Police/");
        } else {
            file = new File(getExternalFilesDir(null).getAbsolutePath() + "/Police/");
        }

        if (!file.isDirectory()) {
            return;
        }


        listFile = file.listFiles();
        // Files are sorted by last-modified time, newest first, so a GIF downloaded most recently
        // appears at the top of the GIF grid.
        Arrays.sort(listFile, new Comparator<File>() {
            public int compare(File file, File file2) {
                return Long.compare(file2.lastModified(), file.lastModified());
            }
        });

        for (int i = 0; i < this.listFile.length; i++) {
            // currentPath ends as the path of the last file examined. ImageAdapter1 later checks
            // it for "sdcard0" to choose the root folder when a GIF cell is clicked.
            currentPath = this.listFile[i].getAbsolutePath();
            if (currentPath.contains("sdcard0")) {
                if (currentPath.contains("police_")) {
                    // The substring offsets are fixed character positions in the absolute path:
                    // this branch strips a 24-character directory prefix, so any change to the
                    // storage root or the "/Police/" folder shifts them.
                    gifUrls.add(currentPath.substring(24));
                    // For /storage/sdcard0/Police/police_7.gif, substring(24) is police_7.gif and
                    // substring(31, 33) is "7.", which becomes "7"; police_12.gif gives "12".
                    gifNames.add(currentPath.substring(31, 33).replace(".", ""));
                }
            } else {
                if (currentPath.contains("police_")) {
                    // The name is taken from the file itself, e.g. "police_7.gif" and "7".
                    gifUrls.add(this.listFile[i].getName());
                    gifNames.add(this.listFile[i].getName().replace("police_", "").replace(".gif", ""));
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar has to be removed before setContentView; the fullscreen flag is set on
        // both sides of that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_edit2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        ConstantValues.mIntersterialAd_showing = false;
        RelativeLayout rel_laoad_Anim = findViewById(R.id.rel_lottie_ad);

        boolean isAppBackground = isApplicationSentToBackground(getApplicationContext());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ads are loaded only when the stored "consent" flag is true. When the consent preferences
        // have not been set up, an AdmobConsent is built with this activity instead.
        if (AdmobConsent.sharedPreferences_consent != null) {
            boolean isConsentAvailable = AdmobConsent.sharedPreferences_consent.getBoolean("consent", false);
            if (isConsentAvailable) {
                loadRewardedVideoAd();
                loadRewardedVideoAd2();

                //       create banner
                adContainer1 = findViewById(R.id.ad_view_container);
                banner1 = new AdView(this);
                banner1.setAdUnitId(getString(R.string.caricature_banner_ad));
                adContainer1.addView(banner1);
                loadBanner();
                adContainer2 = findViewById(R.id.ad_view_container2);
                banner2 = new AdView(this);
                banner2.setAdUnitId(getString(R.string.imageEdit_banner_ad2));
                adContainer2.addView(banner2);
                loadBanner2();

                BackPressAdmobNativeAddLoad();
            }
        } else {
            AdmobConsent admobConsent = new AdmobConsent(this);
        }

        // unlockPositions has to be filled here, before getUnlockUrl runs further down, because
        // getUnlockUrl reads only that list.
        database = new MyDataBase(this);
        getUnlockPostion();

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tempValue = prefs.getString("TempValue", "");
        tempValue1 = prefs.getString("TempValue1", "");
        //init layout

        previewImage = findViewById(R.id.imgView3);
        appNameText = findViewById(R.id.appname22);
        watermarkLayout = findViewById(R.id.watermarkLayout);

//        setting appName in watermark
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
        appNameText.setTypeface(typeFace);

        appNameText.setTextColor(getResources().getColor(R.color.white));

        removeWatermarkButton = findViewById(R.id.removewatermarkbutton);
        cancelWatermarkButton = findViewById(R.id.tempcancelwatermark);

        bgLayout = findViewById(R.id.imagebglayout);
        bottomScroll = findViewById(R.id.horizontalScrollView3);
        backgroundButton = findViewById(R.id.background);
        stickerButton = findViewById(R.id.sticker);
        ImageButton flipButton = findViewById(R.id.flip);
        effectButton = findViewById(R.id.effect);
        addTextButton = findViewById(R.id.addText);
        saveButton = findViewById(R.id.save);
        mainImage = findViewById(R.id.imgView4);
        ImageButton bg = findViewById(R.id.backgroundImage1);
        TextView bgText = findViewById(R.id.backgroundImage1Text);
        bgColorButton = findViewById(R.id.backgroundColor);
        bgColorText = findViewById(R.id.backgroundColorText);
        bgGalleryButton = findViewById(R.id.backgroundGallery);
        bgGalleryText = findViewById(R.id.backgroundGalleryText);
        bgGridView = findViewById(R.id.gridview2);
        bgLayoutManager = new GridLayoutManager(ImageEdit2.this, 3);
        stickerLayoutManager = new GridLayoutManager(ImageEdit2.this, 3);
        bgGridView.setLayoutManager(bgLayoutManager);
        bgGridView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        stickerGridView = findViewById(R.id.stickergridview1);
        stickerGridView.setLayoutManager(stickerLayoutManager);
        stickerGridView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        gridLayout = findViewById(R.id.gridViewlayout);
        gridLayout.setVisibility(View.INVISIBLE);
        stickerGridLayout = findViewById(R.id.stickergridViewlayout);
        topLayout = findViewById(R.id.top);
        bgBackButton = findViewById(R.id.bgbackButton);
        imageLayout = findViewById(R.id.imageLayout);
        backgroundLabel = findViewById(R.id.backgroundText);
        stickerLabel = findViewById(R.id.stickerText);
        effectLabel = findViewById(R.id.effectText);
        textLabel = findViewById(R.id.textText);
        saveLabel = findViewById(R.id.saveText);
        indepCatButton1 = findViewById(R.id.independence_stickercat1);
        catButton1 = findViewById(R.id.stickercat1);
        catButton2 = findViewById(R.id.stickercat2);
        catButton3 = findViewById(R.id.stickercat3);
        catButton4 = findViewById(R.id.stickercat4);
        catButton5 = findViewById(R.id.stickercat5);
        catButton6 = findViewById(R.id.stickercat6);
        catButton7 = findViewById(R.id.stickercat7);
        catButton8 = findViewById(R.id.stickercat8);
        wCatButton1 = findViewById(R.id.w_stickercat1);
        wCatButton2 = findViewById(R.id.w_stickercat2);
        wCatButton4 = findViewById(R.id.w_stickercat4);
        wCatButton5 = findViewById(R.id.w_stickercat5);
        wCatButton6 = findViewById(R.id.w_stickercat6);
        wCatButton7 = findViewById(R.id.w_stickercat7);
        wCatButton8 = findViewById(R.id.w_stickercat8);
        modifyTextLayout = findViewById(R.id.linear_modifytextButton);
        alignmentButton = findViewById(R.id.font_alligment);
        changeColorButton = findViewById(R.id.changeColor);
        fontChangeButton = findViewById(R.id.font_changing);
        opacityButton = findViewById(R.id.seek_opacityId);
        shadowButton = findViewById(R.id.shadow_btnID);
        textLabel1 = findViewById(R.id.text1);
        textLabel2 = findViewById(R.id.text2);
        textLabel3 = findViewById(R.id.text3);
        textLabel4 = findViewById(R.id.text4);
        textLabel5 = findViewById(R.id.text5);
        selectedEffectButton = findViewById(R.id.effectimage1);
        // The sticker count is static, so it is reset here to match the empty imageLayout of this
        // new screen.
        Booleanclass.selectedStickerIndex = 0;
        // A text sticker of an earlier editor is not on this picture.
        currentTextSticker = null;


        activity = ImageEdit2.this;

        // A dialog where we can change text,font color and size of the text
        textDialog = new DialogView_Window(activity);

        seekBarLayout = findViewById(R.id.relative_seekbar);
        seekBarLayout1 = findViewById(R.id.relative_seekbar1);
        textLabel1 = findViewById(R.id.text1);
        textLabel2 = findViewById(R.id.text2);
        textLabel3 = findViewById(R.id.text3);
        textLabel4 = findViewById(R.id.text4);
        textLabel5 = findViewById(R.id.text5);
        textOpacitySeek = findViewById(R.id.textOpacoty_seek);
        shadowColorSeek = findViewById(R.id.seek_shadowColor);
        colorScroll = findViewById(R.id.color_test);
        fontScroll = findViewById(R.id.font_test);
        shadowColorScroll = findViewById(R.id.shadow_color_test);
        formatAlignmentLayout = findViewById(R.id.format_allignment);
        LinearLayout buttonlayout = findViewById(R.id.buttonlayout2);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        exitDialogLayout = findViewById(R.id.DialogBoxLayout);
        shadowColorButton = findViewById(R.id.shadow_color1);
        colorButton = findViewById(R.id.color1_indian_red);
        shadowColorButton.setBackgroundColor(0);
        colorButton.setBackgroundColor(0);
        exitDialogLayout.setVisibility(View.INVISIBLE);
        stickers = new ArrayList();
        extraList = new ArrayList();
        // The front-screen image is scaled to fit the display and covers the editor; the native ad
        // callback later clears it.
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = (int) displaymetrics.widthPixels;
        screenHeight = (int) displaymetrics.heightPixels;
        frontScreenView = findViewById(R.id.front_screen);
        frontBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen);
        frontBitmap = resizeImageToNewSize(frontBitmap, screenWidth, screenHeight);
        frontScreenView.setImageBitmap(frontBitmap);


//        save dialog
        saveDialogLayout = findViewById(R.id.SaveDialogBoxLayout);
        saveDialogLayout.setVisibility(View.INVISIBLE);
        gifSaveButton = findViewById(R.id.gifSaveButton);
        pngSaveButton = findViewById(R.id.pngSaveButton);
        bgImageText = findViewById(R.id.bgImagetext);

        bgImageLayout = findViewById(R.id.bgImageTextLayout);
        bgImageLayout.setVisibility(View.GONE);

//        blink text
        Animation animation_blink_toptext = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        bgImageText.startAnimation(animation_blink_toptext);

        // Without a reward the GIF save first asks about watermark removal, and both answers of
        // that dialog lead to saveGifImage because gifSaveRequested is now true.
        gifSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifSaveRequested = true;
                if (rewardEarned) {
                    saveGifImage();
                } else {
                    showwatermarkRemoval();
                }
            }
        });

        removeWatermarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showwatermarkRemoval();
            }
        });

        // The PNG path clears gifSaveRequested, so that a reward earned later does not also start
        // a GIF save.
        pngSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifSaveRequested = false;
                saveImage(v);
            }
        });

        // The extra names a folder, and the picture is always read from temp_img.png inside it. A
        // failed read leaves sourceBitmap null, so resizeImageToNewSize and the check below both
        // end the activity and the setup in the else block is skipped.
        String image_path = getIntent().getStringExtra("Erase_image");

        try {
            File imgFile = new File(image_path, "temp_img.png");
            FileInputStream imgStream = new FileInputStream(imgFile);
            sourceBitmap = BitmapFactory.decodeStream(imgStream);
            imgStream.close();
        } catch (Exception e) {
            Toast.makeText(this, "Incompatible Image", Toast.LENGTH_SHORT).show();
            finish();
        }
        // baseBitmap keeps the full-size decode while sourceBitmap becomes the screen-fitted copy.
        // For example 3000 x 4000 on a 1080 x 1920 screen uses the smaller ratio, 0.36, and gives
        // 1080 x 1440.
        baseBitmap = sourceBitmap;
        sourceBitmap = resizeImageToNewSize(sourceBitmap, screenWidth, screenHeight);
        previewImage.setImageBitmap(sourceBitmap);

        if (sourceBitmap == null) {
            super.finish();
        } else {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            // The matrix is centred on the scaled bitmap's own size, not on the screen size.
            RotatePanZoomHair(sourceBitmap.getWidth(), sourceBitmap.getHeight());

            bgLayout.setVisibility(View.INVISIBLE);
            stickerGridLayout.setVisibility(View.INVISIBLE);

            cropLayout = findViewById(R.id.Crop_Activity);
            cropLayout.setVisibility(View.INVISIBLE);
            cropImageView = findViewById(R.id.CropImageView);

            getUnlockUrl();

            // Unlocked backgrounds come first in bgUrls, followed by the bundled back_70 down to
            // back_1. getIdentifier returns 0 for a missing name, which would give a URI ending in
            // /0.
            for (int i1 = 0; i1 < unlockUrls.size(); i1++) {
                bgUrls.add(unlockUrls.get(i1));
            }
            for (int j = 70; j >= 1; j--) {
                String res = getURLForResource(activity.getResources().getIdentifier("back_" + j,
                        "drawable", activity.getPackageName()));
                bgUrls.add(res);
            }
            // The independence list is built only here, in ascending order, from independance_bg_1
            // to independance_bg_10.
            for (int i = 1; i <= 10; i++) {
                String res = getURLForResource(activity.getResources().getIdentifier("independance_bg_" + i,
                        "drawable", activity.getPackageName()));
                independenceBgUrls.add(res);
            }
            // Reads the GIF folder so the GIF grid has names and paths before it is first opened.
            getImage();

            findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(R.id.rotate).invalidate();
                }
            });

//            done button
            findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // On Lollipop and newer, the second banner container is hidden when
                        // MyApplicationClass reports a banner showing, and the done button is
                        // redrawn.
                        if (MyApplicationClass.is_bannerAd_showing) {
                            adContainer2.setVisibility(View.GONE);
                        }
                        findViewById(R.id.done).invalidate();
                        findViewById(R.id.done).invalidate();
                    }
                }
            });

            //to open background image list
            backgroundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The background panel is shown with the background button highlighted blue;
                    // the save button's highlight is cleared first.
                    backgroundButton.setBackgroundResource(R.drawable.buttonshapeclick);
                    backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveButton.setBackgroundColor(0);
                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    bgLayout.setVisibility(View.INVISIBLE);
                    bottomScroll.setVisibility(View.INVISIBLE);
                    effectButton.setBackgroundColor(0);
                    effectButton.setColorFilter(Color.parseColor("#00ffffff"));

                    if (bgLayout.getVisibility() == View.INVISIBLE) {
                        bgLayout.setVisibility(View.VISIBLE);
                        bottomScroll.setVisibility(View.VISIBLE);
                        backgroundButton.setBackgroundColor(0);
                        backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
                        backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));
                    } else {
                        bgLayout.setVisibility(View.INVISIBLE);
                        bottomScroll.setVisibility(View.INVISIBLE);
                        stickerButton.setBackgroundColor(0);
                        stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
                        stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                        addTextButton.setBackgroundColor(0);
                        addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
                        textLabel.setTextColor(Color.parseColor("#ffffff"));
                        backgroundButton.setBackgroundColor(0);
                        backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
                        backgroundLabel.setTextColor(Color.parseColor("#ffffff"));
                        effectButton.setBackgroundColor(0);
                        effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        effectLabel.setTextColor(Color.parseColor("#ffffff"));
                        currentSticker.setInEdit(false);
                        formatAlignmentLayout.setVisibility(View.INVISIBLE);
                        modifyTextLayout.setVisibility(View.INVISIBLE);
                        seekBarLayout.setVisibility(View.INVISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);

                    }
                }
            });

            //to open sticker list
            stickerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the sticker grid. Opening it highlights the sticker button, and
                    // closing it clears the highlight.
                    stickerButton.setBackgroundResource(R.drawable.buttonshapeclick);
                    stickerButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveButton.setBackgroundColor(0);
                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    bgLayout.setVisibility(View.INVISIBLE);
                    bottomScroll.setVisibility(View.INVISIBLE);
                    effectButton.setBackgroundColor(0);
                    effectButton.setColorFilter(Color.parseColor("#00ffffff"));

                    if (stickerGridLayout.getVisibility() == View.INVISIBLE) {
                        stickerGridLayout.setVisibility(View.VISIBLE);
                        stickerButton.setBackgroundColor(0);
                        stickerButton.setColorFilter(Color.parseColor("#03A9F4"));
                        stickerLabel.setTextColor(Color.parseColor("#03A9F4"));
                    } else {
                        stickerButton.setBackgroundColor(0);
                        stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
                        stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                    }
                }
            });

            //to open effect list
            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same bgLayout panel as the background button, with the effect
                    // button highlighted instead.
                    effectButton.setBackgroundResource(R.drawable.buttonshapeclick);
                    effectButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveButton.setBackgroundColor(0);
                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    bgLayout.setVisibility(View.INVISIBLE);
                    bottomScroll.setVisibility(View.INVISIBLE);
                    selectedEffectButton.setBackgroundColor(0);
                    selectedEffectButton.setColorFilter(Color.parseColor("#00ffffff"));

                    if (bgLayout.getVisibility() == View.INVISIBLE) {
                        bgLayout.setVisibility(View.VISIBLE);

                        bottomScroll.setVisibility(View.VISIBLE);
                        effectButton.setBackgroundColor(0);
                        effectButton.setColorFilter(Color.parseColor("#03A9F4"));
                        effectLabel.setTextColor(Color.parseColor("#03A9F4"));
                    } else {
                        bgLayout.setVisibility(View.INVISIBLE);
                        bottomScroll.setVisibility(View.INVISIBLE);
                        stickerButton.setBackgroundColor(0);
                        stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
                        stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                        addTextButton.setBackgroundColor(0);
                        addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
                        textLabel.setTextColor(Color.parseColor("#ffffff"));
                        backgroundButton.setBackgroundColor(0);
                        backgroundButton.setColorFilter(Color.parseColor("#00ffffff"));
                        backgroundLabel.setTextColor(Color.parseColor("#ffffff"));
                        effectButton.setBackgroundColor(0);
                        effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        effectLabel.setTextColor(Color.parseColor("#ffffff"));
                        seekBarLayout.setVisibility(View.INVISIBLE);
                        formatAlignmentLayout.setVisibility(View.INVISIBLE);
                        modifyTextLayout.setVisibility(View.INVISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                    }
                }
            });


            //open text dialog where we can change color, size and text of the text
            addTextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the text dialog bound to currentTextSticker with no dimming behind it,
                    // or closes it when it is already showing.
                    effectButton.setBackgroundColor(0);
                    effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                    addTextButton.setBackgroundResource(R.drawable.buttonshapeclick);
                    addTextButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveButton.setBackgroundColor(0);
                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    bgLayout.setVisibility(View.INVISIBLE);
                    bottomScroll.setVisibility(View.INVISIBLE);
                    if (!textDialog.isShowing()) {
                        textDialog.getWindow().setDimAmount(0f);
                        showTextForEdit();
                    } else {
                        textDialog.dismiss();
                    }
                }
            });

            // MyApplicationClass keeps a static reference to this activity for code that works
            // with effects.
            MyApplicationClass.img_effect = this;
            alignmentButton.setOnClickListener(new AlignmentPanelClickListener(this));

            //to show color list
            changeColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the colour row inside modifyTextLayout and hides the other text
                    // panels. A second tap hides both the row and modifyTextLayout and clears the
                    // highlights.
                    changeColorButton.setBackgroundColor(0);
                    changeColorButton.setColorFilter(Color.parseColor("#03A9F4"));
                    textLabel2.setTextColor(Color.parseColor("#03A9F4"));
                    fontChangeButton.setBackgroundColor(0);
                    fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
                    textLabel3.setTextColor(Color.parseColor("#ffffff"));
                    opacityButton.setBackgroundColor(0);
                    opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                    textLabel4.setTextColor(Color.parseColor("#ffffff"));
                    alignmentButton.setBackgroundColor(0);
                    alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    textLabel1.setTextColor(Color.parseColor("#ffffff"));
                    shadowButton.setBackgroundColor(0);
                    shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    textLabel5.setTextColor(Color.parseColor("#ffffff"));
                    formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    seekBarLayout.setVisibility(View.INVISIBLE);
                    fontScroll.setVisibility(View.INVISIBLE);
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    shadowColorSeek.setVisibility(View.INVISIBLE);
                    textOpacitySeek.setVisibility(View.INVISIBLE);
                    seekBarLayout1.setVisibility(View.INVISIBLE);
                    modifyTextLayout.setVisibility(LinearLayout.VISIBLE);
                    if (colorScroll.getVisibility() == View.INVISIBLE) {
                        colorScroll.setVisibility(HorizontalScrollView.VISIBLE);
                        changeColorButton.setBackgroundColor(0);
                        changeColorButton.setColorFilter(Color.parseColor("#03A9F4"));
                        textLabel2.setTextColor(Color.parseColor("#03A9F4"));
                    } else {
                        colorScroll.setVisibility(View.INVISIBLE);
                        modifyTextLayout.setVisibility(LinearLayout.INVISIBLE);
                        selectedEffectButton.setBackgroundColor(0);
                        selectedEffectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        changeColorButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        textLabel2.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            });

            //to change text opacity
            opacityButton.setOnClickListener(new OpacityPanelClickListener(this));

            //to change text font
            fontChangeButton.setOnClickListener(new FontPanelClickListener(this));

            // The seek value is used as both the shadow width and the shadow radius, and is kept
            // in shadowRadius. For example progress 8 gives width 8 and radius 8, and later colour
            // picks reuse 8.
            shadowColorSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int shadowRadius1, boolean fromUser) {
                    shadowRadius = shadowRadius1;
                    currentTextSticker.setShadowWidth(shadowRadius1);
                    currentTextSticker.setShadowRadius(shadowRadius);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Progress 0 becomes 10 so the text never shrinks to nothing; 25 stays 25. The value
            // is stored as both the current and the default text size.
            textOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int defaultSize, boolean fromUser) {
                    if (defaultSize == 0) {
                        defaultSize = defaultSize + 10;
                    }
                    defaultTextSize = defaultSize;
                    currentTextSticker.setTextSize(defaultSize);
                    currentTextSticker.setDefaultTextSize(defaultSize);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            //to change shadow color
            shadowButton.setOnClickListener(new ShadowPanelClickListener(this));

            // These five buttons are assigned only here, after their listeners' views exist.
            // AlignmentsSetOriginal and onTouch rely on them being set by this point.
            rightAlignButton = findViewById(R.id.right_align);
            leftAlignButton = findViewById(R.id.leftAlign);
            centerAlignButton = findViewById(R.id.center_align);
            boldButton = findViewById(R.id.bold);
            underlineButton = findViewById(R.id.underline);
            rightAlignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentTextSticker.setText_Allignment(Gravity.RIGHT);
                }
            });

            //to align text in left
            leftAlignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentTextSticker.setText_Allignment(Gravity.LEFT);
                }
            });

            //to align text in center
            centerAlignButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentTextSticker.setText_Allignment(Gravity.CENTER);
                }
            });

            //to set text bold
            boldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Bold is toggled by comparing the sticker's typeface with currentTypeface
                    // using ==. A match means the plain face is in use, so bold is applied;
                    // otherwise normal style returns. ConstantValues.boldtext records 1 or 0.
                    if (currentTextSticker.getFontType() == currentTypeface) {
                        boldButton.setColorFilter(Color.parseColor("#03A9F4"));
                        currentTextSticker.setFontFace(currentTypeface, Typeface.BOLD);
                        ConstantValues.boldtext = 1;
                    } else {
                        currentTextSticker.setFontFace(currentTypeface, Typeface.NORMAL);
                        boldButton.setColorFilter(Color.TRANSPARENT);
                        ConstantValues.boldtext = 0;
                    }

                }
            });

            //to set text underline
            underlineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isUnderlineLocked) {
                        currentTextSticker.setUnderline();
                    }
                }
            });

            // Gives each font button btn1 to btn10 its own typeface so the row previews the fonts
            // that applyFonts sets.
            init();

            //to save image
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides every sticker's controls before saving so handles are not drawn into
                    // the captured bitmap. From Android 10 a PNG/GIF choice is shown, while older
                    // versions save a PNG straight away.
                    saveButton.setBackgroundResource(R.drawable.buttonshapeclick);
                    saveButton.setColorFilter(Color.parseColor("#ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    bgLayout.setVisibility(View.INVISIBLE);
                    bottomScroll.setVisibility(View.INVISIBLE);
                    if (saveDialogLayout.getVisibility() == View.VISIBLE) {
                        saveDialogLayout.setVisibility(View.INVISIBLE);
                        saveButton.setBackgroundColor(0);
                        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                        saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if (currentSticker != null)
                            currentSticker.setInEdit(false);
                        if (currentTextSticker != null) {
                            currentTextSticker.setControlItemsHidden(true);
                        }

                        if (sdkInt >= Build.VERSION_CODES.Q) {
                            saveDialogLayout.setVisibility(View.VISIBLE);
                        } else {
                            saveImage(v);
                        }
                    }
                }
            });

            bgGalleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With watermark removal unlocked, the system gallery is opened directly.
                    // Otherwise the background store is opened in GIF or background mode, with
                    // results handled in resultLauncher.
                    if (ConstantValues.can_Remove_Watermark1) {
                        openGallery(v);
                    } else {
                        bgGalleryButton.setBackgroundResource(R.drawable.buttonshapeclick);
                        bgGalleryButton.setColorFilter(Color.parseColor("#ffffff"));
                        bgGalleryText.setTextColor(Color.parseColor("#ffffff"));
                        new BackgroundStoreClickListener(ImageEdit2.this).onClick(v);
                    }
                }
            });

            bgBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the sticker grid if it is open; otherwise it leaves the background
                    // grid and shows the top bar again.
                    if (stickerGridLayout.getVisibility() == View.VISIBLE) {
                        stickerGridLayout.setVisibility(View.INVISIBLE);
                    } else {
                        gridLayout.setVisibility(View.INVISIBLE);
                        topLayout.setVisibility(View.VISIBLE);

                    }
                }
            });

            // The same suit test is used in setStickerimg: these men and kids choices show the
            // stickercat row, and every other value shows the w_stickercat row.
            if (tempValue.equals("indianmenSuit") || (tempValue.equals("menforeignSuit")) || (tempValue1.equalsIgnoreCase("kidsboypolice")) || (tempValue1.equalsIgnoreCase("kidsfancy")) || (tempValue1.equalsIgnoreCase("kidsanimal"))) {
                findViewById(R.id.stickercatLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.w_stickercatLayout).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.w_stickercatLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.stickercatLayout).setVisibility(View.INVISIBLE);

            }

            bgImageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the blinking store label reopens the grid in its current mode: GIF,
                    // independence or plain backgrounds.
                    if (isGifBackground) {
                        gifBg(v);
                    } else if (independenceTab) {
                        independence_backgroundButton1(v);

                    } else {
                        backgroundButton1(v);
                    }
                }
            });
        }
    }

    /**
     * Runs one getShowBGUrl query for each unlocked position and adds column 0 of every returned
     * row. For example positions [3, 7] give two queries, and their URLs are added in that order.
     */
    public void getUnlockUrl() {
        unlockUrls.clear();
        for (int i1 = 0; i1 < unlockPositions.size(); i1++) {
            cursor = database.getShowBGUrl(unlockPositions.get(i1));
            while (cursor.moveToNext()) {
                unlockUrls.add(cursor.getString(0));
            }
            cursor.close();
        }
        // With an empty unlockPositions, the cursor is whatever getUnlockPostion left in the
        // field, which was already closed there.
        cursor.close();
    }

    /**
     * Turns a resource id into an android.resource URI string that Picasso can load like any URL.
     */
    public String getURLForResource(int resId) {
        Uri imageUri = Uri.parse("android.resource://com.dalladex.womenpolicephotosuit/" + resId);
        return imageUri.toString();
    }

    /**
     * Fits the bitmap inside maxWidth x maxHeight using the smaller of the two ratios, scaling up
     * as well as down. For 540 x 960 in 1080 x 1920 both ratios are 2, giving 1080 x 1920. A null
     * bitmap ends the activity and returns null.
     */
    public Bitmap resizeImageToNewSize(Bitmap imageBitmap, int maxWidth, int maxHeight) {
        if (imageBitmap == null) {
            super.finish();
            return null;
        }
        int imgHeight = imageBitmap.getHeight();
        int imgWidth = imageBitmap.getWidth();
        if (!(imgHeight == maxHeight && imgWidth == maxWidth)) {
            float ratioMax = ((float) maxWidth) / ((float) imgWidth);
            float ratioMax2 = ((float) maxHeight) / ((float) imgHeight);
            // keep the smaller ratio so the image fits inside the target size
            if (!(ratioMax < ratioMax2)) {
                ratioMax = ratioMax2;
            }
            // The ints are cut toward zero, so for example 1439.9 becomes 1439 and the result can
            // fall one pixel short of the target.
            maxHeight = (int) (((float) imgHeight) * ratioMax);
            maxWidth = (int) (((float) imgWidth) * ratioMax);
        }
        Bitmap bm = Bitmap.createScaledBitmap(imageBitmap, maxWidth, maxHeight, true);
        return bm;
    }

    /**
     * Copies column 0 of each getLockPos row into unlockPositions and leaves the closed cursor in
     * the shared field.
     */
    public void getUnlockPostion() {
        unlockPositions.clear();
        cursor = database.getLockPos();
        while (cursor.moveToNext()) {
            unlockPositions.add(cursor.getInt(0));
        }
        cursor.close();
    }

    @Override
    public final void onRestart() {
        // bgUrls is rebuilt on every return so that backgrounds unlocked while the activity was
        // stopped are included. The unlocked URLs are placed first, as in onCreate.
        bgUrls.clear();
        getUnlockPostion();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tempValue = prefs.getString("TempValue", "");
        tempValue1 = prefs.getString("TempValue1", "");

        getUnlockUrl();

        for (int i = 0; i < unlockUrls.size(); i++) {
            bgUrls.add(unlockUrls.get(i));
        }

        for (int j = 70; j >= 1; j--) {
            String res = getURLForResource(activity.getResources().getIdentifier("back_" + j,
                    "drawable", activity.getPackageName()));
            bgUrls.add(res);
        }

        getImage();

        // A new adapter is built for whichever mode is active, because an existing adapter keeps
        // the item count it was built with.
        if (isGifBackground) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgAdapter = new ImageAdapter1(ImageEdit2.this, gifUrls.size());
                    bgGridView.setAdapter(bgAdapter);
                    bgGridView.setLayoutManager(bgLayoutManager);
                    bgAdapter.notifyDataSetChanged();
                    bgGridView.smoothScrollToPosition(0);

                }
            });
        } else if (independenceTab) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgAdapter = new ImageAdapter1(ImageEdit2.this, independenceBgUrls.size());
                    bgGridView.setAdapter(bgAdapter);
                    bgAdapter.notifyDataSetChanged();
                    bgGridView.smoothScrollToPosition(0);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgAdapter = new ImageAdapter1(ImageEdit2.this, bgUrls.size());
                    bgGridView.setAdapter(bgAdapter);
                    bgAdapter.notifyDataSetChanged();
                    bgGridView.smoothScrollToPosition(0);
                }
            });
        }

        // Coming back always shows the top bar and hides the grid, whatever was open before the
        // activity stopped.
        topLayout.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.INVISIBLE);
        super.onRestart();
    }

    /*to set background image
    1st -> for gif background image
    2nd -> for independence_bg
    3rd -> for background image
    * */
    public void backgroundButton1(View v) {
        // Opens the grid in plain-background mode, labelled "Bg Store". Both mode flags are
        // cleared before the adapter is built, because ImageAdapter1 reads them while binding.
        gridLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.INVISIBLE);
        backgroundButton.setBackgroundColor(0);
        bgImageText.setText("Bg Store");
        bgImageLayout.setVisibility(View.VISIBLE);
        isGifBackground = false;
        independenceTab = false;
        // Cancels any Glide request tied to the clicked view before the grid's content changes.
        Glide.with(activity).clear(v);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bgAdapter = new ImageAdapter1(ImageEdit2.this, bgUrls.size());
                bgGridView.setAdapter(bgAdapter);
                bgAdapter.notifyDataSetChanged();
                bgGridView.smoothScrollToPosition(0);
            }
        });
        bgGridView.setLayoutManager(bgLayoutManager);

    }

    public void gifBg(View v) {
        // Opens the grid in GIF mode, labelled "Gif Store", sized to gifUrls, which getImage
        // filled from the Police folder.
        bgImageText.setText("Gif Store");

        gridLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.INVISIBLE);
        bgImageLayout.setVisibility(View.VISIBLE);
        backgroundButton.setBackgroundColor(0);
        isGifBackground = true;
        independenceTab = false;
        Glide.with(activity).clear(v);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bgAdapter = new ImageAdapter1(ImageEdit2.this, gifUrls.size());
                bgGridView.setAdapter(bgAdapter);
                bgGridView.setLayoutManager(bgLayoutManager);
                bgAdapter.notifyDataSetChanged();
                bgGridView.smoothScrollToPosition(0);

            }
        });
    }

    /**
     * Opens the grid for the independence backgrounds. Unlike the other two modes, it removes the
     * store label from the layout instead of showing it.
     */
    public void independence_backgroundButton1(View v) {
        gridLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.INVISIBLE);
        backgroundButton.setBackgroundColor(0);
        isGifBackground = false;
        independenceTab = true;
        Glide.with(activity).clear(v);
        runOnUiThread(new Runnable() {
            @Override

            public void run() {

                bgAdapter = new ImageAdapter1(ImageEdit2.this, independenceBgUrls.size());
                bgGridView.setAdapter(bgAdapter);
                bgAdapter.notifyDataSetChanged();
                bgGridView.smoothScrollToPosition(0);
            }
        });
        bgImageLayout.setVisibility(View.GONE);
        bgGridView.setLayoutManager(bgLayoutManager);
    }

    /**
     * The fonts here follow the same order as the cases in applyFonts, so each preview button
     * matches the face it applies.
     */
    public void init() {
        Button b = findViewById(R.id.btn1);
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/ALGER.TTF");
        b.setTypeface(face);

        b = findViewById(R.id.btn2);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/arialbd.ttf");
        b.setTypeface(face);

        b = findViewById(R.id.btn3);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/arizonia_regular_0.ttf");
        b.setTypeface(face);


        b = findViewById(R.id.btn4);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        b.setTypeface(face);

        b = findViewById(R.id.btn5);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/BELL.TTF");
        b.setTypeface(face);

        b = findViewById(R.id.btn6);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/BELLB.TTF");
        b.setTypeface(face);

        b = findViewById(R.id.btn7);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/BELLI.TTF");
        b.setTypeface(face);


        b = findViewById(R.id.btn8);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/bernhc.TTF");
        b.setTypeface(face);

        b = findViewById(R.id.btn9);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/broadw.TTF");
        b.setTypeface(face);


        b = findViewById(R.id.btn10);
        face = Typeface.createFromAsset(getAssets(),
                "fonts/brushsci.TTF");
        b.setTypeface(face);
    }

    /**
     * Each case builds a new Typeface from the asset and stores it as currentTypeface, so the bold
     * toggle's reference test matches the face just set. Choosing a font also resets the style to
     * normal.
     */
    public void applyFonts(View view) {
        Typeface typeface;
        switch (view.getId()) {
            case R.id.btn1:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/ALGER.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn2:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/arialbd.ttf");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn3:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/arizonia_regular_0.ttf");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn4:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn5:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/BELL.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn6:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/BELLB.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;

            case R.id.btn7:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/BELLI.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;
            case R.id.btn8:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/bernhc.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;
            case R.id.btn9:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/broadw.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;
            case R.id.btn10:
                typeface = Typeface.createFromAsset(getAssets(),
                        "fonts/brushsci.TTF");
                currentTypeface = typeface;
                currentTextSticker.setFontFace(typeface, Typeface.NORMAL);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true as soon as any network reported by the ConnectivityManager is CONNECTED; no
     * service or no network list gives false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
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

    /**
     * A loaded interstitial is stored both here and in the static MyApplicationClass field; a
     * failed load clears only the local field.
     */
    public void loadAdmobFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.fullscreen_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                MyApplicationClass.interstitialAd_admob = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Handles the older request-code path with code 32, mirroring resultLauncher: result 33 brings
     * a GIF path in "imagePath" and result 36 a still image in "imagePosition".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bgGalleryButton.setBackgroundColor(0);
        bgGalleryButton.setColorFilter(Color.parseColor("#00ffffff"));
        bgGalleryText.setTextColor(Color.parseColor("#ffffff"));

        if ((requestCode == 32) && resultCode == 33) {
            String fileName = data.getStringExtra("imagePath");
            mainImage.setColorFilter(Color.TRANSPARENT);
            Glide.with(ImageEdit2.this).load(fileName).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mainImage);
            gifMode = true;
            topLayout.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.INVISIBLE);
            getImage();
            bgAdapter.notifyDataSetChanged();
        } else if ((requestCode == 32) && resultCode == 36) {
            String fileName = data.getStringExtra("imagePosition");
            mainImage.setColorFilter(Color.TRANSPARENT);
            Picasso.get().load(fileName).fit().centerInside().into(mainImage);
            gifMode = false;
            topLayout.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void openGallery(View v) {
        if (isApplicationSentToBackground(ImageEdit2.this)) {
            return;
        } else {
            Intent intent;
            intent = new Intent(Intent.ACTION_PICK);
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            intent.setDataAndType(Uri.parse(path.getPath()), "image/*");
            pickImageLauncher.launch(intent);
        }
    }

    public Uri saveBitmap(Bitmap finalBitmap) {
        Uri uri;
        // From Android 10 the PNG goes through MediaStore into Pictures/WomenPolicePhotoSuit with
        // a name such as WomenPolicePhotoSuit42.png, and the content URI is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileOutputStream fos = null;
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random random = new Random();
            // nextInt(1000) gives 0 to 999, so the name suffix can repeat between saves.
            int randomInt = random.nextInt(1000);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "WomenPolicePhotoSuit" + randomInt + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "WomenPolicePhotoSuit");
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);


            try {
                fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(uri));
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return uri;

        } else {
            // Below Android 10 the file is written directly, such as
            // WomenPolicePhotoSuit/WomenPolicePhotoSuit_42.png from the "%s_%d.png" format, and
            // then registered in MediaStore by its DATA path.
            String filePath = Environment.getExternalStorageDirectory() + "/WomenPolicePhotoSuit";
            File f = new File(filePath);
            if (!f.exists()) {
                f.mkdirs();
            }

            String imageName = "%s_%d.png";
            String imageFormat = "WomenPolicePhotoSuit";
            Random random = new Random();
            String imagePath = String.format(imageName, imageFormat, random.nextInt(1000));
            File image = new File(f, imagePath);
            try {
                FileOutputStream fos = new FileOutputStream(image);
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
            }
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.ImageColumns.TITLE, "WomenPolicePhotoSuit");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.ImageColumns.DATA, image.getAbsolutePath());
            Uri uri12 = Uri.fromFile(image.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            return uri12;

        }
    }

    /**
     * Opens a new MyDataBase, replacing the field, inserts the image bytes into the gallery table
     * and closes it. It returns false if any step throws, after closing the database.
     */
    public Boolean saveImageInDB(byte[] image) {
        try {
            database = new MyDataBase(activity);
            database.Open();
            database.InsertGalleryImages(image);
            database.Close();
            return true;
        } catch (Exception e) {
            database.Close();
            return false;
        }
    }

    /**
     * PNG is lossless and ignores the quality argument, so 0 still keeps every pixel.
     */
    public byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * Draws imageLayout at its measured size into a new bitmap. The layout background is set to
     * white first and stays white, so transparent areas come out white. A layout not yet measured
     * has size 0, createBitmap throws, and null is returned.
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        try {
            View rootView = findViewById(R.id.imageLayout);
            rootView.setBackgroundColor(Color.WHITE);
            bitmap = Bitmap.createBitmap(rootView.getMeasuredWidth(), rootView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }

    //    it will called when image saving method called
    public void saveImage(View v) {
        // The wait dialog opens and the watermark cancel button is hidden before the screenshot,
        // so the capture is taken with that button invisible.
        waitDialog = ProgressDialog.show(ImageEdit2.this, "Please Wait",
                "Image is saving");
        cancelWatermarkButton.setVisibility(View.INVISIBLE);

        Bitmap snapShotBitmap = getScreenShot();
        // The button stays off until the screen resumes, so a second tap starts no second save.
        saveButton.setClickable(false);
        // The picture is recorded in the database and MediaStore, then the share screen opens.
        new Thread(new StillImageSaveTask(this, snapShotBitmap)).start();

    }

    /**
     * Deletes the whole cache folder, including the folder itself; any error is ignored.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed. For cache/a/b.png,
     * b.png goes first, then a, then cache; if b.png fails, a and cache stay.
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
     * These calls only ask the runtime to finalize and collect; they do not force memory to be
     * freed at once.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Encodes frames with a 300 ms delay per frame and repeat 0, which makes the GIF loop forever.
     * The whole file is built in memory and then written, so memory use grows with the frame
     * count.
     */
    void makeGif(ArrayList<Bitmap> frames) {
        String tag = logTag;
        Random random = new Random();
        int r = random.nextInt(1000);
        // From Android 10 the GIF goes through MediaStore into Pictures/PoliceGif and the row's
        // URI is kept in savedUri; any exception here is caught and dropped.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            try {
                FileOutputStream fos = null;
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "PoliceGif_" + r + ".gif");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "PoliceGif");

                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                AnimatedGifEncoder localAnimatedGifEncoder = new AnimatedGifEncoder();
                localAnimatedGifEncoder.start(bos);
                localAnimatedGifEncoder.setDelay(300);
                localAnimatedGifEncoder.setRepeat(0);
                for (Bitmap frame : frames) {
                    localAnimatedGifEncoder.addFrame(frame);
                }
                localAnimatedGifEncoder.finish();

                savedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                try {
                    fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(savedUri));
                    fos.write(bos.toByteArray());
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Log.d(tag, "on do in background, write to fos");

                Log.d(tag, "on do in background, done write to fos");

            } catch (Exception e) {
            }
        } else {
            // Below Android 10 the GIF is written to PoliceGif under the storage root. gifFilePath
            // is set before writing, and gifPath only after the write succeeds.
            File gifFile = new File(Environment.getExternalStorageDirectory() + "/PoliceGif");
            gifFile.mkdirs();
            File imageFile = new File(gifFile, "PoliceGif_" + r + ".gif");
            gifFilePath = imageFile.getPath();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            AnimatedGifEncoder localAnimatedGifEncoder = new AnimatedGifEncoder();
            localAnimatedGifEncoder.start(bos);
            localAnimatedGifEncoder.setDelay(300);
            localAnimatedGifEncoder.setRepeat(0);
            for (Bitmap frame : frames) {
                localAnimatedGifEncoder.addFrame(frame);
            }
            localAnimatedGifEncoder.finish();

            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.write(bos.toByteArray());
                fos.flush();
                fos.close();
                bos.flush();
                bos.close();
                gifPath = imageFile.getPath();

            } catch (FileNotFoundException e) {
                Toast.makeText(this, "FileNotFoundException: " + e, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // An IOException while writing is rethrown unchecked on the calling thread, while
                // a missing file only shows a toast.
                throw new RuntimeException(e);
            }
        }
    }

    //  this method shows a rewarded video ad to remove the watermark
    public void showRewardVideo() {
        // Tries the first rewarded slot, then the second. With both empty it shows "No Ad try
        // later." and reloads both; without a network it only shows a toast.
        if (isConnectingToInternet()) {
            if (mRewardedVideoAd != null) {
                // The reward callback hides the watermark and sets rewardEarned. If a GIF save was
                // asked for, it runs saveGifImage straight away.
                mRewardedVideoAd.show(this, new OnUserEarnedRewardListener() {
                    //                    after watching video ad watermark will remove from image
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("TAG", "The user earned the reward.");
                        ConstantValues.mIntersterialAd_showing = true;
                        Booleanclass.isStickerEnabled = true;
                        watermarkLayout.setVisibility(View.INVISIBLE);
                        rewardEarned = true;

                        if (gifSaveRequested) {
                            saveGifImage();
                        }

                    }
                });
                // After dismissal the used ad is dropped and a new one is loaded into the same
                // slot, so the next request has a fresh ad.
                mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad was dismissed.");
                        mRewardedVideoAd = null;
                        loadRewardedVideoAd();
                        saveButton.setBackgroundColor(0);
                        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                        saveLabel.setTextColor(Color.parseColor("#ffffff"));
                        ConstantValues.mIntersterialAd_showing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "Ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "Ad was shown.");
                        ConstantValues.mIntersterialAd_showing = true;
                    }
                });
            } else {
                if (mRewardedVideoAd2 != null) {
                    // Same reward handling as the first slot, except that rewardEarned is set
                    // after the GIF save starts instead of before.
                    mRewardedVideoAd2.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            ConstantValues.mIntersterialAd_showing = true;
                            Booleanclass.isStickerEnabled = true;
                            watermarkLayout.setVisibility(View.INVISIBLE);

                            if (gifSaveRequested) {
                                saveGifImage();
                            }

                            rewardEarned = true;

                        }
                    });
                    mRewardedVideoAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "Ad was dismissed.");
                            mRewardedVideoAd2 = null;
                            loadRewardedVideoAd2();
                            saveButton.setBackgroundColor(0);
                            saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                            saveLabel.setTextColor(Color.parseColor("#ffffff"));
                            ConstantValues.mIntersterialAd_showing = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "Ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("TAG", "Ad was shown.");
                            ConstantValues.mIntersterialAd_showing = true;
                        }
                    });
                } else {
                    saveButton.setBackgroundColor(0);
                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                    saveLabel.setTextColor(Color.parseColor("#ffffff"));
                    Toast.makeText(this, "No Ad try later.", Toast.LENGTH_SHORT).show();
                    loadRewardedVideoAd();
                    loadRewardedVideoAd2();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please connect to internet to watch Ad and to remove watermark."
                    , Toast.LENGTH_SHORT).show();
        }
    }

    public void showTextForEdit() {
        // The dialog is bound to the current text sticker before it is shown; currentTextSticker
        // can be null when no text has been added yet.
        textDialog.setUpdateText(currentTextSticker);
        textDialog.show();
    }

    /**
     * Starts two threads: GifProgressTask moves the bar to 100, and the capture thread builds five
     * frames and encodes them. The bar cannot be cancelled, so the user waits for it to finish.
     */
    public void saveGifImage() {
        cancelWatermarkButton.setVisibility(View.GONE);
        gifFrames.clear();
        frameIndex = 0;
        progress = new ProgressDialog(this);
        progress.setMessage("Gif image creating");
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(false);
        progress.setProgress(0);
        progress.setProgressNumberFormat(null);
        progress.setCancelable(false);
        progress.setMax(100);
        progress.show();
        gifProgress = 0;
        // The bar counts to 100 in 300 ms steps; at 100 the share screen opens with the GIF.
        new Thread(new GifProgressTask(this)).start();

        // Each of the five frames shows a randomly chosen animate1, animate2 or animate3
        // background and then captures imageLayout on the UI thread. The worker sleeps 1000 ms
        // after each post, so the frames take about five seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The random pick is made on the worker thread and copied into a final local
                    // so the posted runnable sees that frame's choice; for example a pick of 2
                    // shows animate2.
                    int[] arr = {1, 2, 3};
                    Random generator = new Random();
                    for (frameIndex = 0; frameIndex < 5; frameIndex++) {
                        final int img = arr[generator.nextInt(arr.length)];
                        // views may only be changed and captured on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainImage.setColorFilter(Color.TRANSPARENT);
                                if (img == 1) {
                                    mainImage.setImageResource(R.drawable.animate1);

                                } else if (img == 2) {
                                    mainImage.setImageResource(R.drawable.animate2);

                                } else {
                                    mainImage.setImageResource(R.drawable.animate3);
                                }
                                gifMode = true;
                                Bitmap snapShot = getScreenShot();
                                gifFrames.add(snapShot);
                            }
                        });
                        Thread.sleep(1000);
                    }

                    // Runs on the worker thread after the last sleep, by which time the fifth
                    // capture has had a second to add its frame. Any exception skips the encoding,
                    // but gifMode is still reset below.
                    makeGif(gifFrames);
                    gifFrames.clear();
                } catch (Exception e) {
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gifMode = false;
                    }
                });
            }
        }).start();
    }

    public void showwatermarkRemoval() {
        // Offers a rewarded ad. "Watch Now" calls showRewardVideo, and "No Thanks" keeps the
        // watermark, shows its cancel button and still saves the GIF when one was asked for.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove Watermark !!!");
        if (gifSaveRequested) {
            builder.setMessage("Watch Ad to remove watermark and save Gif image.");
        } else {
            builder.setMessage("Watch Video Ad and get rewarded to remove watermark.");
        }
        builder.setPositiveButton("Watch Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                showRewardVideo();
            }
        });
        builder.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
//                after cancel the watermark remove dialog watermark will show in image
                cancelWatermarkButton.setVisibility(View.VISIBLE);
                if (gifSaveRequested) {
                    saveGifImage();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //    it clear url of the background images,name of the gif images,created objects and etc on back pressed
    @Override
    public final void onDestroy() {
        // Releases bitmaps, ads and lists when the screen ends. setEffect makes baseBitmap the
        // same object as filteredBitmap, so that bitmap may be recycled twice; recycle() does
        // nothing on a bitmap that is already recycled.
        ConstantValues.mIntersterialAd_showing = false;
        if (filteredBitmap != null) {
            filteredBitmap.recycle();
            filteredBitmap = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (effectSourceBitmap != null) {
            effectSourceBitmap.recycle();
            effectSourceBitmap = null;
        }
        if (pickedBitmap != null) {
            pickedBitmap.recycle();
            pickedBitmap = null;
        }
        if (spareBitmap != null) {
            spareBitmap.recycle();
            spareBitmap = null;
        }
        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
        if (frontBitmap != null) {
            frontBitmap.recycle();
            frontBitmap = null;
        }

        if (banner1 != null) {
            banner1.destroy();
            banner1 = null;
        }
        if (banner2 != null) {
            banner2.destroy();
            banner2 = null;
        }

        // The lists are final fields, so they are emptied instead of replaced; the cache folder is
        // deleted and the root layout's children are removed before the superclass runs.
        gifFrames.clear();
        bgUrls.clear();
        unlockUrls.clear();
        unlockPositions.clear();
        gifNames.clear();
        gifUrls.clear();
        mRewardedVideoAd = null;
        mRewardedVideoAd2 = null;
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        RelativeLayout mainLayout = findViewById(R.id.imageEdit2ActivityLayout);
        mainLayout.removeAllViews();

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The background-colour highlight is cleared on pause, so it is not left on when the user
        // returns.
        bgColorButton.setBackgroundColor(0);
        bgColorButton.setColorFilter(Color.parseColor("#00ffffff"));
        bgColorText.setTextColor(Color.parseColor("#ffffff"));

        super.onPause();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the URI saved under "picUri"; the key must match onSaveInstanceState.
        selectedImageUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the save button that saveImage disabled, so one save can run each time the
        // screen comes back.
        saveButton.setClickable(true);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picUri", selectedImageUri);
    }

    @Override
    public final void onStart() {
        // Preferences are re-read on every start so the sticker row follows the latest suit
        // choice. The background button is highlighted again if its panel is still open.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        tempValue = prefs.getString("TempValue", "");
        tempValue1 = prefs.getString("TempValue1", "");

        if (bgLayout.getVisibility() == View.VISIBLE) {
            backgroundButton.setBackgroundColor(0);
            backgroundButton.setColorFilter(Color.parseColor("#03A9F4"));
            backgroundLabel.setTextColor(Color.parseColor("#03A9F4"));

        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Clears the cache folder and asks for garbage collection each time the screen stops.
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();
        super.onStop();
    }

    /**
     * Passes each touch on the picture to all four detectors, clears every sticker highlight and
     * text-panel state, then rebuilds the matrix from the updated gesture values. Any exception is
     * swallowed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent ev) {

        try {
            ImageView v = (ImageView) view;
            mScaleDetector.onTouchEvent(ev);
            mRotateDetector.onTouchEvent(ev);
            mMoveDetector.onTouchEvent(ev);
            mShoveDetector.onTouchEvent(ev);

            if (currentSticker != null) {
                currentSticker.setInEdit(false);
                stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
                stickerLabel.setTextColor(Color.parseColor("#ffffff"));
            }
            if (currentTextSticker != null) {
                currentTextSticker.setControlItemsHidden(true);
                addTextButton.setBackgroundColor(0);
                addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel.setTextColor(Color.parseColor("#ffffff"));

                shadowButton.setBackgroundColor(0);
                shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel5.setTextColor(Color.parseColor("#ffffff"));

                changeColorButton.setBackgroundColor(0);
                changeColorButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel2.setTextColor(Color.parseColor("#ffffff"));
                fontChangeButton.setBackgroundColor(0);
                fontChangeButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel3.setTextColor(Color.parseColor("#ffffff"));
                opacityButton.setBackgroundColor(0);
                opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel4.setTextColor(Color.parseColor("#ffffff"));
                alignmentButton.setBackgroundColor(0);
                alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel1.setTextColor(Color.parseColor("#ffffff"));
                rightAlignButton.setColorFilter(Color.TRANSPARENT);
                centerAlignButton.setColorFilter(Color.TRANSPARENT);
                leftAlignButton.setColorFilter(Color.TRANSPARENT);
                boldButton.setColorFilter(Color.TRANSPARENT);
                underlineButton.setColorFilter(Color.TRANSPARENT);
                colorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
                formatAlignmentLayout.setVisibility(LinearLayout.INVISIBLE);
                fontScroll.setVisibility(HorizontalScrollView.INVISIBLE);
                shadowColorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
                textOpacitySeek.setVisibility(SeekBar.INVISIBLE);
                shadowColorSeek.setVisibility(SeekBar.INVISIBLE);
                modifyTextLayout.setVisibility(LinearLayout.INVISIBLE);
                formatAlignmentLayout.setVisibility(View.INVISIBLE);
                seekBarLayout1.setVisibility(View.INVISIBLE);
                seekBarLayout.setVisibility(View.INVISIBLE);
                shadowColorButton.setBackgroundColor(0);
                colorButton.setBackgroundColor(0);
                selectedEffectButton.setBackgroundColor(0);
            }

            // The matrix scales, rotates around the centre of the scaled image, then moves that
            // centre to the focus. For 1080 x 1440 at scale 0.5 with focus (540, 720) it rotates
            // about (270, 360) and moves by (270, 360).
            final float viewWidth = mImageWidth * mScaleFactor;
            final float viewHeight = mImageHeight * mScaleFactor;
            final float offsetX = viewWidth / 2f;
            final float offsetY = viewHeight / 2f;

            mMatrix.reset();

            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, offsetX, offsetY);
            mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor / 2f), mFocusY - (mImageHeight * mScaleFactor / 2f));
            v.setImageMatrix(mMatrix);
        } catch (Exception e) {
        }
        // Returning true takes the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    public void setStickerimg(View stickerview) {
        // Picks the sticker category from the clicked button and highlights that button in blue,
        // clearing the others in the same row. The count passed to LoadImages fixes how many
        // numbered drawables the grid shows; w_cap_ is 32 in the first row and 29 in the second.
        if (tempValue.equals("indianmenSuit") || (tempValue.equals("menforeignSuit")) || (tempValue1.equalsIgnoreCase("kidsboypolice")) || (tempValue1.equalsIgnoreCase("kidsfancy")) || (tempValue1.equalsIgnoreCase("kidsanimal"))) {

            findViewById(R.id.stickercatLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.w_stickercatLayout).setVisibility(View.INVISIBLE);
            // stickerCategory is set before LoadImages because ImageAdapter reads it while binding
            // and reverses the numbering for vehicle_.
            switch (stickerview.getId()) {

                case R.id.independence_stickercat1:
                    stickerCategory = "independance_sticker_";
                    LoadImages("independance_sticker_", "independance_sticker_", 10);
                    indepCatButton1.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));

                    break;

                case R.id.stickercat1:
                    stickerCategory = "weapons_";
                    LoadImages("weapons_", "weapons_", 23);
                    catButton1.setBackgroundColor(Color.parseColor("#03A9F4"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat2:
                    stickerCategory = "hair_";
                    LoadImages("hair_", "hair_", 35);
                    catButton2.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat3:
                    stickerCategory = "mustache_";
                    LoadImages("mustache_", "mustache_", 21);
                    catButton3.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat4:
                    stickerCategory = "sunglass_";
                    LoadImages("sunglass_", "sunglass_", 21);
                    catButton4.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat5:
                    stickerCategory = "flg_";
                    LoadImages("flg_", "flg_", 21);
                    catButton5.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat6:
                    stickerCategory = "st_";
                    LoadImages("st_", "st_", 21);
                    catButton6.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat7:
                    stickerCategory = "vehicle_";
                    LoadImages("vehicle_", "vehicle_", 30);
                    catButton7.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.stickercat8:
                    stickerCategory = "w_cap_";
                    LoadImages("w_cap_", "w_cap_", 32);
                    catButton8.setBackgroundColor(Color.parseColor("#03A9F4"));
                    catButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton3.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    indepCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    catButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

            }
        } else {
            findViewById(R.id.w_stickercatLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.stickercatLayout).setVisibility(View.INVISIBLE);
            switch (stickerview.getId()) {
                case R.id.w_stickercat1:
                    stickerCategory = "weapons_";
                    LoadImages("weapons_", "weapons_", 23);
                    wCatButton1.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;
                case R.id.w_stickercat2:
                    stickerCategory = "w_hair_";
                    LoadImages("w_hair_", "w_hair_", 15);
                    wCatButton2.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.w_stickercat4:
                    stickerCategory = "sunglass_";
                    LoadImages("sunglass_", "sunglass_", 21);
                    wCatButton4.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.w_stickercat5:
                    stickerCategory = "flg_";
                    LoadImages("flg_", "flg_", 21);
                    wCatButton5.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.w_stickercat6:
                    stickerCategory = "st_";
                    LoadImages("st_", "st_", 21);
                    wCatButton6.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.w_stickercat7:
                    stickerCategory = "vehicle_";
                    LoadImages("vehicle_", "vehicle_", 30);
                    wCatButton7.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton8.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;

                case R.id.w_stickercat8:
                    stickerCategory = "w_cap_";
                    LoadImages("w_cap_", "w_cap_", 29);
                    wCatButton8.setBackgroundColor(Color.parseColor("#03A9F4"));
                    wCatButton1.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton4.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton2.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton5.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton6.setBackgroundColor(Color.parseColor("#00ffffff"));
                    wCatButton7.setBackgroundColor(Color.parseColor("#00ffffff"));
                    break;
            }
        }
    }

    //    it is used to apply filter in image
    public void setEffect(View view) {
        // Every filter starts from GetOrizinalImage's fresh copy of sourceBitmap, so choosing
        // another effect replaces the previous one instead of adding to it. effectimage1 only
        // restores the original.
        Bitmap effectImage = null;
        Filter filter;
        switch (view.getId()) {
            case R.id.effectimage1:
                GetOrizinalImage();
                break;
            case R.id.effectimage2:
                GetOrizinalImage();
                filter = new Filter();
                // The colour overlay takes a depth of 100 and red, green and blue amounts from 0
                // to 1; for example (.7, 0, 1) tints toward magenta.
                filter.addSubFilter(new ColorOverlaySubfilter(100, .7f, 0f, 1f));
                effectImage = filter.processFilter(effectSourceBitmap);
                // The result replaces baseBitmap as well as filteredBitmap, so baseBitmap no
                // longer refers to the full-size decode.
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage3:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .2f, 0.2f, 0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage4:
                GetOrizinalImage();
                filter = new Filter();
                // A contrast of 1.2 spreads the tones 20 percent further from the middle.
                filter.addSubFilter(new ContrastSubfilter(1.2f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage5:
                GetOrizinalImage();
                filter = new Filter();
                // Brightness 30 adds to every channel, so brighter pixels reach the top of the
                // range and lose detail.
                filter.addSubFilter(new BrightnessSubfilter(30));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage6:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage7:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage8:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1.0f, .8f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage9:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage10:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage11:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, .5f, .0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;

            case R.id.effectimage12:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1.0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage13:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, .5f, .0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage14:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .3f, 0f, .8f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;

            case R.id.effectimage15:
                GetOrizinalImage();
                filter = new Filter();
                // The tone curve maps input 100 to output 159 and leaves 0 and 255 fixed, so the
                // mid-tones are lifted; effectimage18 uses 200 for a stronger lift.
                Point[] rgbKnots5 = {new Point(0f, 0f), new Point(100f, 159f), new Point(255f, 255f)};
                ToneCurveSubfilter toneCurveSubfilter5 = new ToneCurveSubfilter(rgbKnots5, null, null, null);
                filter.addSubFilter(toneCurveSubfilter5);
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage16:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .8f, 0f, .0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage17:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, 0f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;

            case R.id.effectimage18:
                GetOrizinalImage();
                filter = new Filter();
                Point[] rgbKnots = {new Point(0f, 0f), new Point(100f, 200f), new Point(255f, 255f)};
                ToneCurveSubfilter toneCurveSubfilter = new ToneCurveSubfilter(rgbKnots, null, null, null);
                filter.addSubFilter(toneCurveSubfilter);
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            case R.id.effectimage19:
                GetOrizinalImage();
                filter = new Filter();
                // A saturation factor of 4.3 strengthens colours far beyond the original.
                filter.addSubFilter(new SaturationSubfilter(4.3f));
                effectImage = filter.processFilter(effectSourceBitmap);
                filteredBitmap = effectImage;
                baseBitmap = filteredBitmap;
                previewImage.setImageBitmap(effectImage);
                break;
            default:
                break;
        }

        // The highlight moves to the clicked effect button, and the previous one is cleared first.
        if (selectedEffectButton != null) {
            selectedEffectButton.setBackgroundColor(0);
        }

        selectedEffectButton = (ImageButton) view;
        selectedEffectButton.setBackgroundResource(R.drawable.buttonshape);
    }

    //    it is used to change shadowColor
    public void applyShadowColor(View v) {
        // Nothing happens without a text sticker. Each colour removes the old shade first, then
        // applies the new shadow colour with the radius last set on the shadow seek bar.
        if (currentTextSticker == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.shadow_color1:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 176, 23, 31), shadowRadius);
                break;

            case R.id.shadow_color2:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 255, 255, 0), shadowRadius);
                break;

            case R.id.shadow_color3:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 255, 0, 0), shadowRadius);
                break;

            case R.id.shadow_color4:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 0, 255, 255), shadowRadius);
                break;

            case R.id.shadow_color5:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#1A37DF"), shadowRadius);
                break;

            case R.id.shadow_color6:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 255, 0, 255), shadowRadius);
                break;

            case R.id.shadow_color7:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 142, 56, 142), shadowRadius);
                break;

            case R.id.shadow_color8:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 113, 113, 198), shadowRadius);
                break;

            case R.id.shadow_color9:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 142, 142, 56), shadowRadius);
                break;

            case R.id.shadow_color10:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 198, 113, 113), shadowRadius);
                break;

            case R.id.shadow_color11:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.argb(255, 255, 165, 0), shadowRadius);
                break;

            case R.id.shadow_color12:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#2e9f83"), shadowRadius);
                break;

            case R.id.shadow_color13:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#666633"), shadowRadius);
                break;

            case R.id.shadow_color14:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#ffcc66"), shadowRadius);
                break;

            case R.id.shadow_color15:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#006699"), shadowRadius);
                break;

            case R.id.shadow_color16:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#f58996"), shadowRadius);
                break;

            case R.id.shadow_color17:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#900c3e"), shadowRadius);
                break;

            case R.id.shadow_color18:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#FFFFFF"), shadowRadius);
                break;

            case R.id.shadow_color19:
                currentTextSticker.RemoveShade();
                currentTextSticker.setShadowColor(Color.parseColor("#000000"), shadowRadius);
                break;

            default:
                break;
        }

        // The clicked CircleButton takes the highlight shape and the previous one is cleared; ids
        // with no case still move the highlight.
        if (shadowColorButton != null) {
            shadowColorButton.setBackgroundColor(0);
        }

        shadowColorButton = (CircleButton) v;
        shadowColorButton.setBackgroundResource(R.drawable.shape_effect_btn);
    }

    //    it is used to change text color
    public void applycolor(View v) {
        // Nothing happens without a text sticker. Each case removes the shade before setting the
        // text colour, so a colour pick also clears any shadow.
        if (currentTextSticker == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.color1_indian_red:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 176, 23, 31));
                break;

            case R.id.color2:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 255, 255, 0));
                break;

            case R.id.color3:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 255, 0, 0));
                break;

            case R.id.color4:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 0, 255, 255));
                break;

            case R.id.color5:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#1A37DF"));
                break;

            case R.id.color6:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 255, 0, 255));
                break;

            case R.id.color7:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 142, 56, 142));
                break;

            case R.id.color8:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 113, 113, 198));
                break;

            case R.id.color9:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 142, 142, 56));
                break;

            case R.id.color10:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 198, 113, 113));
                break;

            case R.id.color11:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.argb(255, 255, 165, 0));
                break;

            case R.id.color12:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#2e9f83"));
                break;

            case R.id.color13:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#666633"));
                break;

            case R.id.color14:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#ffcc66"));
                break;

            case R.id.color15:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#006699"));
                break;

            case R.id.color17:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#f58996"));
                break;

            case R.id.color18:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#900c3e"));
                break;

            case R.id.color19:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#FFFFFF"));
                break;

            case R.id.color20:
                currentTextSticker.RemoveShade();
                currentTextSticker.setTextColor(Color.parseColor("#000000"));
                break;

            default:
                break;
        }

        // The clicked colour button is highlighted in the same way as in applyShadowColor.
        if (colorButton != null) {
            colorButton.setBackgroundColor(0);
        }

        colorButton = (CircleButton) v;
        colorButton.setBackgroundResource(R.drawable.shape_effect_btn);
    }

    //    it is used to apply text format
    public void apply_format(View v) {
        // Handles the same actions as the single alignment, bold and underline listeners, for
        // views that route their clicks to this method.
        if (currentTextSticker == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.right_align:
                currentTextSticker.setText_Allignment(Gravity.RIGHT);
                break;
            //to align text in left
            case R.id.leftAlign:
                currentTextSticker.setText_Allignment(Gravity.LEFT);
                break;
            //to align text in center
            case R.id.center_align:
                currentTextSticker.setText_Allignment(Gravity.CENTER);
                break;
            //to set text bold
            case R.id.bold:

                // The same reference test on currentTypeface as in the bold listener decides
                // between bold and normal.
                if (currentTextSticker.getFontType() == currentTypeface) {
                    boldButton.setColorFilter(Color.parseColor("#03A9F4"));
                    currentTextSticker.setFontFace(currentTypeface, Typeface.BOLD);
                    ConstantValues.boldtext = 1;
                } else {
                    currentTextSticker.setFontFace(currentTypeface, Typeface.NORMAL);
                    boldButton.setColorFilter(android.graphics.Color.TRANSPARENT);
                    ConstantValues.boldtext = 0;
                }

                break;
            //to set text under line
            case R.id.underline:
                if (!isUnderlineLocked) {
                    currentTextSticker.setUnderline();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true only when the top activity of the first running task belongs to another
     * package. An empty task list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the open layer in a fixed order: the save dialog, then the sticker grid,
        // then the background grid. Only when none is open does it show the exit confirmation.
        saveButton.setBackgroundColor(0);
        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        saveLabel.setTextColor(Color.parseColor("#ffffff"));


        if (saveDialogLayout.getVisibility() == View.VISIBLE) {
            saveDialogLayout.setVisibility(View.INVISIBLE);
            saveButton.setBackgroundColor(0);
            saveButton.setColorFilter(Color.parseColor("#00ffffff"));
            saveLabel.setTextColor(Color.parseColor("#ffffff"));
        } else if (stickerGridLayout.getVisibility() == View.VISIBLE) {
            stickerGridLayout.setVisibility(View.INVISIBLE);
            stickerButton.setBackgroundColor(0);
            stickerButton.setColorFilter(Color.parseColor("#00ffffff"));
            stickerLabel.setTextColor(Color.parseColor("#ffffff"));
        } else if (gridLayout.getVisibility() == View.VISIBLE) {
            gridLayout.setVisibility(View.INVISIBLE);
            topLayout.setVisibility(View.VISIBLE);

        } else {
            exitDialogLayout.setVisibility(View.VISIBLE);
            // The yes and no listeners are set again on every back press that reaches the exit
            // dialog, replacing the earlier ones.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    exitDialogLayout.setVisibility(View.INVISIBLE);
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialogLayout.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * The scale multiplies on every event and is then limited to 0.2 to 10. For example 1.0 then a
     * 1.5 pinch gives 1.5, and 8 then 1.5 gives 12, which is cut to 10.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.2f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the image turns the opposite way to the sign the
            // detector reports.
            float d = detector.getRotationDegreesDelta();
            mRotationDegrees -= d;
            return true;
        }
    }

    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        /**
         * Adds the focus movement to the stored focus. The checks keep y no lower than 200 px
         * above the screen bottom; for example y 1800 on a 1920 screen with x inside the screen
         * becomes 1720.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            if (mFocusX <= 0)
                mFocusX = 0;
            else if (mFocusY <= 0)
                mFocusY = 0;
            else if (mFocusX > screenWidth)
                mFocusX = screenWidth;
            else if (mFocusY > screenHeight - 200)
                mFocusY = screenHeight - 200;
            return true;
        }
    }

    public class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {

        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            float d = detector.getShovePixelsDelta();
            mAlpha += d;
            if (mAlpha > 255) {
                mAlpha = 255;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }
            mAlpha = 255;
            return true;
        }
    }

    /**
     * Sticker grid adapter. The resource name is folderPrefix plus a number: position 0 gives _1,
     * except for vehicle_, where numbering runs backwards, so with 30 items position 0 gives
     * vehicle_30. stickerCategory must be set before binding.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

        public final ImageEdit2 owner = ImageEdit2.this;
        public final Context context;
        public final int itemCount;
        public final String folderPrefix;
        public final int cellWidth;
        public final int cellHeight;

        public ImageAdapter(Context context, int itemCount, String folderPrefix) {
            this.context = context;
            this.itemCount = itemCount;
            this.folderPrefix = folderPrefix;
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            cellWidth = displaymetrics.widthPixels;
            cellHeight = displaymetrics.heightPixels;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridimagelist, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // For vehicle_, itemCount minus position keeps the numbers between itemCount and 1, so
            // position 29 of 30 gives vehicle_1.
            int visibleStickersCount = ImageEdit2.this.stickerCategory.equalsIgnoreCase("vehicle_") ? itemCount - position : position + 1;

            int resId = context.getResources().getIdentifier(folderPrefix + visibleStickersCount, "drawable", context.getPackageName());

            // Cells are a third of the screen width by a fifth of its height, for example 360 x
            // 384 on 1080 x 1920. Glide decodes at that size too.
            Glide.with(ImageEdit2.this).load(resId).override(cellWidth / 3, cellHeight / 5).into(holder.itemImage);
            holder.itemImage.getLayoutParams().width = cellWidth / 3;
            holder.itemImage.getLayoutParams().height = cellHeight / 5;
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addStickerView(resId);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position is its own view type, so RecyclerView never reuses a holder from one
         * position for another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public final ImageView itemImage;

            public MyViewHolder(View view) {
                super(view);
                itemImage = view.findViewById(R.id.imageView1);

            }
        }
    }


    //    image adapter class for background images
    public class ImageAdapter1 extends RecyclerView.Adapter<ImageAdapter1.MyViewHolder> {

        /**
         * Background grid adapter. It reads the activity's mode flags at bind time and again at
         * click time, so the flags must match the list this adapter was sized for, or
         * get(position) can run past the list's end.
         */
        public final Context context;
        public final int itemCount;
        public final int screenWidth;
        public final int screenHeight;

        public ImageAdapter1(Context context, int itemCount) {
            this.context = context;
            this.itemCount = itemCount;
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridimagelist, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Holders are kept out of the recycle pool, so every bound cell keeps its own view.
            holder.setIsRecyclable(false);
            holder.itemImage.setVisibility(View.VISIBLE);
            // GIF cells show a bundled thumbnail named police_ plus the stored name, for example
            // police_7. The click loads the real file from the Police folder.
            if (isGifBackground) {
                holder.itemImage.setImageResource(context.getResources().getIdentifier("police_" + gifNames.get(position), "drawable", context.getPackageName()));
            } else {
                if (independenceTab) {
                    Picasso.get().load(independenceBgUrls.get(position)).fit().placeholder(R.drawable.gif_image).centerInside().into(holder.itemImage);
                } else {
                    Picasso.get().load(bgUrls.get(position)).fit().placeholder(R.drawable.gif_image).centerInside().into(holder.itemImage);
                }
            }

            // Cells are a third of the screen width by a quarter of its height, for example 360 x
            // 480 on 1080 x 1920.
            holder.itemImage.getLayoutParams().width = screenWidth / 3;
            holder.itemImage.getLayoutParams().height = screenHeight / 4;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGifBackground) {
                        mainImage.setColorFilter(Color.TRANSPARENT);
                        // The root folder depends on whether the last path getImage saw contained
                        // "sdcard0", matching the root getImage used for that device.
                        if (currentPath.contains("sdcard0")) {
                            selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Police/" + gifUrls.get(position);
                        } else {
                            selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Police/" + gifUrls.get(position);
                        }
                        Glide.with(ImageEdit2.this).load(selectedGifPath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mainImage);
                        gifMode = true;
                    } else {
                        if (independenceTab) {
                            mainImage.setColorFilter(Color.TRANSPARENT);
                            Picasso.get().load(independenceBgUrls.get(position)).fit().centerInside().into(mainImage);
                            gifMode = false;
                        } else {
                            mainImage.setColorFilter(Color.TRANSPARENT);
                            Picasso.get().load(bgUrls.get(position)).fit().centerInside().into(mainImage);
                            gifMode = false;
                        }
                    }
                    topLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.INVISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public final ImageView itemImage;

            public MyViewHolder(View view) {
                super(view);
                itemImage = view.findViewById(R.id.imageView1);
            }
        }
    }

}
