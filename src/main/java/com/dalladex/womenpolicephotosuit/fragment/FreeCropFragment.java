/*
 * Loads temp_img.png from the directory named by the "resultUri" argument and shows it in a crop
 * view driven by four header tabs. Tabs 0 and 1 switch between free and square cropping, tab 2
 * rotates by 90 degrees, and tab 3 takes the cropped bitmap. That bitmap is written to an
 * app-private temp_img.png on a single worker thread, and work then returns to the UI thread.
 * There, unless the app has moved to the background, ImageEdit is started with the directory path
 * and the host activity is finished. The decoded source bitmap is kept in a field from
 * onCreateView until onDestroy recycles it.
 */
package com.dalladex.womenpolicephotosuit.fragment;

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
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalladex.womenpolicephotosuit.ImageEdit;
import com.dalladex.womenpolicephotosuit.R;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FreeCropFragment extends Fragment {

    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    public TabLayout tabLayout;
    /**
     * Shown when Done is tapped and dismissed on the UI thread once the save finishes, in both the
     * background and foreground branches.
     */
    public ProgressDialog progressDialog;
    /**
     * Stays null when decoding fails, which makes onCreateView close the screen; it is recycled
     * and cleared in onDestroy.
     */
    public Bitmap sourceBitmap;
    public String tempValue;
    // The activity the fragment was created in, for the save that ends on a worker thread
    public Activity activity;

    public FreeCropFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_freecrop, container, false);
        activity = getActivity();
        // The argument holds a directory path rather than a file path, because the file name is
        // appended below; the fragment needs its arguments set or this line throws.
        String argumentValue = getArguments().getString("resultUri");
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        tempValue = preferences.getString("TempValue", "");

        // A missing or unreadable file is only logged here; decodeStream returns null for data it
        // cannot decode, so both cases leave sourceBitmap null for the check below.
        try {
            File cameraCapturedImage = new File(argumentValue, "temp_img.png");
            FileInputStream fileInputStream = new FileInputStream(cameraCapturedImage);
            sourceBitmap = BitmapFactory.decodeStream(fileInputStream);
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout = view.findViewById(R.id.Header_tabLayout);
        // Every tab gets the same custom layout, and the label and icon are chosen by index; these
        // indices must match the positions handled in onTabSelected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.handcustom);
            TextView tv = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabName);
            final ImageView im = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon);
            switch (i) {
                case 0: {
                    tv.setText("Free Size");
                    im.setBackgroundResource(R.drawable.free_size);
                    break;
                }
                case 1: {
                    tv.setText("Square");
                    im.setBackgroundResource(R.drawable.square);
                    break;
                }
                case 2: {
                    tv.setText("Rotate");
                    im.setBackgroundResource(R.drawable.rotate1);
                    break;
                }
                case 3: {
                    tv.setText("Done");
                    im.setBackgroundResource(R.drawable.done);
                    break;
                }
            }
        }

        cropLayout = view.findViewById(R.id.Crop_Activity);

        cropImageView = view.findViewById(R.id.CropImageView);
        // The activity is finished but the inflated view is still returned, and no tab listener is
        // attached in this case.
        if (sourceBitmap == null) {
            Toast.makeText(requireContext(), "Incompatible Image", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return view;
        }
        // The view is sized to the bitmap's pixel dimensions, so a 1080 by 1920 image yields
        // layout params of 1080 and 1920.
        cropImageView.getLayoutParams().width = sourceBitmap.getWidth();
        cropImageView.getLayoutParams().height = sourceBitmap.getHeight();
        cropImageView.setImageBitmap(sourceBitmap);
        // A 5:5 ratio is 1:1, which only takes effect when the Square tab turns the fixed ratio
        // on.
        cropImageView.setAspectRatio(5 , 5);
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setFixedAspectRatio(false);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.selected));
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        cropImageView.setFixedAspectRatio(false);
                        break;
                    case 1:
                        cropImageView.setFixedAspectRatio(true);
                        break;
                    case 2:
                        cropImageView.rotateImage(90);
                        break;
                    case 3:
                        // The crop is taken on the UI thread before the dialog appears, so the
                        // worker thread only has to write a finished bitmap.
                        Bitmap cropped = cropImageView.getCroppedImage();
                        progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Image is processing");
                        // A new executor is made for each Done tap and shut down from the UI
                        // callback after its single task has run.
                        ExecutorService service = Executors.newSingleThreadExecutor();
                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                // The returned value is the directory path, not the file path, and
                                // that path is what ImageEdit receives.
                                final String cropImgUri = saveToInternalStorage(cropped);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (service != null) {
                                            service.shutdown();
                                        }
                                        // Nothing is left to do once the user has left the screen.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        // When another app is on top, no new screen is started;
                                        // selecting tab 0 runs onTabSelected, which turns the
                                        // fixed ratio off and leaves the user on this screen.
                                        if (isApplicationSentToBackground(getActivity())) {
                                            tabLayout.getTabAt(0).select();
                                        } else {
                                            Intent intent = new Intent(getActivity(), ImageEdit.class);
                                            intent.putExtra("image_Uri", cropImgUri);
                                            startActivity(intent);
                                            getActivity().finish();
                                            cropLayout.setVisibility(View.INVISIBLE);
                                        }
                                        // The crop settings are reset in both branches, so a
                                        // return to this screen starts in free 1:1 mode.
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(false);
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        };
                        service.execute(r);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // TabLayout does not call onTabSelected for a tab that is already selected, so
            // handling Rotate here lets repeated taps keep rotating in steps of 90 degrees.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 2:
                        cropImageView.rotateImage(90);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Recycling frees the pixel memory at once, and clearing the field stops later code from
        // using a recycled bitmap.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        cropLayout.removeAllViews();
        super.onDestroy();
    }

    /**
     * Only the single topmost task is inspected, and the result is true only when its top activity
     * belongs to another package. An empty list or any exception yields false, so the caller falls
     * back to the foreground path.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private String saveToInternalStorage(Bitmap bitmapImage) {
        // The application context is reached through the activity field captured in onCreateView,
        // because this runs on the worker thread. getDir creates the private directory when it
        // does not exist.
        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        File directory = cw.getDir("WomanPolicePhotoSuit", Context.MODE_PRIVATE);
        // The same file name is used on every save, so each crop overwrites the previous one.
        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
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
        // The path is returned even when writing failed, because errors above are only logged.
        return directory.getAbsolutePath();
    }
}
