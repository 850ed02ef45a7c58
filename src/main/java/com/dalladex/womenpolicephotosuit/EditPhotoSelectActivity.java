/*
 * Screen where a photo source is chosen for a suit edit. onCreate reads the Suit extra. For
 * IndianSuit it records the suit type in default SharedPreferences. For ForeignSuit it sizes and
 * fills a seven-tile category grid, loads three banners when consent is stored, and shows the
 * grid. The camera and gallery buttons launch pickers whose callbacks scale the image into the
 * shared bitmap field, save it on a worker thread and open CropSelectionActivity with the saved
 * path.
 */
package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.dalladex.womenpolicephotosuit.databinding.ActivityEditPhotoSelectBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Listener and task classes in this package read and write the public fields directly (binding,
 * bitmap, picUri, delayHandler, screen sizes), so these fields are state shared between the
 * activity and its callbacks.
 */
public class EditPhotoSelectActivity extends AppCompatActivity {

    private static final String TAG = "CameraPermission";
    /**
     * The three banner views are assigned only in the ForeignSuit branch after consent and stay
     * null otherwise; onDestroy checks for that.
     */
    private AdView mAdView1;
    private AdView mAdView2;
    private AdView mAdView3;
    public ActivityEditPhotoSelectBinding binding;
    public String suitType;

    /**
     * Last scaled bitmap from AdImage1Target; onDestroy recycles it.
     */
    public Bitmap resizedBitmap;
    /**
     * Filled from the display metrics in onCreate before the Glide loads start; halfWidth is the
     * width given to each foreign-suit tile.
     */
    public int screenWidth, screenHeight, halfWidth;
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final String FOLDER_NAME = "photoedit/Image/";
    /**
     * Working photo shared with the camera and gallery callbacks, which replace it with the scaled
     * image before it is saved; onDestroy recycles it.
     */
    public Bitmap bitmap;
    public final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Callbacks assign a new Handler here before each delayed post, so the field holds only the
     * latest one.
     */
    public Handler delayHandler = new Handler();
    /**
     * Location the camera app writes its photo to. CameraResultCallback reads it back, which is
     * why it is saved and restored across recreation.
     */
    public Uri picUri;
    /**
     * Tile height, equal to halfWidth × 1.2.
     */
    public double scaledHeight;
    public SharedPreferences prefs;

    /**
     * Creates a uniquely named empty .jpg for the camera to fill, named from the current time plus
     * the suffix createTempFile adds. On API 19 and lower the directory path is the
     * external-storage root path joined directly to the Pictures name; later versions use the
     * app's external Pictures directory.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = null;
        if (sdkVersion <= 19) {
            storageDir = new File(Environment.getExternalStorageDirectory().getPath() +
                    Environment.DIRECTORY_PICTURES);
        }
        else{
            // getExternalFilesDir returns null when storage is unavailable, and createTempFile
            // then falls back to the system temp directory.
            storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the content view is set, because requesting a window feature after
        // content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_photo_select);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared on entry; openGallery and both camera paths set it to true before handing off to
        // another app.
        ConstantValues.mIntersterialAd_showing = false;
        
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no detections, replacing whatever policy was in force
        // for the process.
        StrictMode.setVmPolicy(builder.build());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        halfWidth = getResources().getDisplayMetrics().widthPixels/2;
        // Example: a 1080 px wide screen gives halfWidth 540 and scaledHeight 648.0.
        scaledHeight = (halfWidth*1.20);

        // Each promotional image is decoded at no more than screen size. Its target then fits it
        // within the screen width less 30 dp and sizes the matching ImageView.
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ad1)
                .override(screenWidth,screenHeight)
                .into(new AdImage1Target(this));
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ad2)
                .override(screenWidth,screenHeight)
                .into(new AdImage2Target(this));
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ad3)
                .override(screenWidth,screenHeight)
                .into(new AdImage3Target(this));
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ad4)
                .override(screenWidth,screenHeight)
                .into(new AdImage4Target(this));
        Glide.with(this)
                .asBitmap()
                .load(R.drawable.ad5)
                .override(screenWidth,screenHeight)
                .into(new AdImage5Target(this));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        suitType = getIntent().getStringExtra("Suit");
        // The Suit extra must be present, because switching on a null String throws
        // NullPointerException. Values other than the two cases fall through to the button wiring.
        switch (suitType)
        {
            // local
            case "IndianSuit":
            {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("TempValue", "indianwomenSuit");
                // commit writes synchronously on the UI thread and returns only after the value is
                // stored.
                editor.commit();
                break;
            }
            // foreign
            case "ForeignSuit":
            {
                // All seven tiles get the same halfWidth × scaledHeight box that
                // setWomenForeignSuits later scales their images into.
                binding.menforeignUk.getLayoutParams().width = halfWidth;
                binding.menforeignUk.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignRussia.getLayoutParams().width = halfWidth;
                binding.menforeignRussia.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignPakistan.getLayoutParams().width = halfWidth;
                binding.menforeignPakistan.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignKorea.getLayoutParams().width = halfWidth;
                binding.menforeignKorea.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignChina.getLayoutParams().width = halfWidth;
                binding.menforeignChina.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignCanada.getLayoutParams().width = halfWidth;
                binding.menforeignCanada.getLayoutParams().height = (int) scaledHeight;
                binding.menforeignCommando.getLayoutParams().width = halfWidth;
                binding.menforeignCommando.getLayoutParams().height = (int) scaledHeight;

                // Banners load only when the consent preferences exist and hold consent=true. If
                // there are no preferences at all, an AdmobConsent is created instead and no
                // banner is requested here.
                SharedPreferences consentPreferences = AdmobConsent.sharedPreferences_consent;
                if (consentPreferences != null) {
                    if (consentPreferences.getBoolean("consent", false)) {
                        mAdView1 = findViewById(R.id.adView1);
                        // One request object is reused for all three banners, and each banner's
                        // listener shows its view on load and sets it to GONE on failure.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        mAdView1.loadAd(adRequest);
                        mAdView1.setAdListener(new BannerAd1Listener(this));

                        mAdView2 = findViewById(R.id.adView2);
                        mAdView2.loadAd(adRequest);
                        mAdView2.setAdListener(new BannerAd2Listener(this));

                        mAdView3 = findViewById(R.id.adView3);
                        mAdView3.loadAd(adRequest);
                        mAdView3.setAdListener(new BannerAd3Listener(this));

                    }
                } else {
                    new AdmobConsent(this);
                }

                // This tile is bound to menforeignPakistan but shows the Philippines drawable, so
                // its label is overwritten to match.
                binding.textPakistan.setText("Philippines");
                setWomenForeignSuits();
                try {
                    // If the check reports another package on top, onCreate returns here, and the
                    // camera and gallery buttons below never get click listeners.
                    if (!isApplicationSentToBackground(this)) {
                        binding.relMenforeigncat.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        return;
                    }
                }
                catch (Exception e)
                {

                }
                break;
            }
            default:
        }

        // Reached for IndianSuit, for ForeignSuit when the grid was shown, and for any unmatched
        // value.
        binding.camera.setOnClickListener(new CameraButtonClickListener(this));
        binding.gallery.setOnClickListener(new GalleryButtonClickListener(this));

    }

    @Override
    public void onBackPressed()
    {
        // For any suit other than IndianSuit, back first restores the category grid when a tile
        // pick hid it, and leaves the screen only when the grid is already visible.
        if(!suitType.equals("IndianSuit"))
        {
            if((binding.relMenforeigncat.getVisibility() == View.INVISIBLE) || (binding.relMenforeigncat.getVisibility() == View.GONE)) {
                binding.relMenforeigncat.setVisibility(View.VISIBLE);
            }
            else {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }
    /**
     * Returns true only when the top activity of the first task reported by ActivityManager
     * belongs to another package. An empty task list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {

        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }

    

    /**
     * Sets mIntersterialAd_showing before leaving for the picker; the result reaches
     * GalleryResultCallback through galleryLauncher.
     */
    public void openGallery(View view) {
        ConstantValues.mIntersterialAd_showing = true;
        Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(pictureActionIntent);
    }
    /**
     * Click handler for the promotional images and their companion views. Each image and view pair
     * opens the same store listing through an ACTION_VIEW intent, and unknown ids do nothing.
     */
    public void openApp(View view) {
        Intent intent;
        switch (view.getId())
        {
            case R.id.img_ad1:
            case R.id.view:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.beauty"));
                startActivity(intent);
                break;
            }
            case R.id.img_ad2:
            case R.id.view2:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.gridstyle"));
                startActivity(intent);
                break;
            }
            case R.id.img_ad3:
            case R.id.view3:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.easyblur"));
                startActivity(intent);
                break;
            }
            case R.id.img_ad4:
            case R.id.view4:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoeditorpro"));
                startActivity(intent);
                break;
            }
            case R.id.img_ad5:
            case R.id.view5:
            {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.backgroundremoverpro"));
                startActivity(intent);
                break;
            }
            default:
                break;
        }



    }

    /**
     * Decodes each of the seven tile drawables at full resource size and scales it to fit
     * halfWidth × scaledHeight while keeping its aspect ratio. A drawable that fails to decode
     * yields null, which clears that tile's image.
     */
    public void setWomenForeignSuits(){
        binding.menforeignCanada.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_canada1), halfWidth, (int) (scaledHeight)));
        binding.menforeignChina.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_china1), halfWidth, (int) (scaledHeight)));
        binding.menforeignKorea.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_korea1), halfWidth, (int) (scaledHeight)));
        binding.menforeignPakistan.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_philippines1), halfWidth, (int) (scaledHeight)));
        binding.menforeignRussia.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_russia1), halfWidth, (int) (scaledHeight)));
        binding.menforeignUk.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_uk1), halfWidth, (int) (scaledHeight)));
        binding.menforeignCommando.setImageBitmap(resizeImageToNewSize(BitmapFactory.decodeResource(EditPhotoSelectActivity.this.getResources(), R.drawable.w_commando1), halfWidth, (int) (scaledHeight)));
    }
    /**
     * Tile click handler. It hides the grid as INVISIBLE, which onBackPressed reverses, and stores
     * TempValue=womenforeignSuit plus a per-tile TempValue1 in default preferences. An id with no
     * case still hides the grid but stores nothing.
     */
    public void foreignSuit(View view){
        binding.relMenforeigncat.setVisibility(View.INVISIBLE);
        SharedPreferences.Editor editor;
        switch (view.getId())
        {
            case R.id.menforeign_uk:
            {
                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_uk");
                editor.commit();
                break;
            }
            case R.id.menforeign_russia:
            {
                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_russia");
                editor.commit();
                break;
            }
            case R.id.menforeign_pakistan:
            {

                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                // The tile labelled Philippines still stores the _pakistan value.
                editor.putString("TempValue1", "womenforeignSuit_pakistan");
                editor.commit();
                break;
            }
            case R.id.menforeign_korea:
            {
                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_korea");
                editor.commit();
                break;
            }
            case R.id.menforeign_china:
            {

                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_china");
                editor.commit();
                break;
            }
            case R.id.menforeign_canada:
            {

                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_canada");
                editor.commit();
                break;
            }
            case R.id.menforeign_commando:
            {

                editor = prefs.edit();
                editor.putString("TempValue", "womenforeignSuit");
                editor.putString("TempValue1", "womenforeignSuit_commando");
                editor.commit();
                break;
            }
        }
    }

    /**
     * Scales the image to fit inside newWidth × newHeight, keeping its aspect ratio by using the
     * smaller of the two ratios; small images are enlarged as well as large ones shrunk. Example:
     * 4000×3000 into 1080×2190 gives ratios 0.27 and 0.73, so 0.27 is used and the result is
     * 1080×810.
     */
    public Bitmap resizeImageToNewSize(Bitmap image, int newWidth, int newHeight) {
        // an undecodable image arrives as null; callers check for null afterwards
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        float widthRatio = (float) newWidth / width;
        float heightRatio = (float) newHeight / height;
        float scaleRatio = (widthRatio < heightRatio) ? widthRatio : heightRatio;
        // The compound assignment truncates the float product back to int. A side that truncates
        // to 0 makes createScaledBitmap throw IllegalArgumentException.
        if (height != newHeight || width != newWidth) {
            width *= scaleRatio;
            height *= scaleRatio;
        }
        // filter=true applies bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    /**
     * Registered as a field initializer, so the launcher is in place during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher =  registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new GalleryResultCallback(this));

    /**
     * Capture path for Android 10 and later, taken only if some app handles ACTION_IMAGE_CAPTURE.
     * It creates an empty file, exposes it through the FileProvider as picUri and launches the
     * camera with that URI as EXTRA_OUTPUT. If the file cannot be created, nothing is launched.
     */
    public void openCamera(View v){
        Intent pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        if (pictureActionIntent.resolveActivity(packageManager)!=null){
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
            }

            ConstantValues.mIntersterialAd_showing = true;
            if (photoFile !=null) {

                // The authority string must equal the one declared for the FileProvider, or
                // getUriForFile throws IllegalArgumentException.
                picUri = FileProvider.getUriForFile(EditPhotoSelectActivity.this,
                        "com.dalladex.womenpolicephotosuit.fileprovider", photoFile);
                pictureActionIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                cameraLauncher.launch(pictureActionIntent);
            }
        }
      }


    @Override
    public final void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        outBundle.putParcelable("picUri",picUri);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedState){
        super.onRestoreInstanceState(savedState);
        // getParcelable returns null when no URI was saved, for example before any camera launch.
        picUri = savedState.getParcelable("picUri");
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void openCamera2(View view) {
        Intent camIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File f;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            f = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME
                    + File.separator + timeStamp + ".jpeg");
        } else {
            f = new File(getCacheDir(), FOLDER_NAME + File.separator + timeStamp
                    + ".jpeg");
        }

        File file = new File(Environment.getExternalStorageDirectory(), (System.currentTimeMillis()) + ".jpeg");

        camIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        picUri = Uri.fromFile(file);


        cameraLauncher.launch(camIntent);
        ConstantValues.mIntersterialAd_showing = true;

    }

    /**
     * Registered at construction like galleryLauncher; its callback reads picUri rather than the
     * returned intent.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CameraResultCallback(this));

    /**
     * Releases the banners that were created, recycles both bitmaps and empties the root layout
     * before the superclass teardown.
     */
    @Override
    public final void onDestroy() {

        if (mAdView1 != null) {
            mAdView1.destroy();
            mAdView1=null;
        }
        if (mAdView2 != null) {
            mAdView2.destroy();
            mAdView2=null;
        }
        if (mAdView3 != null) {
            mAdView3.destroy();
            mAdView3=null;
        }
        if(bitmap!=null) {
            bitmap.recycle();
            bitmap = null;
        }
        if(resizedBitmap!=null) {
            resizedBitmap.recycle();
            resizedBitmap = null;
        }
        binding.editPhotoActivity.removeAllViews();
        super.onDestroy();
    }

    /**
     * Requests CAMERA directly when no rationale is due. Otherwise it shows an indefinite Snackbar
     * whose OK action runs CameraPermissionClickListener with the same permission array.
     */
    private void requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission");
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // shouldShowRequestPermissionRationale is false on the first request and after the user
        // chose not to be asked again, so both cases go straight to requestPermissions.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(EditPhotoSelectActivity.this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(EditPhotoSelectActivity.this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        View.OnClickListener listener = new CameraPermissionClickListener(this, permissions);

        Snackbar.make(findViewById(android.R.id.content), R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, listener).show();
    }

    /**
     * Writes the bitmap to the fixed file temp_img.png, overwriting the previous one, and returns
     * the directory path, not the file path. Runs on a worker thread.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the directory if needed inside app-private storage and returns it.
        File directory = cw.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // A failed write is only logged; the directory path is still returned and the crop
            // screen is opened with it.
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
     * Static bridges that let the package's listener and task classes reach this activity's
     * private members.
     */
    public static void requestCameraPermissionFrom(EditPhotoSelectActivity activity) {
        activity.requestCameraPermission();
    }

    public static AdView getAdView1(EditPhotoSelectActivity activity) {
        return activity.mAdView1;
    }

    public static AdView getAdView2(EditPhotoSelectActivity activity) {
        return activity.mAdView2;
    }

    public static AdView getAdView3(EditPhotoSelectActivity activity) {
        return activity.mAdView3;
    }

    /**
     * Called from CameraPhotoSaveTask and GalleryImageSaveTask on their executor threads.
     */
    public static String saveBitmapToStorage(EditPhotoSelectActivity activity, Bitmap bitmap) {
        return activity.saveToInternalStorage(bitmap);
    }
}
