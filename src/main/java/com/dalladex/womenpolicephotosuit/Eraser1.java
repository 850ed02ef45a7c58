/*
 * Lets the user edit an imported photo with a suit image overlaid, then saves the result and hands
 * it to ImageEdit2. onCreate reads two PNGs from the directories named by the "zoom" and "suit"
 * intent extras and puts the first in an EraserView. Toolbar buttons switch between zoom, erase,
 * repair and auto-erase modes by setting public static flags together with EraserView calls, and
 * seek bars tune the brush. onStart returns the editor to zoom mode each time the activity becomes
 * visible. Done captures the main layout on the UI thread, writes it as PNG on a worker thread and
 * passes the output directory to ImageEdit2. Native ads fill two placeholders, and back press asks
 * for confirmation before leaving.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Eraser1 extends AppCompatActivity {
    public EraserView eraserView;
    /**
     * These four static flags hold the current mode. Each mode handler, onCreate and onStart set
     * exactly one of them true. Because they are static, they stay shared across instances and
     * outlive the activity.
     */
    public static boolean RepairEnabled = false;
    public static boolean ZoomEnabled;
    public static boolean AutoEraser = false;
    public static boolean EraserEnabled = true;
    /**
     * Slider panels shown per mode: auto-erase shows threshold and offset, eraser shows offset and
     * smoothness, repair shows only offset, and zoom shows none.
     */
    public static LinearLayout brush_offset_layout;
    public static RelativeLayout threshold_layout;
    public static RelativeLayout smoothness_layout;
    public RelativeLayout mainLayout, rootLayout, rootRelative12;
    public ImageView suit_image;
    /**
     * bm_ImportImage2 is decoded from temp_img.png and drawn by the EraserView. suitBitmap is
     * decoded from temp_img_1.png and shown in suit_image. onDestroy recycles both.
     */
    public Bitmap bm_ImportImage2, suitBitmap;
    public ImageButton auto_eraser, eraser, repair, zoom, undo, redo, done_eraser, backgroundImage, btnClose_ad, btnOpen_ad;
    public SeekBar seek_brush, seek_offset, seek_threshold, seek_smooth;
    /**
     * Built during field initialisation on the main thread, so its delayed runnables can touch
     * views; the buttons use it for their 300 ms highlight reset.
     */
    public final Handler handler = new Handler();
    /**
     * Filled from display metrics in onCreate and used only as the target box for fitting the
     * front_screen image.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public TextView backgroundText;
    public Button no, yes;
    public RelativeLayout DialogBoxLayout;
    /**
     * getScreenShot stores its capture in screenShot, and Done copies the same reference into
     * bm_ScreenShot for the worker thread; onDestroy recycles both fields.
     */
    public Bitmap screenShot, bm_ScreenShot;
    public ImageView front_screen;
    public RelativeLayout admobNativeShow;
    public InterstitialAd admobInterstitialAd;
    public NativeAd admobNativeAdEraser, BackPressNativeAdmobAd;
    public AdLoader adLoaderEraser;
    public AdLoader adLoaderBackPress;
    /**
     * Set true once the eraser native ad view is filled and false when loading fails; the ad
     * button reads it to choose between showing the panel and requesting a new ad.
     */
    public boolean isAdLoaded = false;
    public ProgressDialog progressSpinner;
    /**
     * Tracks which checkered drawable is on mainLayout: false means transparent_1 and true means
     * transparent_2. Done reads it to restore the right one after a capture.
     */
    public boolean mIsBackgroundTransparent = false;

    /**
     * Runs after onCreate and again on every return to the foreground, so the editor always starts
     * in zoom mode with all sliders hidden and only the zoom button highlighted.
     */
    @Override
    public final void onStart() {
        invisibleColor();
        zoom.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
        zoomText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));

        AutoEraser = false;
        EraserEnabled = false;
        RepairEnabled = false;
        ZoomEnabled = true;
        // Same brush call the zoom button makes; no setMode call here, so the EraserView keeps
        // whatever mode number it last had.
        eraserView.UpdateCategoryBrush(false, false);
        threshold_layout.setVisibility(View.INVISIBLE);
        brush_offset_layout.setVisibility(View.INVISIBLE);
        smoothness_layout.setVisibility(View.INVISIBLE);
        super.onStart();
    }

    public TextView autoerase, zoomText, eraserText, repairText, undoText, redoText, doneEraserText;

    /**
     * Views are looked up before any listener is attached, because the listeners and
     * invisibleColor use these fields directly.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A window feature request must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.mainLayout = findViewById(R.id.main_layout);
        this.rootLayout = findViewById(R.id.rootLayout);
        this.rootRelative12 = findViewById(R.id.rootRelative12);
        suit_image = findViewById(R.id.suit_image);
        auto_eraser = findViewById(R.id.auto_eraser);
        eraser = findViewById(R.id.eraser);
        repair = findViewById(R.id.repair);
        zoom = findViewById(R.id.zoom);
        ImageButton ad = findViewById(R.id.ad);
        undo = findViewById(R.id.undo);
        redo = findViewById(R.id.redo);
        done_eraser = findViewById(R.id.done_eraser);
        backgroundImage = findViewById(R.id.backgroundButton);

        backgroundText = findViewById(R.id.backgroundText);
        autoerase = findViewById(R.id.auto_erase_text);
        eraserText = findViewById(R.id.eraser_text);
        zoomText = findViewById(R.id.zoom_text);
        repairText = findViewById(R.id.repair_text);
        undoText = findViewById(R.id.undo_text);
        redoText = findViewById(R.id.redo_text);
        TextView adText = findViewById(R.id.ad_text);
        doneEraserText = findViewById(R.id.done_eraser_text);

        brush_offset_layout = findViewById(R.id.brush_offset_layout);
        threshold_layout = findViewById(R.id.threshold_layout);
        smoothness_layout = findViewById(R.id.smoothness_layout);
        BackPressAdmobNativeAddLoad();
        seek_brush = findViewById(R.id.seek_brush);
        seek_offset = findViewById(R.id.seek_offset);
        seek_threshold = findViewById(R.id.seek_threshold);
        seek_smooth = findViewById(R.id.seek_smoothness);
// finding screen dimensions for resolution independent image
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        front_screen = findViewById(R.id.front_screen);
        // The splash bitmap is scaled to fit the screen before display;
        // BackPressAdmobNativeAddLoad clears it once its ad arrives.
        Bitmap front_image = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen);
        front_image = resizeImageToNewSize(front_image, this.screenWidth, this.screenHeight);
        front_screen.setImageBitmap(front_image);
        // Clears the shared interstitial flag on entry; onDestroy clears it again on exit.
        ConstantValues.mIntersterialAd_showing = false;
        // Both extras are directory paths, not file paths; the fixed names temp_img.png and
        // temp_img_1.png are resolved inside them.
        String temp_zoom = getIntent().getStringExtra("zoom");
        String temp_suit = getIntent().getStringExtra("suit");
        // If either file cannot be opened, a toast appears and the activity finishes.
        try {
            File file = new File(temp_zoom, "temp_img.png");
            FileInputStream fis = new FileInputStream(file);
            bm_ImportImage2 = BitmapFactory.decodeStream(fis);
            fis.close();

        } catch (Exception e) {
            Toast.makeText(this, "Incompatible Image", Toast.LENGTH_SHORT).show();
            finish();
        }
        try {
            File file = new File(temp_suit, "temp_img_1.png");
            FileInputStream fis = new FileInputStream(file);
            suitBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (Exception e1) {
            Toast.makeText(this, "Incompatible Image", Toast.LENGTH_SHORT).show();
            finish();

        }
        suit_image.setImageBitmap(suitBitmap);
        // Inserted at child index 0 of rootLayout, so it is drawn first and every later child of
        // that layout sits above it.
        eraserView = new EraserView(this, bm_ImportImage2);
        rootLayout.addView(eraserView, 0);
        eraserView.UpdateCategoryBrush(false, false);
        EraserEnabled = false;
        RepairEnabled = false;
        AutoEraser = false;
        ZoomEnabled = true;

        // Undo and redo highlight their button, delegate to the EraserView and clear the highlight
        // 300 ms later through the shared handler.
        undo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                undo.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                undoText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));
                eraserView.undo();

                handler.postDelayed(new Runnable() {
                    public void run() {
                        undo.setColorFilter((getResources().getColor(R.color.transparent_color)));
                        undoText.setTextColor(getResources().getColor(R.color.unselected));
                    }
                }, 300);
            }
        });
        redo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                redo.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                redoText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));
                eraserView.redo();

                handler.postDelayed(new Runnable() {
                    public void run() {
                        redo.setColorFilter((getResources().getColor(R.color.transparent_color)));
                        redoText.setTextColor(getResources().getColor(R.color.unselected));

                    }
                }, 300);
            }
        });
        // The Done flow: disable the button against repeat taps, show a spinner, capture the
        // layout on the UI thread, save the PNG on a worker thread, then either open ImageEdit2 or
        // restore the screen. onResume makes the button clickable again.
        done_eraser.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                try {
                    done_eraser.setClickable(false);
                    invisibleColor();
                    done_eraser.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                    doneEraserText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));

                    progressSpinner = ProgressDialog.show(Eraser1.this, "Please Wait", "Image is processing");

                    // Puts the view in mode 0 with both brush flags off before the capture is
                    // drawn.
                    eraserView.setMode(0);
                    eraserView.UpdateCategoryBrush(false, false);

                    // View drawing must happen on the UI thread, so only the PNG compression goes
                    // to the executor. Calling shutdown right after execute still lets the queued
                    // task finish before the thread ends.
                    bm_ScreenShot = getScreenShot();

                    ExecutorService executor = Executors.newSingleThreadExecutor();

                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            String path = saveToInternalStorage(bm_ScreenShot);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If another package's activity is on top when the save
                                    // finishes, the editor stays open. It clears the Done
                                    // highlight, dismisses the spinner and puts back the checkered
                                    // background that getScreenShot removed.
                                    if (isApplicationSentToBackground(Eraser1.this)) {
                                        done_eraser.setColorFilter((getResources().getColor(R.color.transparent_color)));
                                        doneEraserText.setTextColor(getResources().getColor(R.color.unselected));

                                        progressSpinner.dismiss();
                                        mainLayout.setBackgroundResource(mIsBackgroundTransparent ? R.drawable.transparent_2 : R.drawable.transparent_1);
                                        return;
                                    }
                                    // ImageEdit2 receives the directory returned by
                                    // saveToInternalStorage under "Erase_image". It then reads
                                    // temp_img.png from that directory. finish then triggers
                                    // onDestroy, which recycles the bitmaps and clears the undo
                                    // history.
                                    Intent intent = new Intent(Eraser1.this, ImageEdit2.class);
                                    intent.putExtra("Erase_image", path);
                                    startActivity(intent);

                                    progressSpinner.dismiss();

                                    done_eraser.setColorFilter((getResources().getColor(R.color.transparent_color)));
                                    doneEraserText.setTextColor(getResources().getColor(R.color.unselected));

                                    finish();

                                }
                            });
                        }
                    });
                    executor.shutdown();

                } catch (Exception e) {

                }
            }
        });

        // Auto-erase uses mode 2 and brush flags (false, true), and shows the threshold and offset
        // sliders.
        auto_eraser.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                invisibleColor();
                auto_eraser.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                autoerase.setTextColor(getResources().getColor(R.color.colourBgAndSelected));

                AutoEraser = true;
                EraserEnabled = false;
                RepairEnabled = false;
                ZoomEnabled = false;
                eraserView.setMode(2);
                eraserView.UpdateCategoryBrush(false, true);
                threshold_layout.setVisibility(View.VISIBLE);
                brush_offset_layout.setVisibility(View.VISIBLE);
                smoothness_layout.setVisibility(View.INVISIBLE);
            }
        });
        // Manual erase uses mode 0 and brush flags (true, false), and shows the offset and
        // smoothness sliders.
        eraser.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                invisibleColor();
                eraser.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                eraserText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));
                AutoEraser = false;
                EraserEnabled = true;
                RepairEnabled = false;
                ZoomEnabled = false;
                eraserView.setMode(0);
                eraserView.UpdateCategoryBrush(true, false);
                threshold_layout.setVisibility(View.INVISIBLE);
                brush_offset_layout.setVisibility(View.VISIBLE);
                smoothness_layout.setVisibility(View.VISIBLE);
            }
        });
        // Repair uses mode 1 with the same brush flags as erase, and shows only the offset slider.
        repair.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                invisibleColor();
                repair.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                repairText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));
                AutoEraser = false;
                EraserEnabled = false;
                RepairEnabled = true;
                ZoomEnabled = false;
                eraserView.setMode(1);
                eraserView.UpdateCategoryBrush(true, false);
                threshold_layout.setVisibility(View.INVISIBLE);
                brush_offset_layout.setVisibility(View.VISIBLE);
                smoothness_layout.setVisibility(View.INVISIBLE);
            }
        });
        // Zoom sets only the flags and brush state; it leaves the EraserView's mode number
        // unchanged.
        zoom.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                invisibleColor();
                zoom.setColorFilter((getResources().getColor(R.color.colourBgAndSelected)));
                zoomText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));
                AutoEraser = false;
                EraserEnabled = false;
                RepairEnabled = false;
                ZoomEnabled = true;
                eraserView.UpdateCategoryBrush(false, false);
                threshold_layout.setVisibility(View.INVISIBLE);
                brush_offset_layout.setVisibility(View.INVISIBLE);
                smoothness_layout.setVisibility(View.INVISIBLE);
            }
        });

        // Flashes the label for 300 ms, then flips between the two checkered backgrounds and swaps
        // the button icon to match, recording the choice in mIsBackgroundTransparent.
        backgroundImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundText.setTextColor(getResources().getColor(R.color.colourBgAndSelected));

                handler.postDelayed(new Runnable() {
                    public void run() {
                        backgroundText.setTextColor(getResources().getColor(R.color.unselected));
                    }
                }, 300);
                if (mIsBackgroundTransparent == false) {
                    mIsBackgroundTransparent = true;
                    backgroundImage.setImageResource(R.drawable.transparent1);
                    mainLayout.setBackgroundResource(R.drawable.transparent_2);
                } else {
                    mIsBackgroundTransparent = false;
                    backgroundImage.setImageResource(R.drawable.transparent2);
                    mainLayout.setBackgroundResource(R.drawable.transparent_1);
                }
            }
        });

        // Initial background matches mIsBackgroundTransparent being false.
        mainLayout.setBackgroundResource(R.drawable.transparent_1);
        threshold_layout.setVisibility(View.INVISIBLE);
        brush_offset_layout.setVisibility(View.INVISIBLE);
        smoothness_layout.setVisibility(View.INVISIBLE);
        // Each slider gets its starting progress before its listener is attached, so the initial
        // value is not sent to the EraserView; the view keeps its own defaults until the user
        // drags a slider.
        seek_brush.setMax(100);
        seek_brush.setProgress(30);
        seek_brush.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);
        seek_brush.getThumb().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);

        seek_brush.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..100 to a stroke width of 8..108; the starting progress of 30
                // would give 38.
                eraserView.setPaintStrokeWidth(progress + 8);
            }
        });
        seek_offset.setMax(200);
        seek_offset.setProgress(100);
        seek_offset.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);
        seek_offset.getThumb().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);

        seek_offset.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..200 to an offset distance of 70..270; the starting progress of
                // 100 would give 170.
                eraserView.OffsetDistance(progress + 70);
            }
        });
        seek_threshold.setMax(50);
        seek_threshold.setProgress(20);
        seek_threshold.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);
        seek_threshold.getThumb().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);

        seek_threshold.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passed through unchanged, so the threshold ranges 0..50 and starts at 20.
                eraserView.setThresholdSize(progress);
            }
        });
        seek_smooth.setMax(40);
        seek_smooth.setProgress(15);
        seek_smooth.getProgressDrawable().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);
        seek_smooth.getThumb().setColorFilter(this.getResources().getColor(R.color.unselected), Mode.SRC_IN);

        seek_smooth.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..40 to a smoothness of 2..42, so the value is never below 2; the
                // starting progress of 15 would give 17.
                eraserView.setSmoothness(progress + 2);
            }
        });
        // Confirmation panel shown by onBackPressed. Both answers hide it and construct a
        // FacebookNativeAd with this activity.
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        DialogBoxLayout = findViewById(R.id.DialogBoxLayout);
        DialogBoxLayout.setVisibility(View.INVISIBLE);

        no.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                DialogBoxLayout.setVisibility(View.INVISIBLE);
                new FacebookNativeAd(Eraser1.this);
            }
        });
        yes.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                DialogBoxLayout.setVisibility(View.INVISIBLE);
                new FacebookNativeAd(Eraser1.this);

                // Result code 95 goes to the caller. The call then goes straight to the superclass
                // back handling, bypassing this class's onBackPressed override, which would only
                // show the panel again.
                setResult(95);
                Eraser1.super.onBackPressed();

            }
        });
        // Same view as the local ad button looked up earlier in onCreate.
        btnOpen_ad = findViewById(R.id.ad);
        admobNativeShow = findViewById(R.id.ad_layout);
        admobNativeShow.setVisibility(View.INVISIBLE);
        btnClose_ad = findViewById(R.id.close_ad);
        // When offline, only a toast appears. When online, the panel opens only if an ad is loaded
        // and the panel is hidden. In every other case the panel is hidden and a fresh ad is
        // requested, so tapping while it is open closes it and reloads.
        btnOpen_ad.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    if (isAdLoaded && admobNativeShow.getVisibility() == View.INVISIBLE) {
                        admobNativeShow.setVisibility(View.VISIBLE);
                    } else {
                        admobNativeShow.setVisibility(View.INVISIBLE);
                        AdmobNativeAddLoad();
                    }
                } else {
                    Toast.makeText(Eraser1.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing also requests a new ad, so the next open can show fresh content.
        btnClose_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                admobNativeShow.setVisibility(View.INVISIBLE);
                AdmobNativeAddLoad();
            }
        });
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        btnOpen_ad.startAnimation(shake);
        // The first ad is requested only if a network is connected at creation time.
        if(isConnectingToInternet()){
            AdmobNativeAddLoad();
        }
    }

    /**
     * Each call builds a new AdLoader and replaces adLoaderEraser; the load callback reads that
     * field, so it always checks the newest loader. A delivered ad destroys the previous one and
     * is inflated into ad_unified_layout with PopulateUnifiedNativeAdView. It then replaces
     * whatever fl_adplaceholder held and marks isAdLoaded.
     */
    public void AdmobNativeAddLoad() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.eraser_admob_native_ad));
        adLoaderEraser = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (adLoaderEraser.isLoading()) {
                        } else {
                            if (admobNativeAdEraser != null) {
                                admobNativeAdEraser.destroy();
                            }
                            admobNativeAdEraser = nativeAd;
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                            if (admobNativeAdEraser != null && frameLayout != null) {
                                PopulateUnifiedNativeAdView populateUnifiedNativeAdView = new PopulateUnifiedNativeAdView(
                                        nativeAd, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                                isAdLoaded = true;
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isAdLoaded = false;
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();
        adLoaderEraser.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an interstitial ad and, on success, stores it both here and in MyApplicationClass's
     * static field; a failed load clears only the local reference.
     */
    public void loadAdmobFullScreenAd() {
        final String AdmobInterstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        InterstitialAd.load(Eraser1.this, AdmobInterstitial, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdForAdmob) {
                admobInterstitialAd = interstitialAdForAdmob;
                MyApplicationClass.interstitialAd_admob = interstitialAdForAdmob;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                admobInterstitialAd = null;
            }
        });
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service is
     * missing, there is no network info or nothing is connected.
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
     * Follows the same loading pattern as AdmobNativeAddLoad but fills fl_adplaceholder2. A
     * successful load also removes the splash bitmap from front_screen; a failed load leaves the
     * splash in place.
     */
    public void BackPressAdmobNativeAddLoad() {
        final AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.backpress_admob_native_ad));
        adLoaderBackPress = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (adLoaderBackPress.isLoading()) {
                            // The AdLoader is still loading ads.
                            // Expect more adLoaded or onAdFailedToLoad callbacks.
                        } else {
                            // The AdLoader has finished loading ads.
                            if (BackPressNativeAdmobAd != null) {
                                BackPressNativeAdmobAd.destroy();
                            }
                            BackPressNativeAdmobAd = nativeAd;
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder2);
                            NativeAdView adView = (NativeAdView)getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                            if (BackPressNativeAdmobAd != null && frameLayout != null) {
                                front_screen.setImageBitmap(null);
                                PopulateUnifiedNativeAdView populateUnifiedNativeAdView = new PopulateUnifiedNativeAdView(
                                        nativeAd, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()).build();
        adLoaderBackPress.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back never leaves directly; it only shows the confirmation panel, and leaving happens
     * through the yes button.
     */
    @Override
    public void onBackPressed() {
        DialogBoxLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the whole app cache directory, the directory itself included, and ignores any
     * exception. It runs from both onStop and onDestroy.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and stops at the first failure, returning false and leaving the
     * remaining entries. For example, a directory holding file a and subdirectory s containing
     * file b deletes a, then b, then s, and finally the directory itself. A null or missing path
     * returns false.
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
     * Frees the large bitmaps, destroys both native ads and drops the interstitial reference
     * before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        Runtime.getRuntime().gc();
        ConstantValues.mIntersterialAd_showing = false;

        if (bm_ImportImage2 != null) {
            bm_ImportImage2.recycle();
            bm_ImportImage2 = null;
        }

        if (suitBitmap != null) {
            suitBitmap.recycle();
            suitBitmap = null;
        }

        if (bm_ScreenShot != null) {
            bm_ScreenShot.recycle();
            bm_ScreenShot = null;
        }

        if (screenShot != null) {
            screenShot.recycle();
            screenShot = null;
        }

        if (admobNativeAdEraser != null) {
            admobNativeAdEraser.destroy();
        }
        if (BackPressNativeAdmobAd != null) {
            BackPressNativeAdmobAd.destroy();
        }
        if (admobInterstitialAd != null) {
            admobInterstitialAd = null;
        }

        // Reassigns rootLayout to the rootRelative12 view and removes all of that view's children.
        this.rootLayout = findViewById(R.id.rootRelative12);
        this.rootLayout.removeAllViews();

        // The undo and redo stacks are static on EraserView, so they would survive into the next
        // editor instance unless cleared here.
        EraserView.UndoArray.clear();
        EraserView.RedoArray.clear();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        super.onDestroy();
    }

    /**
     * Done disables itself when tapped; this re-enables it so that a save that ended with the app
     * in the background can be retried.
     */
    @Override
    public final void onResume() {
        done_eraser.setClickable(true);
        super.onResume();
    }

    /**
     * Clears the cache and asks for finalization and garbage collection every time the activity
     * leaves the screen.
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
     * Only asks the runtime for finalization and collection; the runtime decides when, or whether,
     * either happens.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Fits the image inside the target box with its aspect ratio kept by using the smaller of the
     * two scale factors. A 1000x1000 image in 1080x1920 gets factors 1.08 and 1.92 and becomes
     * 1080x1080. When the sizes already match, a same-size scaled copy is still returned.
     */
    public Bitmap resizeImageToNewSize(Bitmap original_img, int new_width, int new_height) {
        if (original_img == null) {
            finish();
        }
        Bitmap image = original_img;
        int file_width = image.getWidth();
        int file_height = image.getHeight();

        boolean need_resize = false;
        if (file_height != new_height || file_width != new_width) {
            need_resize = true;
        }
        if (need_resize) {
            Bitmap photo = image;

            float scale_dimension = (float) new_width / file_width;
            float scale_dimension2 = (float) new_height / file_height;
            if (scale_dimension >= scale_dimension2) {
                scale_dimension = scale_dimension2;
            }
            int scaleHeight = (int) (file_height * scale_dimension);
            int scaleWidth = (int) (file_width * scale_dimension);
            photo = Bitmap.createScaledBitmap(photo, scaleWidth, scaleHeight, true);

            return photo;
        } else {
            Bitmap photo = image;
            photo = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), true);
            return photo;
        }
    }

    /**
     * The capture size comes from main_layout's measured size, so the layout must already be
     * measured. On an exception the message is logged and the method returns the previous
     * screenShot, which is null if no capture has succeeded before.
     */
    public Bitmap getScreenShot() {
        try {
            View v = findViewById(R.id.main_layout);
            // Clearing the checkered background before drawing keeps the erased areas transparent
            // in the ARGB_8888 capture instead of baking the pattern into the saved image. The
            // activity finishes after a successful save; when it stays, Done puts the background
            // back.
            v.setBackgroundColor(Color.TRANSPARENT);
            screenShot = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenShot);

            v.draw(c);

        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }

        return screenShot;
    }

    /**
     * Asks ActivityManager for the top task and returns true only when its top activity belongs to
     * a different package. An empty list or any exception returns false.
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
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * getDir creates or opens a private "app_"-prefixed directory, and each save overwrites the
     * same temp_img.png there. PNG is lossless, so the quality value of 100 has no effect. The
     * directory path is returned rather than the file path, even when writing printed an
     * exception.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE);
        File myPath = new File(directory, "temp_img.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myPath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Takes the file name after the last '/' and asks the media scanner to scan that name inside
     * the KidsPhotoEditor folder of external storage. With null MIME types the scanner infers the
     * type from the extension. When the scan finishes, the content URI is deleted if one was
     * returned, and fdelete is deleted in every case.
     */
    private void deletImages(final Context context, String path, final File fdelete) {
        String fpath = path.substring(path.lastIndexOf("/") + 1);
        Log.i("fpath", fpath);
        try {
            final String[] mAudioLocation = null;
            MediaScannerConnection.scanFile(context, new String[] { Environment.getExternalStorageDirectory().toString() + "/KidsPhotoEditor/" + fpath.toString() },

            mAudioLocation, new MediaScannerConnection.OnScanCompletedListener() {

                public void onScanCompleted(String path, Uri uri) {

                    if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                    fdelete.delete();
                }
            });
        }

        catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Resets every toolbar button to an unhighlighted state. Each mode handler calls it before
     * highlighting its own button, so only one button stays highlighted.
     */
    public void invisibleColor() {
        auto_eraser.setColorFilter((getResources().getColor(R.color.transparent_color)));
        autoerase.setTextColor(getResources().getColor(R.color.unselected));
        eraser.setColorFilter((getResources().getColor(R.color.transparent_color)));
        eraserText.setTextColor(getResources().getColor(R.color.unselected));
        repair.setColorFilter((getResources().getColor(R.color.transparent_color)));
        repairText.setTextColor(getResources().getColor(R.color.unselected));
        zoom.setColorFilter((getResources().getColor(R.color.transparent_color)));
        zoomText.setTextColor(getResources().getColor(R.color.unselected));
        backgroundImage.setColorFilter((getResources().getColor(R.color.transparent_color)));
        backgroundText.setTextColor(getResources().getColor(R.color.unselected));
        redo.setColorFilter((getResources().getColor(R.color.transparent_color)));
        redoText.setTextColor(getResources().getColor(R.color.unselected));
        done_eraser.setColorFilter((getResources().getColor(R.color.transparent_color)));
        doneEraserText.setTextColor(getResources().getColor(R.color.unselected));
        undo.setColorFilter((getResources().getColor(R.color.transparent_color)));
        undoText.setTextColor(getResources().getColor(R.color.unselected));
    }
}
