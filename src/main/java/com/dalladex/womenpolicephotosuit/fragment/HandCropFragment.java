/*
 * Lets the user trace an outline over a photo and cut that part out. onCreateView loads
 * temp_img.png from the directory passed as resultUri, scales it to fit the screen less its
 * margins, and places a CropView over it. The Done tab runs CropAction, which after a delay masks
 * the photo with the traced points in FinalImage and trims the result. If the result is accepted,
 * saveImage captures rootLayout and writes it as a PNG on a worker thread, and Use Image then
 * opens ImageEdit with the saved directory path. The points come from the static CropView.points
 * list, and the delayed steps run on uiHandler, which onDestroy clears before it recycles the
 * bitmaps.
 */
package com.dalladex.womenpolicephotosuit.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalladex.womenpolicephotosuit.CropView;
import com.dalladex.womenpolicephotosuit.ImageEdit;
import com.dalladex.womenpolicephotosuit.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HandCropFragment extends Fragment {
    public RelativeLayout cropLayout, closeLayout, rootLayout, fragmentLayout, useImageLayout, dialogBoxLayout, adLayout,
            magnifierLayout;
    public CropView cropView;

    public ImageButton closeButton;
    public ImageView ourImage, magnifierImage, outputImage;
    public LinearLayout buttonsLayout;
    public Button useImageButton, cropAgainButton, noButton, yesButton;
    public TextView progressText;
    public ProgressBar progressBar;

    /**
     * screenWidth and screenHeight are the full display size in pixels, and FinalImage sizes its
     * mask canvas to them, not to the scaled photo. CropAction copies pointCount from
     * CropView.points, and FinalImage rejects an outline of 12 or fewer points.
     */
    public int screenWidth, screenHeight, pointCount;
    /**
     * These bitmaps are owned here, and onDestroy recycles whichever of them are set;
     * getScreenShot returns screenShotCopy as its fallback when a capture fails.
     */
    public Bitmap originalBitmap = null, croppedBitmap = null, screenShot = null, screenShotCopy = null, drawingCacheBitmap,
            emptyBitmap;
    public String resultUri, tempValue;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;

    /**
     * Milliseconds between re-posts of blinkRunnable.
     */
    public final int blinkDelay = 2200;
    /**
     * FinalImage sets this when the masked result matches a freshly created, fully transparent
     * bitmap of the same size.
     */
    public boolean isBlank = false;
    /**
     * Every delayed step of the crop and save flow is posted here, which lets onDestroy cancel
     * them in one call.
     */
    public final Handler uiHandler = new Handler();
    // The activity the fragment was created in, for the save that ends on a worker thread
    public Activity activity;
    private Animation mShakeAnimation;
    /**
     * Only blinkRunnable uses this handler, so clearing uiHandler does not stop that loop.
     */
    private Handler mHandler = new Handler();

    public HandCropFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets up the whole screen; CropAction, Reset and every listener rely on the views and
     * originalBitmap assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_handcrop, container, false);
        activity = getActivity();
        String manufacturer = Build.MANUFACTURER;

        tempValue = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("TempValue", "");

        buttonsLayout = view.findViewById(R.id.buttons);
        cropLayout = view.findViewById(R.id.crop_it);
        closeLayout = view.findViewById(R.id.closeView);
        closeButton = view.findViewById(R.id.CloseView);
        ImageView showImage = view.findViewById(R.id.show);
        ourImage = view.findViewById(R.id.our_image);
        fragmentLayout = view.findViewById(R.id.cropFragmentLayout);
        useImageLayout = view.findViewById(R.id.use_image_layout);
        ImageView doneIcon = view.findViewById(R.id.done_icon);
        doneIcon.setColorFilter(Color.WHITE);

        adLayout = view.findViewById(R.id.crop_activity_ad_layout);
        adLayout.setVisibility(View.INVISIBLE);

        useImageButton = view.findViewById(R.id.use_image);
        cropAgainButton = view.findViewById(R.id.crop_again);
        progressText = view.findViewById(R.id.progress_text);
        progressBar = view.findViewById(R.id.progressesbar);
        outputImage = view.findViewById(R.id.show_out_put_image);
        // Height 0 keeps the output preview collapsed until saveImage sets it to 30% of the screen
        // width.
        outputImage.getLayoutParams().height = 0;
        rootLayout = view.findViewById(R.id.rootRelative);
        // Stays hidden until CropAction runs; getScreenShot draws this layout, so its content is
        // what gets saved.
        rootLayout.setVisibility(View.INVISIBLE);
        magnifierImage = view.findViewById(R.id.imageview_magnifire);
        magnifierLayout = view.findViewById(R.id.magnifire_layout);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        final float scale = getResources().getDisplayMetrics().density;
        tabLayout = view.findViewById(R.id.faceCrop_tabLayout);
        // The photo is fitted within the screen less 40 dp across and 100 dp down, for example
        // 1000 by 1720 pixels on a 1080 by 1920 display at density 2.0.
        int finalScreenWidth = screenWidth - ((int) (40 * scale));
        int finalScreenHeight = screenHeight - ((int) (100 * scale));

        Bundle args = getArguments();
        // resultUri is used as a plain directory path that holds temp_img.png, not parsed as a
        // URI.
        resultUri = args.getString("resultUri");
        try {
            File tempImageFile = new File(resultUri, "temp_img.png");
            FileInputStream in = new FileInputStream(tempImageFile);
            originalBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file or failed decode leaves originalBitmap null, so the activity is closed
        // and the view is returned before any listener is set up.
        if (originalBitmap == null) {
            Toast.makeText(requireContext(), "Incompatible Image", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return view;
        }
        originalBitmap = resizeImageToNewSize(originalBitmap, finalScreenWidth, finalScreenHeight);
        // Load the animation
        mShakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation_ad);

        // Tab 0 becomes Reset and tab 1 becomes Done, matching the positions the tab listener
        // below dispatches on.
        for (int i = 0; i < tabLayout.getTabCount(); i++) { // Set Custom View
            tabLayout.getTabAt(i).setCustomView(R.layout.handcustom);
            TextView tabTextView = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabName);
            ImageView tabIcon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon);

            switch (i) {
                case 0:
                    tabTextView.setText("Reset");
                    tabIcon.setBackgroundResource(R.drawable.reset);
                    break;
                case 1:
                    tabTextView.setText("Done");
                    tabIcon.setBackgroundResource(R.drawable.done);
                    break;

            }
        }

        // The crop area takes the scaled photo's size, because FinalImage draws the traced points
        // and the photo on one canvas, both from the origin.
        cropLayout.getLayoutParams().height = originalBitmap.getHeight();
        cropLayout.getLayoutParams().width = originalBitmap.getWidth();
        cropLayout.setLayoutParams((RelativeLayout.LayoutParams) cropLayout.getLayoutParams());
        cropView = new CropView(getActivity(), originalBitmap, magnifierImage, magnifierLayout);
        cropLayout.addView(cropView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayout.setVisibility(View.INVISIBLE);
            }
        });

        ImageButton drawOnImage = view.findViewById(R.id.draw_on_image);
        drawOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(getActivity(), "Draw on Image ", Toast.LENGTH_SHORT).show();

            }
        });
        // CropAction makes this button unclickable and saveImage re-enables it only after
        // savedImagePath is written. The 700 ms delay lets the progress dialog appear first, and
        // ImageEdit receives the directory path, not the file path.
        useImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Image is processing");
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The editor opens only if no other package's activity is on top; the
                        // dialog is dismissed either way.
                        if (!isApplicationSentToBackground(getActivity())) {
                            Intent intent = new Intent(getActivity(), ImageEdit.class);
                            intent.putExtra("image_Uri", savedImagePath);
                            startActivity(intent);
                            getActivity().finish();
                            adLayout.setVisibility(View.INVISIBLE);

                            mShakeAnimation.reset();
                            mShakeAnimation.cancel();
                        }

                        progressDialog.dismiss();
                    }
                }, 700);

            }
        });

        // Hides the ad area, replaces the outline with a fresh CropView and stops the shake
        // animation.
        cropAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adLayout.setVisibility(View.INVISIBLE);
                Reset();
                mShakeAnimation.reset();
                mShakeAnimation.cancel();

            }
        });

        noButton = view.findViewById(R.id.no);
        yesButton = view.findViewById(R.id.yes);
        dialogBoxLayout = view.findViewById(R.id.DialogBoxLayout);
        dialogBoxLayout.setVisibility(View.INVISIBLE);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogBoxLayout.setVisibility(View.INVISIBLE);

            }
        });
        // Confirming the dialog closes the hosting activity.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogBoxLayout.setVisibility(View.INVISIBLE);
                getActivity().finish();
            }
        });

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent_color));
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // Reselecting a tab acts too, so tapping Done twice crops again; onTabReselected sends any
        // position other than 0 to CropAction.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:
                        Reset();
                        break;
                    case 1:
                        CropAction();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:
                        Reset();
                        break;

                    default:
                        CropAction();
                        break;

                }
            }
        });

        return view;
    }

    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        useImageLayout.startAnimation(mShakeAnimation);
    }

    /**
     * Once posted to mHandler, this runnable re-posts itself every blinkDelay ms. The finally
     * keeps the loop going even if starting the animation throws, so stopping it takes
     * mHandler.removeCallbacks(blinkRunnable).
     */
    public final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            try {

                useImageLayout.startAnimation(mShakeAnimation);

            } finally {
                mHandler.postDelayed(blinkRunnable, blinkDelay);
            }
        }
    };

    /**
     * saveImage's worker thread writes this and the Use Image button reads it; it stays empty
     * until a save has run.
     */
    public String savedImagePath = "";

    /**
     * Writes the bitmap as PNG over temp_img.png in the app-private WomanPolicePhotoSuit directory
     * and returns that directory's path, not the file's. The quality 100 argument has no effect
     * for lossless PNG. A write failure is only printed, and the path is still returned.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        File directory = cw.getDir("WomanPolicePhotoSuit", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Shows rootLayout, records the point count, then either asks the user to crop or, after 600
     * ms, builds the masked image and saves it. The processing branch runs only when getScreenShot
     * returns null or a bitmap at most 10 pixels in width or height; a larger capture takes the
     * toast branch.
     */
    public void CropAction() {
        // here action for crop image
        rootLayout.setVisibility(View.VISIBLE);

        pointCount = CropView.points.size();

        Bitmap emptyBitmap = getScreenShot();
        if (emptyBitmap != null && emptyBitmap.getWidth() > 10 && emptyBitmap.getHeight() > 10) {
            Toast.makeText(getActivity(), "Please crop it", Toast.LENGTH_SHORT).show();
            buttonsLayout.setVisibility(View.VISIBLE);

        } else {
            // Before processing, clears the previous result: stops the shake, blocks Use Image
            // until the save ends, collapses the preview and shows progress.
            useImageLayout.clearAnimation();
            useImageButton.setClickable(false);
            outputImage.setImageURI(null);
            outputImage.getLayoutParams().height = 0;
            progressText.setText("Image is processing...");
            progressBar.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);

            buttonsLayout.setVisibility(View.INVISIBLE);

            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    // GetValue selects between the two masking modes in FinalImage; the delay lets
                    // the progress UI draw first.
                    boolean value = CropView.GetValue();

                    FinalImage(value);
                    // A rejected outline leaves no result to save.
                    if (ourImage.getDrawable() != null) {
                        saveImage();
                    }
                    buttonsLayout.setVisibility(View.VISIBLE);

                }
            }, 600);
        }

    }



    /**
     * Fills the traced polygon on a screen-sized transparent canvas, then draws originalBitmap
     * through it. With SRC_IN only photo pixels inside the filled path are kept; with SRC_OUT only
     * those outside it are kept. The default Paint fills, so the open path is closed implicitly.
     * The result is rejected when pointCount is 12 or less or nothing is kept. Otherwise
     * TrimBitmap cuts out its non-transparent bounds and the trimmed bitmap is shown in ourImage.
     */
    public void FinalImage(boolean value) {

        croppedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, originalBitmap.getConfig());
        Canvas canvas = new Canvas(croppedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path path = new Path();
        for (int i = 0; i < CropView.points.size(); i++) {
            if (i == 0) {
                // The outline starts at its first point, not at the canvas origin.
                path.moveTo(CropView.points.get(i).x, CropView.points.get(i).y);
            }
            // For i == 0 this draws a zero-length segment at the start point, which adds nothing
            // to the filled area.
            path.lineTo(CropView.points.get(i).x, CropView.points.get(i).y);
        }
        canvas.drawPath(path, paint);
        if (value) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        // The canvas covers the full screen but the photo is smaller, so everything beyond the
        // photo's bounds stays transparent.
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        // A new bitmap is fully transparent, so sameAs against it detects a mask that kept
        // nothing, such as an SRC_IN outline lying wholly outside the photo.
        emptyBitmap = Bitmap.createBitmap(croppedBitmap.getWidth(), croppedBitmap.getHeight(),
                croppedBitmap.getConfig());

        if (croppedBitmap.sameAs(emptyBitmap)) {
            isBlank = true;
        } else {
            isBlank = false;
        }

        // Reset clears ourImage, and CropAction checks ourImage to skip the save after a
        // rejection.
        if (croppedBitmap == null || pointCount <= 12 || isBlank) {
            Toast.makeText(getActivity(), "Please crop it properly", Toast.LENGTH_SHORT).show();
            adLayout.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            Reset();
            mShakeAnimation.reset();
            mShakeAnimation.cancel();

        } else {
            Bitmap trimmedBitmap = TrimBitmap(croppedBitmap);
            ourImage.setImageBitmap(trimmedBitmap);
        }
    }

    /**
     * Drops the current outline by replacing the CropView with a new one over the same
     * originalBitmap, and clears the previous result. The crop area is sized again just as in
     * onCreateView.
     */
    public void Reset() {
        // here action for reset
        cropLayout.removeAllViews();
        ourImage.setImageBitmap(null);
        cropLayout.getLayoutParams().height = originalBitmap.getHeight();
        cropLayout.getLayoutParams().width = originalBitmap.getWidth();
        cropLayout.setLayoutParams((RelativeLayout.LayoutParams) cropLayout.getLayoutParams());
        cropView = new CropView(getActivity(), originalBitmap, magnifierImage, magnifierLayout);
        cropLayout.addView(cropView);
    }

    /**
     * Scans inward from each edge for the first column or row holding a non-zero pixel, then
     * copies that rectangle. The width and height are largeX - smallX and largeY - smallY, so the
     * last column and row found are left out: content spanning columns 5 to 20 gives a bitmap 15
     * wide starting at column 5. FinalImage calls this only when the bitmap is not blank, so each
     * scan finds a pixel.
     */
    public Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        // each scan keeps going while its bound is still 0
        for (int i = 0; i < imgWidth && smallX == 0; i++) {
            for (int j = 0; j < imgHeight; j++) {
                if (bmp.getPixel(i, j) != 0) {
                    smallX = i;
                    break;
                }
            }
        }
        for (int i = imgWidth - 1; i >= 0 && largeX == 0; i--) {
            for (int j = 0; j < imgHeight; j++) {
                if (bmp.getPixel(i, j) != 0) {
                    largeX = i;
                    break;
                }
            }
        }
        for (int j = 0; j < imgHeight && smallY == 0; j++) {
            for (int i = 0; i < imgWidth; i++) {
                if (bmp.getPixel(i, j) != 0) {
                    smallY = j;
                    break;
                }
            }
        }

        for (int j = imgHeight - 1; j >= 0 && largeY == 0; j--) {
            for (int i = 0; i < imgWidth; i++) {
                if (bmp.getPixel(i, j) != 0) {
                    largeY = j;
                    break;
                }
            }
        }

        Bitmap bit = Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX, largeY - smallY);
        return bit;
    }

    /**
     * Scales by the smaller of the two ratios so the whole photo fits inside desiredWidth by
     * desiredHeight with its aspect ratio kept, enlarging small photos as well as shrinking large
     * ones. For example, 1000 by 2000 fitted into 1000 by 1720 gives ratios 1.0 and 0.86, so the
     * result is about 860 by 1720. The int cast truncates, so a side can come out a pixel short.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int desiredWidth, int desiredHeight) {
        if (bitmap == null) {
            getActivity().finish();
        }

        int defaultWidth = bitmap.getWidth();
        int defaultHeight = bitmap.getHeight();

        float newXRatio = (float) desiredWidth / (float) defaultWidth;
        float newYRatio = (float) desiredHeight / (float) defaultHeight;

        if (defaultHeight != desiredHeight || defaultWidth != desiredWidth) {
            if (newXRatio < newYRatio) {
                defaultHeight = (int) (newXRatio * defaultHeight);
                defaultWidth = (int) (newXRatio * defaultWidth);
            } else {
                defaultHeight = (int) (newYRatio * defaultHeight);
                defaultWidth = (int) (newYRatio * defaultWidth);
            }

        }
        bitmap = Bitmap.createScaledBitmap(bitmap, defaultWidth, defaultHeight, true);
        return bitmap;
    }

    /**
     * After 500 ms, captures rootLayout into screenShot on the UI thread, because drawing views
     * belongs there; only the file write moves to a new single-thread executor. The result then
     * returns to the UI thread to shut the executor down and show the capture.
     */
    public void saveImage() {

        uiHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                screenShot = getScreenShot();

                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        savedImagePath = saveToInternalStorage(screenShot);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A new executor is made for each save, so shutting it down lets
                                // its thread end after this one task.
                                if (executorService != null) {
                                    executorService.shutdown();
                                }
                                // Nothing is left to do once the user has left the screen.
                                if (!isAdded()) {
                                    return;
                                }
                                // The preview expands to 30% of the screen width, for example 324
                                // pixels on a 1080-wide display; the changed params are picked up
                                // on the next layout pass.
                                ViewGroup.LayoutParams layoutParams = outputImage.getLayoutParams();
                                layoutParams.height = (int) (screenWidth * 0.3);
                                outputImage.setImageBitmap(screenShot);
                                progressText.setText("Cropped output image ");
                                progressBar.setVisibility(View.INVISIBLE);
                                useImageButton.setClickable(true);
                                manageBlinkEffect();

                                ourImage.setImageBitmap(null);
                            }
                        });

                    }
                });

            }
        }, 500);

    }

    /**
     * Deletes depth first, because a directory must be empty before File.delete succeeds. The
     * first child that fails stops the walk and returns false, leaving the rest in place. Null, or
     * a path that is neither a file nor a directory, returns false.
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
     * Removes the app cache directory and everything in it through deleteDir; any exception,
     * including one from a null context, is ignored.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Only asks the runtime to finalize and collect; neither call guarantees that any memory is
     * freed.
     */
    public void freeMemory() {

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package;
     * an empty list or any exception counts as not in the background. Since Android 5.0,
     * getRunningTasks is deprecated and mainly reports the caller's own tasks, which limits what
     * this check can see.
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
     * Renders rootLayout and all its children into a new ARGB_8888 bitmap; the drawing cache copy
     * serves only to supply the size. If capture throws, for example when getDrawingCache yields
     * null, the previous screenShotCopy is returned, which is null before the first successful
     * capture.
     */
    public Bitmap getScreenShot() {
        try {
            rootLayout.setDrawingCacheEnabled(true);
            drawingCacheBitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
            rootLayout.setDrawingCacheEnabled(false);

            screenShotCopy = Bitmap.createBitmap(drawingCacheBitmap.getWidth(), drawingCacheBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenShotCopy);
            rootLayout.draw(canvas);
            return screenShotCopy;
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());

            return screenShotCopy;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Recycles each of the six bitmap fields that is set, so nothing may draw them afterwards,
     * then empties the cache directory and removes the layout's views.
     */
    @Override
    public void onDestroy() {
        // Work still waiting on the delays would use the bitmaps recycled here.
        uiHandler.removeCallbacksAndMessages(null);

        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }

        if (screenShot != null) {
            screenShot.recycle();
            screenShot = null;
        }

        if (screenShotCopy != null) {
            screenShotCopy.recycle();
            screenShotCopy = null;
        }

        if (drawingCacheBitmap != null) {
            drawingCacheBitmap.recycle();
            drawingCacheBitmap = null;
        }

        if (emptyBitmap != null) {
            emptyBitmap.recycle();
            emptyBitmap = null;
        }

        deleteCache(getActivity());
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        fragmentLayout.removeAllViews();
        super.onDestroy();
    }
}
