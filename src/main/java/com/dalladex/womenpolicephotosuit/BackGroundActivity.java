/*
 * Runs a screen with two tabbed grids of background images, and the user can pick from either one.
 * The lock grid shows image URLs read from the local database. An image there is unlocked by
 * watching a rewarded interstitial ad, and its 1-based position is then stored. The GIF grid has
 * ten fixed items, and GetImageClass downloads each one from the server into a "Police" folder.
 * The static Booleanclass flags decide which tab opens first. They also decide whether a finished
 * download (result 33) or an unlock (result 36) returns to the caller and finishes. Shared fields
 * carry state between steps: selectedPosition goes from a lock tap to the reward callback, and
 * imageUrl, fileName and saveDir go from the download helpers to the task.
 */
package com.dalladex.womenpolicephotosuit;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.circulardialog.CDialog;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.gms.ads.AdError;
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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class BackGroundActivity extends AppCompatActivity {
public Button gifBgButton;
public String filePath = null;
public TextView bgLockText;
public FrameLayout adContainer;
    public AdView bannerAdView;
private ProgressDialog progress;
public ProgressBar spinKit;

/**
 * Column 0 of every row from database.getBGUrl(), in cursor order; a URL's index here is its
 * adapter position in the lock grid.
 */
public final ArrayList<String> unlockedUrls = new ArrayList<>();
/**
 * Unlocked positions from database.getLockPos(), stored 1-based; adapter position p shows as
 * unlocked when this list contains p + 1.
 */
public final ArrayList<Integer> unlockPositions = new ArrayList<Integer>();
public MyDataBase database;
public Cursor cursor;
public LockGridAdapter lockAdapter;
public GifCustomAdapter gifAdapter;
public RecyclerView lockRecyclerView,gifRecyclerView ;
/**
 * spanCount, gridSpacing and includeEdge go to the spacing decoration of both grids; the grid
 * layout managers use the literal 2, which matches spanCount.
 */
public final int spanCount =2;
public final int gridSpacing = 5;
public final boolean includeEdge = true;
public RelativeLayout lockAnimationLayout,adProcessLayout, proLayout, loadLayout;
public ImageButton removeProLayout, removeProButton, watchAdButton;
/**
 * 0-based adapter position of the last tapped lock icon; the reward callbacks read it to store the
 * unlock and to pick the returned URL.
 */
public int selectedPosition;
/**
 * Primary rewarded ad; showRewardVideo falls back to mRewardedVideoAd2 only while this one is
 * null.
 */
private RewardedInterstitialAd  mRewardedVideoAd;
private RewardedInterstitialAd mRewardedVideoAd2;
public InterstitialAd interstitialAd;
public final BackGroundActivity activityContext = this;
public Button bgButton;
    /**
     * saveDir, fileName and imageUrl must be set before GetImageClass runs, because onPreExecute
     * builds tempFile from saveDir and fileName.
     */
    public File saveDir;
    public String fileName;
    public String imageUrl;
    public int gifIndex;
    public GetImageClass downloadTask;
    /**
     * Starts true and becomes false only when the byte count equals the reported content length;
     * onPostExecute reads it to decide whether to delete the file.
     */
    public boolean downloadIncomplete = true;
    public File tempFile = null;
    public Wave waveDrawable;
    public TextView percentageText;
    /**
     * Progress fields are written by the background download thread and read by the UI runnables
     * it posts.
     */
    public int downloadProgress =0;
    public long totalBytesRead;
    public int contentLength;
    public int lastBytesRead;
    public final CheckInternet connectivityChecker = new CheckInternet();
    /**
     * API level 19 or lower stores GIFs under the external storage root; newer levels use the
     * app-specific external files directory.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Sets up the window, ads, both grids and the tab and button handlers; getImageUrl and
     * getUnlockUrl must run before any LockGridAdapter is built, because the adapter takes its
     * item count from unlockedUrls.size().
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be dropped before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both the initial setFlags and the later addFlags request fullscreen, one before and one
        // after the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_back_ground);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Resets the shared interstitial-showing flag for this screen.
        ConstantValues.mIntersterialAd_showing = false;
        // In onCreate, ads load only when the consent preferences exist and "consent" is true;
        // when the preferences are null, an AdmobConsent is created instead and no ads load in
        // this pass.
        if(AdmobConsent.sharedPreferences_consent != null)
        {
            if(AdmobConsent.sharedPreferences_consent.getBoolean("consent",false))
            {
                loadAdmobFullScreenAd();
                loadRewardedVideoAd();
                loadRewardedVideoAd2();
                // The banner is created in code and added to its container before loadBanner gives
                // it a size and requests an ad.
                adContainer = findViewById(R.id.ad_view_container);
                bannerAdView = new AdView(this);
                bannerAdView.setAdUnitId(getString(R.string.backgroundActivity_banner_ad));
                adContainer.addView(bannerAdView);
                loadBanner();
            }
        }
        else
        {
            new AdmobConsent(BackGroundActivity.this);
        }



        lockAnimationLayout =(RelativeLayout)findViewById(R.id.lockanimation);
        removeProLayout = (ImageButton)findViewById(R.id.removeprolayout);
        removeProButton =(ImageButton)findViewById(R.id.removepro);
        watchAdButton=(ImageButton)findViewById(R.id.watchad);
        lockRecyclerView =(RecyclerView)findViewById(R.id.lockRecyclerView1);
        gifRecyclerView =(RecyclerView)findViewById(R.id.gifRecyclerView);
        database =new MyDataBase(this);
        bgLockText = findViewById(R.id.bglocktext);
        bgButton = (Button)findViewById(R.id.backgroundButton);
        gifBgButton=(Button)findViewById(R.id.gifBgButton);
        proLayout=(RelativeLayout)findViewById(R.id.prolayout);
        loadLayout=(RelativeLayout)findViewById(R.id.load_layout);
        percentageText = findViewById(R.id.persentage);
        loadLayout.setVisibility(View.INVISIBLE);
        spinKit =(ProgressBar)findViewById(R.id.spin_kit);
        adProcessLayout=(RelativeLayout)findViewById(R.id.adProcessLayout);
        adProcessLayout.setVisibility(View.INVISIBLE);
        waveDrawable = new Wave();
        GridLayoutManager gridLay = new GridLayoutManager(this, 2);
        lockRecyclerView.setLayoutManager(gridLay);
        lockRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, gridSpacing, includeEdge));
        GridLayoutManager gifLay = new GridLayoutManager(this, 2);
        gifRecyclerView.setLayoutManager(gifLay);
        gifRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, gridSpacing, includeEdge));
        // Fills the URL list and the unlocked-position list from the database; both feed the lock
        // adapter built below.
        getImageUrl();
        getUnlockUrl();
        Animation animation = AnimationUtils.loadAnimation(BackGroundActivity.this, R.anim.heartpulseanimation);
        lockAnimationLayout.startAnimation(animation);
        // The item count is fixed when the adapter is built, so 12 stored URLs give 12 cells; when
        // the lists change, a new adapter is built instead of being notified.
        lockAdapter=new LockGridAdapter(BackGroundActivity.this,unlockedUrls.size());
        lockRecyclerView.setAdapter(lockAdapter);
        // Initializes the Mobile Ads SDK; the completion listener does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The close button and the layout's own close button both just hide the unlock prompt.
        removeProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proLayout.setVisibility(View.GONE);
            }
        });

        removeProLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proLayout.setVisibility(View.GONE);
            }
        });
        // Starts the rewarded-ad flow that unlocks the image at selectedPosition.
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardVideo();
            }
        });

        // Swallow clicks while the ad progress overlay is shown
        adProcessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The default label is for the lock tab; the branches below replace it when the GIF tab is
        // selected.
        bgLockText.setText("Unlocked images will be added in Background");
        bgLockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // isTextEnabled opens the GIF tab and isBoldEnabled opens the lock tab; with neither set,
        // both grids keep their layout visibility and no GIF adapter is built here.
        if(Booleanclass.isTextEnabled)
        {
            lockRecyclerView.setVisibility(View.INVISIBLE);
            gifRecyclerView.setVisibility(View.VISIBLE);
            bgLockText.setText("Downloaded images will be added in Background");
            // Ten GIF cells, which map to the police_1 to police_10 drawables and files.
            gifAdapter=new GifCustomAdapter(activityContext,10);
            gifRecyclerView.setAdapter(gifAdapter);
            // The selected tab button gets catbg with black text and the other gets catbg2 with
            // white text; every tab switch below repeats this pattern.
            gifBgButton.setBackgroundResource(R.drawable.catbg);
            gifBgButton.setTextColor(Color.BLACK);
            bgButton.setBackgroundResource(R.drawable.catbg2);
            bgButton.setTextColor(Color.WHITE);

        }
        else if(Booleanclass.isBoldEnabled)
        {
            gifRecyclerView.setVisibility(View.INVISIBLE);
            lockRecyclerView.setVisibility(View.VISIBLE);
            getUnlockUrl();
            bgLockText.setText("Unlocked images will be added in Background");
            // getBaseContext is passed here only for display metrics; the adapter's bind code uses
            // the outer activity for Glide and dialogs.
            lockAdapter=new LockGridAdapter(getBaseContext(),unlockedUrls.size());
            lockRecyclerView.setAdapter(lockAdapter);
            bgButton.setBackgroundResource(R.drawable.catbg);
            bgButton.setTextColor(Color.BLACK);
            gifBgButton.setBackgroundResource(R.drawable.catbg2);
            gifBgButton.setTextColor(Color.WHITE);
        }
        // Switching to the lock tab re-reads the unlocked positions and builds a new adapter, so
        // lock and done icons match the database.
        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gifRecyclerView.setVisibility(View.INVISIBLE);
                lockRecyclerView.setVisibility(View.VISIBLE);
                getUnlockUrl();
                bgLockText.setText("Unlocked images will be added in Background");
                lockAdapter=new LockGridAdapter(getBaseContext(),unlockedUrls.size());
                lockRecyclerView.setAdapter(lockAdapter);
                bgButton.setBackgroundResource(R.drawable.catbg);
                bgButton.setTextColor(Color.BLACK);
                gifBgButton.setBackgroundResource(R.drawable.catbg2);
                gifBgButton.setTextColor(Color.WHITE);
            }
        });

        // Switching to the GIF tab builds a new adapter, so each cell re-checks on disk whether
        // its file exists.
        gifBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockRecyclerView.setVisibility(View.INVISIBLE);
                gifRecyclerView.setVisibility(View.VISIBLE);
                bgLockText.setText("Downloaded images will be added in Background");
                gifAdapter=new GifCustomAdapter(activityContext,10);
                gifRecyclerView.setAdapter(gifAdapter);
                gifBgButton.setBackgroundResource(R.drawable.catbg);
                gifBgButton.setTextColor(Color.BLACK);
                bgButton.setBackgroundResource(R.drawable.catbg2);
                bgButton.setTextColor(Color.WHITE);
            }
        });

    }

/**
 * Converts the screen width from pixels to dp for the adaptive banner; for example, 1080 px at
 * density 3.0 gives 360 dp.
 */
private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The ad size must be set on the AdView before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);

        bannerAdView.loadAd(adRequest);
    }

    /**
     * Loads asynchronously, so the field stays null until onAdLoaded runs; a failed load leaves it
     * null, which makes showRewardVideo try the second ad.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this,getResources().getString(R.string.bg_rewarded_ad1),adRequest, new RewardedInterstitialAdLoadCallback() {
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
    /**
     * Same loading pattern for the fallback ad unit, stored in mRewardedVideoAd2.
     */
    private void loadRewardedVideoAd2() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(this,getResources().getString(R.string.bg_rewarded_ad2),adRequest, new RewardedInterstitialAdLoadCallback() {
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
 * When online and an interstitial is loaded, shows the progress overlay for 3 seconds, then shows
 * the ad unless another app is in front; a new interstitial is requested in both cases.
 */
private void showAd()
    {
        if(isConnectingToInternet() ) {
            if( interstitialAd!=null)
            {
                spinKit.setIndeterminateDrawable(waveDrawable);
                adProcessLayout.setVisibility(View.VISIBLE);

                // new Handler() binds to the calling thread's looper, so the delayed runnable
                // touches views on the UI thread when this is called from there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spinKit.cancelLongPress();
                        spinKit.clearAnimation();
                        adProcessLayout.setVisibility(View.INVISIBLE);
                        if(isApplicationSentToBackground(BackGroundActivity.this)==false)
                        {
                            interstitialAd.show(BackGroundActivity.this);
                            ConstantValues.mIntersterialAd_showing = true;
                        }
                        // An interstitial can only be shown once, so a fresh one is requested
                        // after each show attempt.
                        loadAdmobFullScreenAd();
                    }
                }, 3 * 1000);
            }
        }

    }

    /**
     * Removes the file at filePath if it exists; a null filePath means no download has set one
     * yet, and nothing happens.
     */
    public void DeleteFile() {
        if (this.filePath != null) {
            File fDeleteFile = new File(this.filePath);
            if (fDeleteFile.exists()) {
                fDeleteFile.delete();
            }
        }
    }

    /**
     * Picks the storage root by API level, creates the Police folder if it is missing, and starts
     * a new download task for imageUrl; callers must set imageUrl and fileName first.
     */
    public void ImagesDownload(){
        if(sdkVersion <=19){
            this.saveDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Police");
        }else{
            this.saveDir = new File(getExternalFilesDir(null).getAbsolutePath()+"/Police");
        }
        if (!this.saveDir.exists()) {
            this.saveDir.mkdirs();
        }
        // A new GetImageClass is made for each download because an AsyncTask instance can only be
        // executed once.
        this.downloadTask = new GetImageClass(this.imageUrl);
        this.downloadTask.execute(new String[0]);

    }


    /**
     * Empties the app cache directory; any exception is swallowed so lifecycle callbacks can
     * continue.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because a directory can only be removed once it is empty; the first
     * child that fails stops the walk and returns false; a plain file is deleted directly; null or
     * a path that is neither a file nor a directory returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteDir(new File(dir, children[i]))) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir == null || !dir.isFile()) {
            return false;
        } else {
            return dir.delete();
        }
    }


    /**
     * Does nothing when fileyPath already exists; with no connection it only shows a toast;
     * otherwise it builds the name from prefix and id, for example "police_" and 3 give
     * "police_3.gif", and starts the download into saveDir.
     */
    public void downloadImageWithUrl(String fileyPath, String interneturl, String prefix, int appearanceImageID) {
        if (!new File(fileyPath).exists()) {
            if (isConnectingToInternet().booleanValue()) {
                this.imageUrl = interneturl;
                this.fileName = prefix + appearanceImageID + ".gif";
                ImagesDownload();
                return;
            }
            Toast.makeText(this, "Please connect to internet", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Downloads one file with the usual AsyncTask flow: onPreExecute on the UI thread creates the
     * target file and a progress dialog, doInBackground streams the bytes, and onPostExecute or
     * onCancelled cleans up and closes the dialog.
     */
    public class GetImageClass extends AsyncTask<String, String, String> {
        private String image;

        /**
         * image holds the source URL that doInBackground opens.
         */
        private GetImageClass(String image) {
            this.image = image;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            BackGroundActivity.this.percentageText.setText("%");
            // The target file is saveDir/fileName, so ImagesDownload must have set saveDir before
            // execute.
            BackGroundActivity.this.tempFile = new File(BackGroundActivity.this.saveDir, BackGroundActivity.this.fileName);
            try {
                if (BackGroundActivity.this.tempFile.createNewFile()) {
                    try {
                        BackGroundActivity.this.tempFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // filePath points at the target before any bytes arrive, so DeleteFile can remove a
            // partial file after a cancel or failure.
            BackGroundActivity.this.filePath = BackGroundActivity.this.tempFile.getPath();
            Toast.makeText(BackGroundActivity.this.activityContext, "Download started", Toast.LENGTH_SHORT).show();
            BackGroundActivity.this.progress = new ProgressDialog(BackGroundActivity.this);
            BackGroundActivity.this.progress.setMessage("Gif image downloading");
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL; a null number format hides the
            // "current/max" text, and the dialog cannot be cancelled with back while the
            // percentage runs from 0 to 100.
            BackGroundActivity.this.progress.setProgressStyle(1);
            BackGroundActivity.this.progress.setIndeterminate(false);
            BackGroundActivity.this.progress.setProgress(0);
            BackGroundActivity.this.progress.setProgressNumberFormat(null);
            BackGroundActivity.this.progress.setCancelable(false);
            BackGroundActivity.this.progress.setMax(100);
            BackGroundActivity.this.progress.show();
        }

        /**
         * Runs on the UI thread in place of onPostExecute after cancel(true), so the partial file
         * and the dialog are cleaned up here.
         */
        @Override
        public void onCancelled(String s) {
            BackGroundActivity.this.DeleteFile();
            BackGroundActivity.this.loadLayout.setVisibility(View.INVISIBLE);
            BackGroundActivity.this.progress.dismiss();
            super.onCancelled(s);
        }

        @Override
        public String doInBackground(String... aurl) {
            BackGroundActivity.this.lastBytesRead = 0;
            try {
                URL url = new URL(this.image);
                URLConnection conection = url.openConnection();
                conection.connect();
                BackGroundActivity.this.contentLength = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                Log.i("Local filename:", "" + BackGroundActivity.this.fileName);
                FileOutputStream output = new FileOutputStream(BackGroundActivity.this.tempFile);
                byte[] data = new byte[1024];
                BackGroundActivity.this.totalBytesRead = 0;
                // The loop checks isCancelled before each chunk, so a cancel(true) posted from the
                // UI runnable ends it at the next iteration.
                while (!isCancelled()) {
                    int read = input.read(data);
                    BackGroundActivity.this.lastBytesRead = read;
                    if (read == -1) {
                        break;
                    }
                    BackGroundActivity.this.totalBytesRead += (long) BackGroundActivity.this.lastBytesRead;
                    // The product is computed in long and then divided; for example, 512000 bytes
                    // of 1024000 gives 51200000 / 1024000 = 50 percent.
                    BackGroundActivity.this.downloadProgress = (int) (BackGroundActivity.this.totalBytesRead * 100) / BackGroundActivity.this.contentLength;
                    // Each chunk posts a UI check: while online, the dialog shows the latest
                    // percent; otherwise the task is cancelled, the partial file is deleted and
                    // the grid is refreshed.
                    BackGroundActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (BackGroundActivity.this.connectivityChecker.isConnectingToInternet(BackGroundActivity.this.activityContext)) {
                                BackGroundActivity.this.progress.setProgress(BackGroundActivity.this.downloadProgress);
                                return;
                            }
                            // Connection lost: abort the download and drop the partial file
                            BackGroundActivity.this.downloadTask.cancel(true);
                            BackGroundActivity.this.downloadIncomplete = true;
                            BackGroundActivity.this.DeleteFile();
                            BackGroundActivity.this.loadLayout.setVisibility(View.INVISIBLE);
                            BackGroundActivity.this.progress.dismiss();
                            BackGroundActivity.this.gifAdapter.notifyDataSetChanged();
                        }
                    });
                    // Writes only the bytes filled by this read; the last chunk is usually shorter
                    // than the 1024-byte buffer.
                    output.write(data, 0, BackGroundActivity.this.lastBytesRead);
                    BackGroundActivity.this.filePath = BackGroundActivity.this.tempFile.getPath();
                }
                output.flush();
                output.close();
                input.close();
                // A full download means the byte count equals the reported length; a cancel or
                // short stream leaves the count lower, and the partial file is deleted instead.
                if (BackGroundActivity.this.totalBytesRead == ((long) BackGroundActivity.this.contentLength)) {
                    BackGroundActivity.this.filePath = BackGroundActivity.this.tempFile.getPath();
                    BackGroundActivity.this.downloadIncomplete = false;
                    BackGroundActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(BackGroundActivity.this.activityContext, "Download Over", Toast.LENGTH_SHORT).show();
                            // When the GIF tab was opened for a result, this clears the flag,
                            // returns the saved path with result code 33 and closes the screen.
                            if(Booleanclass.isTextEnabled) {
                                Booleanclass.isTextEnabled =false;
                                Intent intent = new Intent();
                                intent.putExtra("imagePath", BackGroundActivity.this.filePath);
                                BackGroundActivity.this.setResult(33, intent);
                                BackGroundActivity.this.finish();
                            }
                        }
                    });
                } else {
                    BackGroundActivity.this.DeleteFile();
                }
            } catch (Exception e) {
               // Any I/O or URL error deletes the partial file and marks the download incomplete
               // on the UI thread, which also lets the toast show.
               BackGroundActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        BackGroundActivity.this.DeleteFile();
                        BackGroundActivity.this.downloadIncomplete = true;
                        Toast.makeText(BackGroundActivity.this.getBaseContext(), "Download failed, Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
                Log.e("Error: ", e.getMessage());
            }
            Log.i("filepath:", " " + BackGroundActivity.this.filePath);
            return null;
        }


        @Override
        public void onPostExecute(String unused) {
            super.onPostExecute(unused);
            if (BackGroundActivity.this.downloadIncomplete) {
                if (BackGroundActivity.this.filePath != null) {
                    BackGroundActivity.this.DeleteFile();
                    BackGroundActivity.this.gifAdapter.notifyDataSetChanged();
                }
            } else{
                BackGroundActivity.this.gifAdapter.notifyDataSetChanged();

            }

            BackGroundActivity.this.loadLayout.setVisibility(View.INVISIBLE);
            BackGroundActivity.this.progress.dismiss();
        }
    }

    /**
     * Fixed-size grid of GIF cells; each cell is sized from the screen width read once in the
     * constructor.
     */
    public class GifCustomAdapter extends RecyclerView.Adapter<GifCustomAdapter.MyViewHolderGif> {
        public final int itemCount;
        public final int width;
        public GifCustomAdapter(Context context, int items) {
            itemCount = items;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            width = displayMetrics.widthPixels;
        }

        @Override
        public MyViewHolderGif onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifgridlist, parent, false);
            MyViewHolderGif viewHolderGallery = new MyViewHolderGif(view);
            return viewHolderGallery;
        }

        @Override
        public void onBindViewHolder( MyViewHolderGif holder,  int position) {
            // Adapter positions are 0-based and GIF names are 1-based, so position 0 shows
            // drawable police_1 and checks police_1.gif.
            int checkPosition = position +1;
            final int GifId =BackGroundActivity.this.getBaseContext().getResources().getIdentifier("police_" +checkPosition , "drawable", BackGroundActivity.this.getBaseContext().getPackageName());
            holder.suitImage.setImageResource(GifId);
            // Image and buttons are squares half the screen width; for example, a 1080 px screen
            // gives 540 by 540 px.
            holder.suitImage.getLayoutParams().width=width/2;
            holder.suitImage.getLayoutParams().height=width/2;
            holder.downloadButton.getLayoutParams().width=width/2;
            holder.downloadButton.getLayoutParams().height=width/2;
            holder.applyButton.getLayoutParams().width=width/2;
            holder.applyButton.getLayoutParams().height=width/2;
            // Both paths are built the same way for the active storage root, and the cell counts
            // as downloaded if either exists.
            String filePath="";
            String checkFile="";
            if(sdkVersion <=19){
                filePath= Environment.getExternalStorageDirectory().getPath() + "/Police/police_" +checkPosition+".gif" ;
                 checkFile= Environment.getExternalStorageDirectory().getPath() + "/Police/police_" +checkPosition+".gif" ;
            }
            else{
                filePath= getExternalFilesDir(null).getAbsolutePath() + "/Police/police_" +checkPosition+".gif" ;
                 checkFile=getExternalFilesDir(null).getAbsolutePath() + "/Police/police_" +checkPosition+".gif" ;
            }
            File file=new File(filePath);
            File file2=new File(checkFile);
            // A downloaded GIF hides the download button and shows the apply button; otherwise the
            // reverse.
            if(file.exists() || file2.exists())
            {
                holder.downloadButton.setVisibility(View.INVISIBLE);
                holder.applyButton.setVisibility(View.VISIBLE);
            }
            else{
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.applyButton.setVisibility(View.INVISIBLE);
            }
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // gifIndex must be set before DownloadServerImages, which builds both the
                    // local path and the server URL from it.
                    BackGroundActivity.this.gifIndex=checkPosition;
                   BackGroundActivity.this.DownloadServerImages();
                }
            });
            holder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CDialog(GifCustomAdapter.this.outerActivity()).createAlert("Background added\n   in edit screen", 11, 19)
                            .setAnimation(26)
                            .setDuration(2000)
                            .setBackgroundColor(Color.parseColor("#68CDFC"))
                            .setTextSize(49)
                            .show();
                }
            });
        }


        @Override
        public int getItemCount()
        {
            return this.itemCount;
        }

        public class MyViewHolderGif extends RecyclerView.ViewHolder
        {
            public final ImageView suitImage;
            public final ImageButton downloadButton;
            public final ImageButton applyButton;
            public MyViewHolderGif(View v)
            {
                super(v);
                suitImage = v.findViewById(R.id.suitImageView);
                downloadButton=(ImageButton)v.findViewById(R.id.downloadButton);
                applyButton =(ImageButton)v.findViewById(R.id.applyButton);
            }
        }
        final  BackGroundActivity outerActivity() {
            return BackGroundActivity.this;
        }

    }

    /**
     * Grid of database images; a cell shows a lock or a done icon depending on whether its 1-based
     * position is in unlockPositions.
     */
    public class LockGridAdapter extends RecyclerView.Adapter<LockGridAdapter.MyViewHolderGallery>
    {
        public final int itemCount;

        public LockGridAdapter(Context context, int items) {
            itemCount = items;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            int width  = displayMetrics.widthPixels;



        }

        @Override
        public MyViewHolderGallery onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lockgridlist, parent, false);
            MyViewHolderGallery viewHolderGallery = new MyViewHolderGallery(view);
            return viewHolderGallery;
        }

        @Override
        public void onBindViewHolder(MyViewHolderGallery holder, @SuppressLint("RecyclerView") final int position) {

            // Unlocked positions are stored 1-based
            if(BackGroundActivity.this.unlockPositions.contains(position +1))
            {
                holder.lockImage.setVisibility(View.INVISIBLE);
                holder.doneImage.setVisibility(View.VISIBLE);
            }else{
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.doneImage.setVisibility(View.INVISIBLE);
            }
            BackGroundActivity activeActivity = BackGroundActivity.this;
            // Glide loads the URL for this position, shows gif_image until it arrives and caches
            // the decoded resource on disk.
            Glide.with(activeActivity).load(BackGroundActivity.this.unlockedUrls.get(position)).placeholder(R.drawable.gif_image).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerInside().into(holder.catImage);
            holder.catImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick( View v) {

                }

            });
            holder.doneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new CDialog(BackGroundActivity.this).createAlert("Background added\n   in edit screen", 11, 19)
                            .setAnimation(26)
                            .setDuration(2000)
                            .setTextSize(49)
                            .show();
                }
            });
            // A lock tap records the position, opens the unlock prompt, clears the previous
            // preview image and loads this cell's image into it.
            holder.lockImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    selectedPosition = position;
                    proLayout.setVisibility(View.VISIBLE);
                    ImageView lockImageV=(ImageView) outerActivity().findViewById(R.id.lockimageV);
                    lockImageV.setImageResource(0);
                    Glide.with(outerActivity()).load(outerActivity().unlockedUrls.get(selectedPosition)).into(lockImageV);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return this.itemCount;
        }

        public class MyViewHolderGallery
                extends RecyclerView.ViewHolder
        {
            public final ImageView catImage;
            public final ImageView lockImage;
            public final ImageView doneImage;

            public MyViewHolderGallery(View v)
            {
                super(v);
                catImage = v.findViewById(R.id.catImageView);
                lockImage = v.findViewById(R.id.lockImageView2);
                doneImage = v.findViewById(R.id.doneImageView2);
            }
        }
        final  BackGroundActivity outerActivity() {
            return BackGroundActivity.this;
        }

    }

    /**
     * Asks the runtime to run pending finalizers and then requests garbage collection twice.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Returns true as soon as any listed network is CONNECTED; a null service or null network
     * array gives false.
     */
    public Boolean isConnectingToInternet()
    {
        ConnectivityManager connectivityManager=(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager!=null)
        {
            NetworkInfo[] info= connectivityManager.getAllNetworkInfo();
            if(info!=null)
            {
                for (int i = 0; i<info.length; i++)
                {
                    if(info[i].getState()==NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    /**
     * Loads one interstitial into the field; onAdShowedFullScreenContent clears it so the same ad
     * is not shown twice, and a failed load also leaves it null.
     */
    public void loadAdmobFullScreenAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.fullscreen_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                                // Dismissal hides the overlay that showAd may have left visible
                                // and clears the shared showing flag.
                                adProcessLayout.setVisibility(View.INVISIBLE);
                                ConstantValues.mIntersterialAd_showing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                ConstantValues.mIntersterialAd_showing = true;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;

                    }
                });
    }

    /**
     * Shows the first loaded rewarded ad, falling back to the second; shownAd records which ad was
     * shown so the matching full-screen callback is attached at the end. With neither loaded, it
     * shows a toast, requests both again if consent was given and returns before any callback is
     * set.
     */
    public void showRewardVideo()
    {
        FullScreenContentCallback fullScreenContentCallback;
        RewardedInterstitialAd shownAd;
        if(!isConnectingToInternet())
        {
            Toast.makeText(this,"Please connect to internet to unlock this image ", Toast.LENGTH_SHORT).show();

        } else {
            if(mRewardedVideoAd !=null) {
                mRewardedVideoAd.show(this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("TAG", "The user earned the reward.");
                        ConstantValues.mIntersterialAd_showing = true;
                        try {
                            // Close also runs in the catch, so a failed insert still closes the
                            // database.
                            database.Open();
                            database.InsertUnlockPoston(selectedPosition + 1);
                            database.Close();
                        } catch (Exception e) {
                            database.Close();
                        }
                        // When the lock tab was opened for a result, this clears the flag, returns
                        // the unlocked image URL with result code 36 and finishes; otherwise the
                        // grid is rebuilt to show the new done icon.
                        if (Booleanclass.isBoldEnabled) {
                            Booleanclass.isBoldEnabled = false;
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", BackGroundActivity.this.unlockedUrls.get(BackGroundActivity.this.selectedPosition));
                            BackGroundActivity.this.setResult(36, intent);
                            BackGroundActivity.this.finish();
                        }
                        getUnlockUrl();
                        lockAdapter = new LockGridAdapter(BackGroundActivity.this, unlockedUrls.size());
                        lockRecyclerView.setAdapter(lockAdapter);
                        proLayout.setVisibility(View.GONE);


                    }
                });
                shownAd = mRewardedVideoAd;

                fullScreenContentCallback=new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad was dismissed.");

                        // The dismissed ad cannot be reused, so the field is cleared and a
                        // replacement is requested only if consent was given.
                        mRewardedVideoAd = null;
                        proLayout.setVisibility(View.GONE);
                        if(AdmobConsent.sharedPreferences_consent != null)
                        {
                            if(AdmobConsent.sharedPreferences_consent.getBoolean("consent",false))
                            {
                                loadRewardedVideoAd();
                            }
                        }
                        else
                        {
                            new AdmobConsent(BackGroundActivity.this);
                        }
                        ConstantValues.mIntersterialAd_showing=false;

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "Ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "Ad was shown.");
                        ConstantValues.mIntersterialAd_showing = true;
                        proLayout.setVisibility(View.GONE);

                    }
                };
            } else if(mRewardedVideoAd2 !=null){
                // Fallback path with the same reward handling as the primary ad, using the second
                // ad unit.
                mRewardedVideoAd2.show(this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("TAG", "The user earned the reward.");
                        ConstantValues.mIntersterialAd_showing = true;
                        try {
                            database.Open();
                            database.InsertUnlockPoston(selectedPosition + 1);
                            database.Close();
                        } catch (Exception e) {
                            database.Close();
                        }
                        if (Booleanclass.isBoldEnabled) {
                            Booleanclass.isBoldEnabled = false;
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", BackGroundActivity.this.unlockedUrls.get(BackGroundActivity.this.selectedPosition));
                            BackGroundActivity.this.setResult(36, intent);
                            BackGroundActivity.this.finish();
                        }
                        getUnlockUrl();
                        lockAdapter = new LockGridAdapter(BackGroundActivity.this, unlockedUrls.size());
                        lockRecyclerView.setAdapter(lockAdapter);
                        proLayout.setVisibility(View.GONE);


                    }
                });
                shownAd = mRewardedVideoAd2;
                fullScreenContentCallback=new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "Ad was dismissed.");
                        // Clears and, with consent, reloads only the fallback unit.
                        mRewardedVideoAd2 = null;
                        if(AdmobConsent.sharedPreferences_consent != null)
                        {
                            if(AdmobConsent.sharedPreferences_consent.getBoolean("consent",false))
                            {
                                loadRewardedVideoAd2();
                            }
                        }
                        else
                        {
                            new AdmobConsent(BackGroundActivity.this);
                        }
                        ConstantValues.mIntersterialAd_showing=false;
                        proLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "Ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "Ad was shown.");
                        ConstantValues.mIntersterialAd_showing = true;
                        proLayout.setVisibility(View.GONE);
                    }
                };
            }
            else {
                Toast.makeText(this,"No Ad try later.", Toast.LENGTH_SHORT).show();
                if(AdmobConsent.sharedPreferences_consent != null)
                {
                    if(AdmobConsent.sharedPreferences_consent.getBoolean("consent",false)) {
                        loadRewardedVideoAd();
                        loadRewardedVideoAd2();
                    }
                }
                else
                {
                    new AdmobConsent(BackGroundActivity.this);
                }
                return;
            }
            // Attaches the callback built for whichever ad was shown; only the two show branches
            // reach this line.
            shownAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }
    /**
     * Returns true when the top running task belongs to another package; an empty task list or any
     * exception gives false.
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
     * Clears and refills the URL list from every row of getBGUrl, taking column 0, then closes the
     * cursor.
     */
    public void getImageUrl(){


        BackGroundActivity.this.unlockedUrls.clear();
        BackGroundActivity.this.cursor =BackGroundActivity.this.database.getBGUrl();
        while (BackGroundActivity.this.cursor.moveToNext()) {
            BackGroundActivity.this.unlockedUrls.add(BackGroundActivity.this.cursor.getString(0));
        }
        BackGroundActivity.this.cursor.close();


    }

    /**
     * Clears and refills the unlocked positions from column 0 of getLockPos; the cursor is closed
     * after the loop so it does not stay open.
     */
    public void getUnlockUrl(){


        BackGroundActivity.this.unlockPositions.clear();
        BackGroundActivity.this.cursor =BackGroundActivity.this.database.getLockPos();
        while (BackGroundActivity.this.cursor.moveToNext()) {
            BackGroundActivity.this.unlockPositions.add(BackGroundActivity.this.cursor.getInt(0));
        }
        BackGroundActivity.this.cursor.close();

    }

    /**
     * Builds the local path and the server URL from gifIndex; for example, gifIndex 3 gives
     * ".../Police/police_3.gif" and serverRoot + "/policesuit/gifimages/police_3.gif".
     */
    public void DownloadServerImages() {
        if(sdkVersion <=19){
            downloadImageWithUrl(Environment.getExternalStorageDirectory().getPath() + "/Police/police_" + this.gifIndex + ".gif", ConstantValues.serverRoot + "/policesuit/gifimages/police_"+gifIndex+ ".gif","police_", this.gifIndex);
        }else{
            downloadImageWithUrl(getExternalFilesDir(null).getAbsolutePath() + "/Police/police_" + this.gifIndex + ".gif", ConstantValues.serverRoot + "/policesuit/gifimages/police_"+gifIndex+ ".gif","police_", this.gifIndex);
        }

    }

    /**
     * Back clears both tab flags, so the static flags do not stay set after this screen closes
     * without returning a result.
     */
    @Override
    public void onBackPressed() {
        if (Booleanclass.isTextEnabled || Booleanclass.isBoldEnabled)
        {
            Booleanclass.isTextEnabled = false;
            Booleanclass.isBoldEnabled =false;
        }
        super.onBackPressed();
    }
    /**
     * Empties the cache directory and requests garbage collection each time the screen stops.
     */
    @Override
    public final void onStop() {
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the interstitial and both rewarded ads, empties both lists, destroys the banner,
     * empties the cache and removes every child view of the root layout.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ConstantValues.mIntersterialAd_showing = false;
        if (interstitialAd !=null)
        {
            interstitialAd = null;
        }
        if(unlockedUrls!=null)
        {
            unlockedUrls.clear();
        }
        if(unlockPositions!=null)
        {
            unlockPositions.clear();
        }

        if(bannerAdView !=null){
            bannerAdView.destroy();
        }
        mRewardedVideoAd =null;
        mRewardedVideoAd2 =null;

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();


        RelativeLayout rv = (RelativeLayout)findViewById(R.id.backgroundActivityLayout);
        rv.removeAllViews();
    }
}
