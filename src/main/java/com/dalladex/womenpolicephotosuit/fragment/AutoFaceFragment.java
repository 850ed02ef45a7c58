/*
 * Loads a picture from temp_img.png in the directory passed as the "resultUri" argument, shows it
 * scaled to the screen beneath a mask overlay, and lets the user pan, zoom and rotate it by touch.
 * The gesture listeners write mScaleFactor, mRotationDegrees, mFocusX and mFocusY, and onTouch
 * rebuilds mMatrix from those fields after feeding each event to the detectors, so
 * RotatePanZoomHair must create the detectors before the first touch. Saving, or picking tab 0,
 * captures zoomLayout on the UI thread, then on a worker thread makes pixels near the colour at
 * (100, 100) transparent. The worker writes the result as a PNG in private storage, and back on
 * the UI thread ImageEdit is started with that directory path.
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
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalladex.womenpolicephotosuit.ImageEdit;
import com.dalladex.womenpolicephotosuit.MoveGestureDetector;
import com.dalladex.womenpolicephotosuit.R;
import com.dalladex.womenpolicephotosuit.RotateGestureDetector;
import com.dalladex.womenpolicephotosuit.ShoveGestureDetector;
import com.dalladex.womenpolicephotosuit.TutorialViewPip;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AutoFaceFragment extends Fragment implements View.OnTouchListener {
    private ScaleGestureDetector mScaleDetector;

    /**
     * Rebuilt from scratch on each touch, so it holds no state between events beyond the fields it
     * is built from.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Accumulated multiplicatively by ScaleListener and kept within [0.2, 10].
     */
    private float mScaleFactor = 1.f;

    /**
     * Size of the displayed bitmap after resizing, set by RotatePanZoomHair and used for the scale
     * pivot and offsets.
     */
    private int mImageWidth;
    private int mImageHeight;

    public float scaledHalfWidth;
    public float scaledHalfHeight;
    /**
     * Running rotation, in degrees, updated by RotateListener and applied about the scaled image
     * centre.
     */
    private float mRotationDegrees = 0.f;
    /**
     * Focus point for the translation, starting at the image centre and moved by MoveListener
     * within the screen-based limits.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mAlpha = 255;

    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    /**
     * Display size in pixels, used as the resize bounds and as the pan limits.
     */
    public int screenHeight;
    public int screenWidth;


    public RelativeLayout mainLayout;
    public RelativeLayout topLayout;
    public RelativeLayout zoomLayout;
    public RelativeLayout suitLayout;

    public ImageView mainImageView;
    public ImageView maskImageView;
    public Button saveButton;

    public String tempValue;

    public TutorialViewPip tutorialView;

    public Bitmap sourceBitmap;
    public Bitmap screenshotBitmap;
    /**
     * Holds the reference returned by getScreenShot, which is the same object as screenshotBitmap,
     * and removeWhite may make whiteRemovedBitmap that same object as well.
     */
    public Bitmap captureBitmap;
    public Bitmap whiteRemovedBitmap;

    public TabLayout faceCropTabLayout;

    public ProgressDialog progressDialog;

    // The activity the fragment was created in, for the save that ends on a worker thread
    public Activity activity;

    // Pixel sampled to pick the background colour, and the per-channel tolerance around it
    public final int sampleX = 100;
    public final int sampleY = 100;
    /**
     * With a sample of (240, 240, 240) the kept range is 220 to 260 per channel, which in practice
     * means 220 to 255.
     */
    public final int colorTolerance = 20;

    /**
     * Resets the view to the image centre, binds touch handling to imgView1 and creates the four
     * detectors, whose listeners write the shared transform fields. It must run before any touch
     * reaches onTouch, which calls the detectors without a null check.
     */
    public void RotatePanZoomHair(View layout, int bitmap_w, int bitmap_h) {
        mMatrix.reset();

        mFocusX = bitmap_w / 2.0F;
        mFocusY = bitmap_h / 2.0F;

        System.out.println("##### mFocusX : ++++ " + mFocusX + " mFocusY : ++++ " + mFocusY);

        // Local lookup of the same view id that onCreateView stores in the field.
        ImageView mainImageView = layout.findViewById(R.id.imgView1);
        mainImageView.setOnTouchListener(this);

        mImageWidth = bitmap_w;
        mImageHeight = bitmap_h;

        System.out.println("##### " + mImageWidth + " mFocusY : ++++ " + mImageHeight);

        scaledHalfWidth = mImageWidth * mScaleFactor / 2;
        scaledHalfHeight = mImageHeight * mScaleFactor / 2;

        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        // The offset divides by 2.5 rather than 2, so with a 1000-pixel-wide image at scale 1,
        // mFocusX is 500 and the x offset is 500 - 400 = 100.
        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2.5F, mFocusY - (mImageHeight * mScaleFactor) / 2.5F);

        mainImageView.setImageMatrix(mMatrix);

        System.out.println(
                "MFocus x:" + mFocusX + "" + "MFocus y:" + mFocusY +
                        "" + "New x" + (mFocusX - scaledHalfWidth) + "New Y:" + (mFocusY - scaledHalfHeight));

        mScaleDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getActivity(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getActivity(), new MoveListener());
        mShoveDetector = new ShoveGestureDetector(getActivity(), new ShoveListener());
    }

    /**
     * Draws zoomLayout into a new ARGB bitmap of its measured size. A zero measured size makes
     * createBitmap throw, and the catch then returns whatever screenshotBitmap held before,
     * possibly null.
     */
    public Bitmap getScreenShot() {
        try {
            // A transparent background leaves the areas not covered by child views transparent in
            // the capture.
            zoomLayout.setBackgroundColor(Color.TRANSPARENT);

            screenshotBitmap = Bitmap.createBitmap(
                    zoomLayout.getMeasuredWidth(),
                    zoomLayout.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(
                    screenshotBitmap
            );

            zoomLayout.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        // return the bitmap
        return screenshotBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autoface, container, false);
        // Kept so the worker thread can post back through runOnUiThread.
        activity = getActivity();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        float screenDensity = getResources().getDisplayMetrics().density;

        RelativeLayout parent =  view.findViewById(R.id.parent);

        mainLayout = view.findViewById(R.id.mainautofacelay);
        topLayout = view.findViewById(R.id.topRelativeLayout);
        zoomLayout = view.findViewById(R.id.zoom_layout);
        suitLayout = view.findViewById(R.id.suit_layout);

        maskImageView = view.findViewById(R.id.imgView2);
        saveButton = view.findViewById(R.id.saveButton);

        Bundle args = getArguments();

        // Requires arguments holding "resultUri"; without a Bundle this call throws.
        String fileLoc = args.getString("resultUri");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        tempValue = sharedPreferences.getString("TempValue", "");

        faceCropTabLayout=(TabLayout) view.findViewById(R.id.faceCrop_tabLayout);

        // Every tab gets the same custom view, with a done icon and the label Done.
        for(int i=0; i < faceCropTabLayout.getTabCount(); i++) {
            faceCropTabLayout.getTabAt(i).setCustomView(R.layout.handcustom);

            TextView tv=(TextView) faceCropTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabName);
            ImageView img=(ImageView) faceCropTabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon);

            img.setBackgroundResource(R.drawable.done);
            tv.setText("Done");
        }

        // A missing or unreadable file leaves sourceBitmap null, which is handled just below.
        try {
            File f = new File(fileLoc, "temp_img.png");
            FileInputStream in = new FileInputStream(f);
            sourceBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns before any listener or detector is set up, so no touch or save handling exists
        // in this case.
        if (sourceBitmap == null) {
            Toast.makeText(requireContext(), "Incompatible Image", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return view;
        }

        // mask_white is used only for sizing and for the tutorial view, while mask_police is the
        // overlay that is shown.
        @SuppressLint("DiscouragedApi") int drawableImageResID = getResources().getIdentifier("mask_white", "drawable", getActivity().getPackageName());
        Bitmap user_drawable_bitmap1 = ((BitmapDrawable) getResources().getDrawable(drawableImageResID)).getBitmap();
        user_drawable_bitmap1 = resizeImageToNewSize(user_drawable_bitmap1, screenWidth, screenHeight);

        @SuppressLint("DiscouragedApi") int drawableImageResID1 = getResources().getIdentifier("mask_police", "drawable", getActivity().getPackageName());
        Bitmap user_drawable_bitmap2 = ((BitmapDrawable) getResources().getDrawable(drawableImageResID1)).getBitmap();
        user_drawable_bitmap2 = resizeImageToNewSize(user_drawable_bitmap2, screenWidth, screenHeight);

        mainImageView = view.findViewById(R.id.imgView1);

        sourceBitmap = resizeImageToNewSize(sourceBitmap, screenWidth, screenHeight);
        mainImageView.setImageBitmap(sourceBitmap);


        maskImageView.setImageBitmap(user_drawable_bitmap2);


        // All five views get the size of the resized mask_white bitmap, so the capture of
        // zoomLayout matches the mask dimensions.
        topLayout.getLayoutParams().width = user_drawable_bitmap1.getWidth();
        topLayout.getLayoutParams().height = user_drawable_bitmap1.getHeight();

        mainImageView.getLayoutParams().width = user_drawable_bitmap1.getWidth();
        mainImageView.getLayoutParams().height = user_drawable_bitmap1.getHeight();

        zoomLayout.getLayoutParams().width = user_drawable_bitmap1.getWidth();
        zoomLayout.getLayoutParams().height = user_drawable_bitmap1.getHeight();

        suitLayout.getLayoutParams().width = user_drawable_bitmap1.getWidth();
        suitLayout.getLayoutParams().height = user_drawable_bitmap1.getHeight();

        maskImageView.getLayoutParams().width = user_drawable_bitmap1.getWidth();
        maskImageView.getLayoutParams().height = user_drawable_bitmap1.getHeight();

        tutorialView = new TutorialViewPip(getActivity());
        tutorialView.init(getActivity(), user_drawable_bitmap1, 1);

        topLayout.removeAllViews();
        topLayout.addView(tutorialView);

        // The same sequence as sendFaceImages, run from the save button.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Image is processing");

                // Captured on the UI thread before the task is queued, so captureBitmap is set
                // when removeWhite reads it on the worker.
                captureBitmap = getScreenShot();

                ExecutorService service = Executors.newSingleThreadExecutor();
                service.execute(new Runnable() {
                    @Override
                    public void run() {

                        removeWhite();

                        // Returns the directory path, not the file path, and ImageEdit receives
                        // that directory as "image_Uri".
                        String imagePath = saveToInternalStorage(whiteRemovedBitmap);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Nothing is left to do once the user has left the screen.
                                if (!isAdded()) {
                                    return;
                                }

                                // When another package's task is on top, only the dialog is
                                // dismissed and ImageEdit is not started.
                                if(isApplicationSentToBackground(getActivity())) {
                                    progressDialog.dismiss();
                                    return;
                                }

                                Intent i;

                                i = new Intent(getActivity(), ImageEdit.class);
                                i.putExtra("image_Uri", imagePath);
                                startActivity(i);
                                getActivity().finish();

                                progressDialog.dismiss();

                                if (service != null) {
                                    service.shutdown();
                                }
                            }
                        });
                    }
                });
                // Shutting down after execute lets the queued task finish and then ends the
                // thread.
                service.shutdown();
            }
        });

        // Called after the resize so that the focus and size match the displayed bitmap.
        RotatePanZoomHair(view, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        faceCropTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent_color));
        faceCropTabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        // Selecting or reselecting tab 0 starts the same capture and save as the save button.
        faceCropTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    sendFaceImages();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    sendFaceImages();
                }
            }
        });

        return view;
    }

    /**
     * The null checks let this run when loading failed or no save ever happened.
     */
    @Override
    public void onDestroy() {
        mainLayout.removeAllViews();

        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }

        if (captureBitmap != null) {
            captureBitmap.recycle();
            captureBitmap = null;
        }

        if (whiteRemovedBitmap != null) {
            whiteRemovedBitmap.recycle();
            whiteRemovedBitmap = null;
        }

        super.onDestroy();
    }

    /**
     * Feeds each event to all four detectors, whose listeners update the fields, then scales,
     * rotates about the scaled centre and translates. With a 1000 x 800 image at scale 2, the
     * pivot is (1000, 800) and the x offset is mFocusX - 800. Returning true consumes the event so
     * the detectors keep receiving the rest of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ImageView view = (ImageView) v;

        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);
        mMoveDetector.onTouchEvent(event);
        mShoveDetector.onTouchEvent(event);

        float focusY = mImageHeight * mScaleFactor / 2;

        mMatrix.reset();
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postRotate(mRotationDegrees, mImageWidth * mScaleFactor / 2, focusY);
        mMatrix.postTranslate(mFocusX - (mImageWidth * mScaleFactor) / 2.5F, mFocusY - (mImageHeight * mScaleFactor) / 2.5F);

        view.setImageMatrix(mMatrix);
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            // For example, 9 times a step of 1.5 gives 13.5, which is clamped to 10.
            mScaleFactor = Math.max(0.2f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    public class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the sign of the detector's delta is reversed before it
            // is applied.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }


    public class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The finger's movement is added directly to the focus, in screen pixels, whatever the
            // current scale.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;


            // The limits are x in [-screenWidth, 2 * screenWidth] and y in [0, screenHeight - 200].
            if (mFocusX <= -screenWidth) {
                mFocusX = -screenWidth;
            } else if (mFocusX >= (screenWidth * 2)) {
                mFocusX = (screenWidth * 2);
            }
            if (mFocusY <= 0) {
                mFocusY = 0;
            } else if (mFocusY > (screenHeight - 200)) {
                mFocusY = screenHeight - 200;
            }

            return true;
        }
    }

    public class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {

            mAlpha += detector.getShovePixelsDelta();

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
     * Runs on the worker thread and needs captureBitmap to be at least 101 x 101. Otherwise
     * getPixel throws, the exception is swallowed, and whiteRemovedBitmap keeps its previous
     * value, possibly null.
     */
    public void removeWhite() {
        try {
            int pixel = captureBitmap.getPixel(sampleX, sampleY);
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            System.out.println("### r g b " + r + " " + g + " " + b);

            // The bounds may fall outside 0 to 255, for example r = 250 gives 230 to 270, and the
            // comparisons still work because channel values stay within 0 to 255.
            int r_v1 = r - colorTolerance;
            int r_v2 = r + colorTolerance;
            int g_v1 = g - colorTolerance;
            int g_v2 = g + colorTolerance;
            int b_v1 = b - colorTolerance;
            int b_v2 = b + colorTolerance;

            // A pure black sample (0, 0, 0) skips the replacement, and the capture is kept as it is.
            if (r != 0 || g != 0 || b != 0) {
                whiteRemovedBitmap = repleceIntervalColor(captureBitmap, r_v1, r_v2, g_v1, g_v2, b_v1, b_v2, Color.TRANSPARENT);
            } else {
                whiteRemovedBitmap = captureBitmap;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies all pixels into a row-major array indexed y * w + x and replaces each pixel whose
     * red, green and blue lie in the inclusive ranges; alpha is not checked. A new bitmap is
     * returned, and the input bitmap's pixels are not modified. A 1080 x 1500 image needs
     * 1,620,000 ints, about 6.5 MB, for the array.
     */
    public Bitmap repleceIntervalColor(Bitmap image, int fromR, int toR, int fromG, int toG, int fromB, int toB, int toColor) {

        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.red(pixels[y * w + x]) >= fromR && Color.red(pixels[y * w + x]) <= toR
                        && Color.green(pixels[y * w + x]) >= fromG && Color.green(pixels[y * w + x]) <= toG
                        && Color.blue(pixels[y * w + x]) >= fromB && Color.blue(pixels[y * w + x]) <= toB) {
                    // The whole pixel is replaced, alpha included, so Color.TRANSPARENT clears it
                    // fully.
                    pixels[y * w + x] = toColor;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return result;
    }

    /**
     * Scales uniformly by the smaller of the width and height ratios, enlarging as well as
     * shrinking. For example, 2000 x 1000 into 1080 x 1920 gives ratios 0.54 and 1.92, so the
     * result is 1080 x 540; 500 x 500 in the same bounds becomes 1080 x 1080.
     */
    public Bitmap resizeImageToNewSize(Bitmap originalImage, int maxWidth, int maxHeight) {
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();
        float newWidth = maxWidth;
        float newHeight = maxHeight;

        // scale uniformly so the image fits inside maxWidth x maxHeight
        if (originalHeight != maxHeight || originalWidth != maxWidth) {
            float multFactor = newWidth / originalWidth;
            float heightFactor = newHeight / originalHeight;
            // When the ratios are equal, the height factor is taken, which is the same value.
            if (!(multFactor < heightFactor)) {
                multFactor = heightFactor;
            }
            newHeight = originalHeight * multFactor;
            newWidth = originalWidth * multFactor;
        }
        // The casts truncate, so 539.9 becomes 539.
        return Bitmap.createScaledBitmap(originalImage, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Writes the bitmap as a PNG named temp_img.png in the app-private directory, which getDir
     * creates if needed, overwriting any earlier file. The directory path is returned even when
     * writing fails; a null bitmap throws inside the try and is only printed.
     */
    private String saveToInternalStorage(Bitmap img) {

        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        File directory = cw.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE);
        File file = new File(directory, "temp_img.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            img.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The caller passes this directory on, so the receiver must append temp_img.png itself.
        return directory.getAbsolutePath();
    }

    /**
     * Reports true only when the top task's top activity belongs to another package. An empty list
     * or any exception leaves the result false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean isInBackground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    isInBackground = true;
                }
            }
        } catch (Exception e) {
        }
        return isInBackground;
    }

    /**
     * Shows a dialog, captures the layout on the UI thread, then removes the background colour and
     * saves on a single worker thread before returning to the UI thread to open ImageEdit.
     */
    public void sendFaceImages() {
        progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Image is processing");

        captureBitmap = getScreenShot();

        ExecutorService service = Executors.newSingleThreadExecutor();
        service.execute(new Runnable() {
            @Override
            public void run() {
                removeWhite();
                String imagePath = saveToInternalStorage(whiteRemovedBitmap);

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the fragment is detached, getActivity would be null, so the result
                        // is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        if(isApplicationSentToBackground(getActivity())) {
                            progressDialog.dismiss();
                            return;
                        }

                        Intent i;

                        i = new Intent(getActivity(), ImageEdit.class);
                        i.putExtra("image_Uri", imagePath);
                        startActivity(i);
                        // Finishing the host activity ends this screen after ImageEdit has been
                        // started.
                        getActivity().finish();

                        progressDialog.dismiss();

                        if (service != null) {
                            service.shutdown();
                        }
                    }
                });
            }
        });
        service.shutdown();
    }
}
