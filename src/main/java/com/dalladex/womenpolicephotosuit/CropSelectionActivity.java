package com.dalladex.womenpolicephotosuit;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalladex.womenpolicephotosuit.fragment.AutoFaceFragment;
import com.dalladex.womenpolicephotosuit.fragment.FreeCropFragment;
import com.dalladex.womenpolicephotosuit.fragment.HandCropFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Offers the three ways to crop the chosen photo as tabs (auto face, free crop, hand crop) and
 * shows the fragment of the chosen one. The folder holding the photo ("crop_image_Uri") is handed
 * to each fragment as "resultUri".
 */
public class CropSelectionActivity extends AppCompatActivity {

    public String imageFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_selection);
        // May be null if the extra is missing. It is passed on to the fragments as it is.
        imageFolder = getIntent().getStringExtra("crop_image_Uri");

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCrop(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On recreation the fragment manager restores the shown fragment, so it is not replaced
        // again.
        if (savedInstanceState == null) {
            showCrop(tabLayout.getSelectedTabPosition());
        }
    }

    /**
     * Position 0 is the auto face crop, 1 the free crop and 2 the hand crop.
     */
    public void showCrop(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new FreeCropFragment();
                break;
            case 2:
                fragment = new HandCropFragment();
                break;
            // Covers position 0, and also -1, which getSelectedTabPosition returns when no tab is
            // selected.
            default:
                fragment = new AutoFaceFragment();
                break;
        }
        Bundle args = new Bundle();
        args.putString("resultUri", imageFolder);
        fragment.setArguments(args);
        // replace keeps at most one crop fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.crop_fragment_container, fragment).commit();
    }

    /**
     * In the hand crop, back opens (or closes) its exit dialog; elsewhere it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.crop_fragment_container);
        if (fragment instanceof HandCropFragment) {
            View dialog = ((HandCropFragment) fragment).dialogBoxLayout;
            // While the hand crop is shown, back only toggles the dialog and never leaves the
            // screen.
            dialog.setVisibility(dialog.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }
}
