/*
 * Runs a start screen where the user takes a photo or picks one from the gallery, then scales it
 * to fit the screen less a 50 dp band, saves it as a JPEG and opens CropSelectionActivity with
 * that file's URI in the "crop_image_Uri" extra. The camera and gallery buttons check storage and
 * camera permissions first and request any that are missing. The picked image comes back through
 * onActivityResult, keyed by CAMERA_REQUEST or IMAGE_GALLERY_REQUEST. cameraImageUri links
 * starting the camera to reading its result and is kept across instance-state saves. In onCreate
 * the activity also downloads a promo XML whose entries fill three parallel arrays for a grid
 * adapter, and it loads two native ads into placeholders.
 */
package com.dalladex.womenpolicephotosuit;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ChooseOption extends AppCompatActivity {
	/**
	 * Request codes link startActivityForResult and requestPermissions calls to their callbacks.
	 * onActivityResult branches on CAMERA_REQUEST and IMAGE_GALLERY_REQUEST.
	 * onRequestPermissionsResult has a case only for CHECK_PERMISSION_REQUEST_WRITE_STORAGE.
	 */
	private static final int CAMERA_REQUEST = 1888;
	private static final String FOLDER_NAME = "photoedit/Image/";
	private static final String TAG = "CameraPermission";
	private static final int IMAGE_GALLERY_REQUEST = 20;
	private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
	public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
	private static final int RC_HANDLE_CAMERA_PERM = 2;

	/**
	 * Read once when the instance is built. It is compared with KITKAT (API 19) to choose the
	 * storage folders and which camera path to use.
	 */
	public final int sdkVersion = Build.VERSION.SDK_INT;

	/**
	 * Holds the last decoded and scaled image. onDestroy recycles it.
	 */
	public Bitmap selectedBitmap;

	public Uri tempImageUri, cameraImageUri;

	public ImageButton cameraButton, galleryButton, closeAdButton;

	public ImageView logoView, frontScreenImage;
	public TextView moreAppsText;

	/**
	 * The loaders are kept so their load callbacks can query isLoading. The NativeAd fields hold
	 * the ads on screen so they can be destroyed when replaced and in onDestroy.
	 */
	public AdLoader adLoader, backpressAdLoader;
	public NativeAd nativeAd, backpressNativeAd;

	/**
	 * These static wrappers let the anonymous click listeners reach the private permission checks
	 * with the right request codes. They return true when the permission is already held, and
	 * false after starting a request.
	 */
	public static boolean checkWriteStoragePermissionFor(ChooseOption activity) {
		return activity.checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE);
	}

	public static boolean checkReadStoragePermissionFor(ChooseOption activity) {
		return activity.checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
	}

	public static void requestCameraPermissionFor(ChooseOption activity) {
		activity.requestCameraPermission();
	}

	/**
	 * Starts a capture without EXTRA_OUTPUT, so the camera app returns only a thumbnail in the
	 * "data" extra. onActivityResult reads that extra only on API 19 and lower, and only when
	 * neither the returned data nor cameraImageUri gives a URI.
	 */
	public void Camera(View view) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(cameraIntent, CAMERA_REQUEST);
	}

	/**
	 * Clears the whole app cache directory, including the directory itself. Any exception is
	 * swallowed, so a failed cleanup goes unnoticed. Called from onStop and onDestroy.
	 */
	public void deleteCache(Context context) {
		try {
			File dir = context.getCacheDir();
			deleteDir(dir);
		} catch (Exception e) {
		}
	}

	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory. It stops at the
	 * first child that can't be deleted and returns false, leaving the remaining entries in place.
	 * A null or missing path also returns false.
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
	 * Writes the bitmap to temp100.jpg in a "temp" folder, points tempImageUri at it and inserts a
	 * MediaStore row for the path. If the folder can't be made, or the bitmap is null or recycled,
	 * it returns without touching tempImageUri, which then keeps its previous value.
	 */
	private void saveBitmap(Bitmap bitmap) {

		File root;
		// On API 19 and lower the folder sits at the root of external storage. Newer versions use
		// a folder obtained through getExternalFilesDir.
		if (sdkVersion <= Build.VERSION_CODES.KITKAT)
			root = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/temp");
		else
			root = getExternalFilesDir(getExternalFilesDir(null)
					.getAbsolutePath() + "/temp");

		// If mkdirs fails, the save is abandoned silently.
		if (!root.exists()) {
			if (!root.mkdirs())
				return;
		}

		if (bitmap != null && !bitmap.isRecycled()) {
			FileOutputStream out = null;
			File file = new File(root.getPath() + File.separator + "temp100.jpg");

			// Any earlier temp100.jpg is removed first, so every successful save overwrites the
			// same single file.
			if (file.exists())
				if (file.delete()) {

					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			try {
				out = new FileOutputStream(file);
				// Quality 100 is the highest JPEG setting, so the crop screen receives the least
				// lossy copy.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			} catch (Exception e) {
			}
			// The DATA column holds the absolute file path, which registers the existing file with
			// MediaStore. The capacity of 3 matches the three keys put.
			ContentValues image = new ContentValues(3);
			image.put(MediaStore.Images.Media.TITLE, "temp");
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			tempImageUri = Uri.fromFile(file.getAbsoluteFile());
			Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

		}
	}

	/**
	 * Each success branch follows the same steps: set mIntersterialAd_showing to true, decode the
	 * image, post a reset of the flag 1500 ms later, scale to screen width by screen height minus
	 * 50 dp, require both sides above 10 px, save, then start the crop screen. Cancel branches
	 * only post the reset. Example: a 1080x2220 screen at density 3.0 reserves 150 px, giving a
	 * 1080x2070 target.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
	                                Intent imageReturnedIntent) {

		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

			// On API 19 and lower the image URI comes from the returned intent first and falls
			// back to cameraImageUri.
			if (sdkVersion <= Build.VERSION_CODES.KITKAT) {

				InputStream stream;
				ConstantValues.mIntersterialAd_showing = true;
				Uri selectedImageUri = imageReturnedIntent != null
						&& imageReturnedIntent.getData() != null ? imageReturnedIntent.getData() : cameraImageUri;
				// With no URI at all, only the thumbnail bitmap in the "data" extra is left to
				// use.
				if (selectedImageUri == null) {

					Bundle bundle = imageReturnedIntent.getExtras();
					selectedBitmap = (Bitmap) bundle.get("data");
				} else {

					selectedBitmap = null;
					try {
						stream = getContentResolver().openInputStream(selectedImageUri);

						selectedBitmap = BitmapFactory.decodeStream(stream);

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

				}
				// new Handler() binds to the calling thread's looper, which is the main thread
				// here. The flag is cleared there 1.5 s after the result arrives.
				new Handler()
						.postDelayed(
								new Runnable() {

									@Override
									public void run() {
										ConstantValues.mIntersterialAd_showing = false;
									}
								}, 1500);
				DisplayMetrics displayMetrics = getResources()
						.getDisplayMetrics();

				int targetWidth = displayMetrics.widthPixels;
				int targetHeight = displayMetrics.heightPixels;
				// Converts 50 dp to pixels, truncated. For example, density 2.75 gives 137 px that
				// is taken off the target height.
				int spaceForShowingAds = (int) (getResources()
						.getDisplayMetrics().density * 50);

				selectedBitmap = resizeImageToNewSize(selectedBitmap, targetWidth,
						targetHeight - spaceForShowingAds);

				if (selectedBitmap != null) {

					// Images 10 px or smaller on either side are dropped without any message.
					if (selectedBitmap.getWidth() > 10
							&& selectedBitmap.getHeight() > 10) {
						saveBitmap(selectedBitmap);
						Intent cropIntent = new Intent(ChooseOption.this,
								CropSelectionActivity.class);
						// tempImageUri was just set by saveBitmap. It is passed as a string, so
						// the crop screen must parse it back.
						cropIntent.putExtra("crop_image_Uri",
								tempImageUri.toString());
						startActivity(cropIntent);
					}
				}
			} else if (sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH
					&& requestCode == CAMERA_REQUEST
					&& resultCode == RESULT_OK) {

				// Reached on API 20 and above. Here the photo is read only from cameraImageUri,
				// the EXTRA_OUTPUT location set when the camera started, and any data in the
				// returned intent is ignored.
				ConstantValues.mIntersterialAd_showing = true;

				InputStream stream = null;
				Uri selectedImageUri;
				selectedImageUri = cameraImageUri;

				try {
					// If the file can't be opened the stream stays null. When decoding then yields
					// no bitmap, resizeImageToNewSize shows "Incompatible image" and returns null,
					// so no crop screen opens.
					stream = getContentResolver().openInputStream(selectedImageUri);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				selectedBitmap = BitmapFactory.decodeStream(stream);

				new Handler()
						.postDelayed(
								new Runnable() {

									@Override
									public void run() {
										ConstantValues.mIntersterialAd_showing = false;
									}
								}, 1500);
				DisplayMetrics displayMetrics = getResources()
						.getDisplayMetrics();

				int targetWidth = displayMetrics.widthPixels;
				int targetHeight = displayMetrics.heightPixels;
				int spaceForShowingAds = (int) (getResources()
						.getDisplayMetrics().density * 50);

				selectedBitmap = resizeImageToNewSize(selectedBitmap, targetWidth,
						targetHeight - spaceForShowingAds);
				if (selectedBitmap != null) {

					if (selectedBitmap.getWidth() > 10
							&& selectedBitmap.getHeight() > 10) {
						saveBitmap(selectedBitmap);
						Intent cropIntent = new Intent(ChooseOption.this,
								CropSelectionActivity.class);
						cropIntent.putExtra("crop_image_Uri",
								tempImageUri.toString());
						startActivity(cropIntent);
					}
				}
			}

		} else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_CANCELED) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ConstantValues.mIntersterialAd_showing = false;
				}
			}, 1500);
		} else if (requestCode == IMAGE_GALLERY_REQUEST
				&& resultCode == RESULT_OK) {
			// The gallery returns a content URI in the intent's data, which is read through the
			// ContentResolver.
			ConstantValues.mIntersterialAd_showing = true;
			Uri selectedImageUri = imageReturnedIntent.getData();
			if (selectedImageUri == null)
				return;
			// The outer try catches any failure in decoding, scaling, saving or launching. It
			// shows "Incompatible image" and still posts the flag reset.
			try {
				InputStream stream = null;
				try {

					stream = getContentResolver().openInputStream(selectedImageUri);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				selectedBitmap = BitmapFactory.decodeStream(stream);

				DisplayMetrics displayMetrics = getResources()
						.getDisplayMetrics();

				int targetWidth = displayMetrics.widthPixels;
				int targetHeight = displayMetrics.heightPixels;

				new Handler()
						.postDelayed(
								new Runnable() {

									@Override
									public void run() {
										ConstantValues.mIntersterialAd_showing = false;
									}
								}, 1500);
				int spaceForShowingAds = (int) (getResources()
						.getDisplayMetrics().density * 50);

				selectedBitmap = resizeImageToNewSize(selectedBitmap, targetWidth,
						targetHeight - spaceForShowingAds);
				if (selectedBitmap != null) {

					if (selectedBitmap.getWidth() > 10
							&& selectedBitmap.getHeight() > 10) {
						saveBitmap(selectedBitmap);
						Intent cropIntent = new Intent(ChooseOption.this,
								CropSelectionActivity.class);
						cropIntent.putExtra("crop_image_Uri",
								tempImageUri.toString());
						startActivity(cropIntent);
					}
				}
			} catch (Exception e) {

				Toast.makeText(ChooseOption.this, "Incompatible image", Toast.LENGTH_SHORT)
						.show();
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						ConstantValues.mIntersterialAd_showing = false;
					}
				}, 1500);
			}

		} else if (requestCode == IMAGE_GALLERY_REQUEST
				&& resultCode == RESULT_CANCELED) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					ConstantValues.mIntersterialAd_showing = false;
				}
			}, 1500);
		}

	}

	/**
	 * Works like saveBitmap, but writes PNG to temp101.jpg in the getExternalFilesDir-based folder
	 * whatever the API level. The file URI stays in a local variable, so tempImageUri is not
	 * changed.
	 */
	private void saveBitmap2(Bitmap bitmap) {

		File root;

		root = getExternalFilesDir(getExternalFilesDir(null)
				.getAbsolutePath() + "/temp");

		if (!root.exists()) {
			if (!root.mkdirs())
				return;
		}

		if (bitmap != null && !bitmap.isRecycled()) {
			FileOutputStream out = null;
			File file = new File(root.getPath() + File.separator + "temp101.jpg");

			if (file.exists())
				if (file.delete()) {

					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			try {
				out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e) {
			}
			ContentValues image = new ContentValues(3);
			image.put(MediaStore.Images.Media.TITLE, "temp");
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			Uri tempImageUri2 = Uri.fromFile(file.getAbsoluteFile());
			Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

		}
	}

	/**
	 * Same as saveBitmap2, but the target file is temp102.jpg.
	 */
	private void saveBitmap3(Bitmap bitmap) {

		File root;

		root = getExternalFilesDir(getExternalFilesDir(null)
				.getAbsolutePath() + "/temp");

		if (!root.exists()) {
			if (!root.mkdirs())
				return;
		}

		if (bitmap != null && !bitmap.isRecycled()) {
			FileOutputStream out = null;
			File file = new File(root.getPath() + File.separator + "temp102.jpg");

			if (file.exists())
				if (file.delete()) {

					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			try {
				out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (Exception e) {
			}
			ContentValues image = new ContentValues(3);
			image.put(MediaStore.Images.Media.TITLE, "temp");
			image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			Uri tempImageUri2 = Uri.fromFile(file.getAbsoluteFile());
			Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

		}
	}

	/**
	 * Releases the selected bitmap and both native ads, clears the cache and empties the root
	 * layout. findViewById still works here because super.onDestroy runs last.
	 */
	@Override
	public final void onDestroy() {
		System.out.println("callll onDestroy");
		if (selectedBitmap != null) {
			selectedBitmap.recycle();
			selectedBitmap = null;
		}

		if (nativeAd != null) {
			nativeAd.destroy();
		}
		if (backpressNativeAd != null) {
			backpressNativeAd.destroy();
		}

		deleteCache(ChooseOption.this);
		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
		RelativeLayout layout = findViewById(R.id.chooseOptionActivityLayout);
		layout.removeAllViews();
		super.onDestroy();
	}

	/**
	 * Runs whenever another activity covers this one, including the camera or gallery picker, so
	 * the cache directory is emptied on each such trip.
	 */
	@Override
	public final void onStop() {
		System.out.println("callll onStoppppp");
		deleteCache(ChooseOption.this);

		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
		freeMemory();
		super.onStop();
	}

	/**
	 * Looks at the single top task. It returns true only when that task's top activity belongs to
	 * another package, and any exception yields false. Since API 21, getRunningTasks is deprecated
	 * and mainly reports the caller's own tasks.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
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
	 * Used on API 20 and above once all permissions are held. The date-based path built first is
	 * replaced before use by the millisecond-named file below.
	 */
	public void openCamera2(View view) {

		if (isApplicationSentToBackground(ChooseOption.this)) {
			return;
		} else {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyyMMdd_HHmmss");
			Date now = new Date();
			String fileName = formatter.format(now);

			File file;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				file = new File(
						Environment.getExternalStorageDirectory(),
						FOLDER_NAME + File.separator + fileName + ".jpeg");
			} else {
				file = new File(getCacheDir(), FOLDER_NAME + File.separator
						+ fileName + ".jpeg");
			}

			// The file actually used sits at the external storage root and is named
			// System.currentTimeMillis() plus ".jpeg".
			file = new File(Environment.getExternalStorageDirectory(),
					System.currentTimeMillis() + ".jpeg");

			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			cameraImageUri = Uri.fromFile(file);

			startActivityForResult(intent, CAMERA_REQUEST);
		}

	}

	/**
	 * Used on API 19 and lower. It does nothing when no camera app resolves the intent or the temp
	 * file can't be created. The authority string must match a FileProvider declared in the
	 * manifest, or getUriForFile throws.
	 */
	public void openCamera(View view) {

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		if (intent.resolveActivity(getPackageManager()) != null) {

			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {

			}

			if (photoFile != null) {
				Uri photoURI = FileProvider.getUriForFile(this,
						"com.dalladex.womenpolicephotosuit.fileprovider",
						photoFile);
				cameraImageUri = photoURI;
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(intent, CAMERA_REQUEST);

			}
		}

	}

	/**
	 * Below API 23 permissions are granted at install, so the method returns true. Otherwise it
	 * returns false after starting an asynchronous request, whose answer arrives in
	 * onRequestPermissionsResult with the given code. The parameter shadows the class constant,
	 * and the value passed in is the one used.
	 */
	private boolean checkPermissionReadExtStorage(
			int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int readExtStPermission = ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_EXTERNAL_STORAGE);
			if (readExtStPermission != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
				return false;
			}
		}
		return true;
	}

	/**
	 * Mirrors the read check for WRITE_EXTERNAL_STORAGE. Callers pass
	 * CHECK_PERMISSION_REQUEST_WRITE_STORAGE (51), the only code with a denial handler.
	 */
	private boolean checkPermissionWriteExtStorage(
			int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int readExtStPermission = ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (readExtStPermission != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
				return false;
			}
		}
		return true;
	}

	/**
	 * ACTION_PICK on the external images table returns the chosen item's URI in the result data
	 * under IMAGE_GALLERY_REQUEST.
	 */
	public void openGallery(View view) {

		if (isApplicationSentToBackground(ChooseOption.this)) {
			return;

		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, IMAGE_GALLERY_REQUEST);
		}
	}

	/**
	 * createTempFile inserts random characters between the prefix and ".jpg", giving names like
	 * JPEG_<yyyyMMdd_HHmmss>_<random>.jpg, so two shots in the same second don't collide. API 19
	 * and lower use the shared Pictures folder, and later versions use the app's own Pictures
	 * folder.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir;
		if (sdkVersion <= 19)

			storageDir = new File(Environment.getExternalStorageDirectory(),
					Environment.DIRECTORY_PICTURES);
		else        // above 4.4
			storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);

		String mCurrentPhotoPath = "file:" + image.getAbsolutePath();
		return image;
	}

	/**
	 * When no rationale is needed, the permission is requested at once. Otherwise an indefinite
	 * Snackbar appears, and its OK action makes the request. RC_HANDLE_CAMERA_PERM has no case in
	 * onRequestPermissionsResult, so after granting the user taps the camera button again.
	 */
	private void requestCameraPermission() {
		Log.w(TAG, "Camera permission is not granted. Requesting permission");

		final String[] permissions = new String[]{Manifest.permission.CAMERA};

		if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.CAMERA)) {
			ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
			return;
		}

		final Activity thisActivity = this;

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityCompat.requestPermissions(thisActivity, permissions,
						RC_HANDLE_CAMERA_PERM);
			}
		};

		Snackbar.make(findViewById(android.R.id.content),
				R.string.permission_camera_rationale,
				Snackbar.LENGTH_INDEFINITE)
				.setAction(R.string.ok, listener)
				.show();
	}

	/**
	 * AsyncTask.execute runs tasks one at a time in submission order, so the download finishes
	 * before ReadUrlTask opens the file it writes. Nothing happens when no network reports
	 * CONNECTED.
	 */
	public void parseUrl() {
		if (isOnline()) {
			System.out.println("++++++++Entered");
			DownloadurlTask asyncTask3 = new DownloadurlTask();
			asyncTask3.execute();
			ReadUrlTask asynctask2 = new ReadUrlTask();
			asynctask2.execute();
		}
	}


	/**
	 * Returns true as soon as any network reports CONNECTED. getAllNetworkInfo is deprecated since
	 * API 23.
	 */
	public Boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			if (netInfo != null) {
				for (int i = 0; i < netInfo.length; i++) {
					if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Uses the same test as isOnline.
	 */
	public Boolean isConnectingToInternet() {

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
	 * Fits the bitmap inside pl x bl, keeping its aspect ratio, by applying the smaller of the two
	 * scale factors to both sides. It can enlarge as well as shrink. Example: 4000x3000 into
	 * 1080x2070 gives factors 0.27 and 0.69, so the result is about 1080x810. A null bitmap shows
	 * a toast and returns null.
	 */
	public Bitmap resizeImageToNewSize(Bitmap bm, int pl, int bl) {
		if (bm == null) {
			Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
			return null;
		}
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) pl) / width;
		float scaleHeight = ((float) bl) / height;
		if ((height != bl) || (width != pl)) {

			scaleWidth = ((float) pl) / width;
			scaleHeight = ((float) bl) / height;

			if (scaleWidth < scaleHeight) {
				scaleHeight = scaleWidth;
				bl = (int) (scaleWidth * height);
				pl = (int) (scaleWidth * width);
			} else {
				scaleWidth = scaleHeight;
				bl = (int) (scaleHeight * height);
				pl = (int) (scaleHeight * width);
			}
		}

		Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, pl, bl, true);

		return resizedBitmap;
	}

	/**
	 * Downloads xmlUrl into choose_ads.xml inside the private directory from getDir, which adds an
	 * "app_" prefix to the folder name. It always returns null, and IO errors are only printed.
	 */
	public class DownloadurlTask extends AsyncTask<String, Void, URLConnection> {
		@Override
		public final void onPreExecute() {
		}

		@Override
		public final URLConnection doInBackground(String... url) {

			URL url_object = null;
			try {
				url_object = new URL(xmlUrl);

				HttpURLConnection urlConnection = (HttpURLConnection) url_object
						.openConnection();

				urlConnection.connect();

				ContextWrapper cw = new ContextWrapper(getApplicationContext());
				File sdcard = cw.getDir("Women Police Photo Suit",
						MODE_PRIVATE);

				File yourFile = new File(sdcard, "choose_ads.xml");
				// The old file is removed and a fresh one created, so a failed download can leave
				// a partial or empty file for ReadUrlTask.
				if (yourFile.exists()) {
					boolean deleted = yourFile.delete();
					if (deleted)
						System.out.println("******* file Deleted :");
					else
						System.out.println("******* file not Deleted :");

				}
				yourFile.createNewFile();
				FileOutputStream fileOutput = new FileOutputStream(yourFile);
				InputStream inputStream = urlConnection.getInputStream();

				int totalSize = urlConnection.getContentLength();

				byte[] buffer = new byte[1024];
				int bufferLength = 0;
				// Copies the body in 1 KB chunks until read returns -1 at end of stream.
				while ((bufferLength = inputStream.read(buffer)) > 0) {

					fileOutput.write(buffer, 0, bufferLength);
				}

				fileOutput.close();
				inputStream.close();
				urlConnection.disconnect();

			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		public final void onPostExecute(URLConnection result) {

		}
	}

	/**
	 * Parses choose_ads.xml on a background thread and sizes the three arrays to the number of
	 * application elements. It fills them on the main thread in onPostExecute. If the file is
	 * missing or can't be parsed it returns null, and the exception this causes in onPostExecute
	 * is swallowed, so the grid stays empty.
	 */
	public class ReadUrlTask extends AsyncTask<String, Void, NodeList> {
		@Override
		public final void onPreExecute() {
		}

		@Override
		public final NodeList doInBackground(String... url) {

			NodeList nList = null;
			try {
				ContextWrapper cw = new ContextWrapper(getApplicationContext());
				File sdcard = cw.getDir("Women Police Photo Suit",
						MODE_PRIVATE);
				File yourFile = new File(sdcard, "choose_ads.xml");
				FileInputStream inputStream = new FileInputStream(
						yourFile.getPath());
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory
						.newInstance();
				// the file comes from the network, so no DTDs or entity expansion
				try {
					dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException ignored) {
				}
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(new InputSource(inputStream));
				doc.getDocumentElement().normalize();
				nList = doc.getElementsByTagName("application");
				System.out.println("Node" + nList.getLength());
				// The arrays are shared with ImageAdapter, and index i in each one describes the
				// same entry.
				apkIds = new String[nList.getLength()];
				appNames = new String[nList.getLength()];
				imageUrls = new String[nList.getLength()];

			} catch (Exception e) {
				System.out.println("XML Pasing Excpetion = " + e);
			}
			return nList;
		}

		@Override
		public final void onPostExecute(NodeList result) {
			try {
				// Each application element must hold apkid, appname and imageurl children with
				// text, and the first of each is used. A missing one throws, which ends the loop
				// before setAdapter, so no grid is shown.
				for (int i = 0; i < result.getLength(); i++) {

					Element element = (Element) result.item(i);
					Element ele = (Element) element.getElementsByTagName("apkid")
							.item(0);
					apkIds[i] = ele.getChildNodes().item(0).getNodeValue();
					System.out.println("+++++value1" + apkIds.length);
					Element ele2 = (Element) element.getElementsByTagName("appname")
							.item(0);
					appNames[i] = ele2.getChildNodes().item(0).getNodeValue();
					System.out.println("++++++value2" + appNames.length);
					Element ele3 = (Element) element.getElementsByTagName("imageurl")
							.item(0);
					imageUrls[i] = ele3.getChildNodes().item(0).getNodeValue();
					System.out.println("+++++++++++value3" + imageUrls.length);

				}
				// The adapter is attached only after every entry has been filled.
				if (apkIds != null && imageUrls != null && appNames != null)
					gridView.setAdapter(new ImageAdapter(ChooseOption.this));
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void onBackPressed() {
		if (isConnectingToInternet()) {
		}
		// Hides the ad layout before finish. adLayout is assigned in onCreate, so this relies on
		// onCreate having run.
		adLayout.setVisibility(View.INVISIBLE);
		finish();
	}

	public String manufacturer;
	public GridView gridView;

	public RelativeLayout adLayout;
	/**
	 * A field initializer, so it is built from ConstantValues.serverRoot when the activity is
	 * constructed.
	 */
	public final String xmlUrl = ConstantValues.serverRoot + "/promoads/startad_version1_new.xml";

	public String apkIds[] = null, appNames[] = null, imageUrls[] = null;

	public CardView backpressCardView;

	public ChooseOption() {
		Boolean.parseBoolean(null);
		new Handler();
	}


	@Override
	public final void onRestart() {

		System.out.println("callll onRestart");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ChooseOption.this);
		prefs.getString("TempValue", "");

		super.onRestart();
	}

	@Override
	public final void onPause() {
		System.out.println("callll pause");

		super.onPause();
	}

	@Override
	public final void onResume() {
		System.out.println("callll onResume");
		super.onResume();
	}

	@Override
	public final void onStart() {
		System.out.println("callll onStart");
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ChooseOption.this);
		prefs.getString("TempValue", "");
		super.onStart();
	}

	/**
	 * The order matters: requestWindowFeature must come before setContentView, and views are
	 * looked up only after the layout is set. The XML and ad loads start here, but their callbacks
	 * reach the main thread only after onCreate returns, by which time gridView and
	 * backpressCardView are assigned.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_choose_option);

		SharedPreferences prefs =PreferenceManager.getDefaultSharedPreferences(this);
		prefs.getString("TempValue", "");
		System.out.println("callll onCreate");
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE);
		checkReadStoragePermissionFor(ChooseOption.this);


		//runtime permission
		PermissionUtils.requestReadWriteAppPermissions(this);


		parseUrl();

		adLayout = findViewById(R.id.ad_layout);
		// Starts hidden and is shown by nothing in this activity. The close button and back press
		// hide it again.
		adLayout.setVisibility(View.INVISIBLE);
		closeAdButton = findViewById(R.id.close_ad);


		AdmobNativeAddLoad2();


		logoView = findViewById(R.id.logo);
		moreAppsText = findViewById(R.id.text_moreapps);
		ConstantValues.mIntersterialAd_showing = false;
		// The back-press ad card stays GONE until its native ad loads.
		backpressCardView = (CardView) findViewById(R.id.card_view2);
		backpressCardView.setVisibility(View.GONE);

		gridView = findViewById(R.id.gridView1);



		AdmobNativeAddLoad();


		cameraButton = findViewById(R.id.camera);
		galleryButton = findViewById(R.id.gallery);

		manufacturer = android.os.Build.MANUFACTURER;

		System.out.println("manufacturer" + manufacturer);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		int targetWidth = displayMetrics.widthPixels;
		int targetHeight = displayMetrics.heightPixels;

		frontScreenImage = findViewById(R.id.front_screen);

		// The splash drawable is scaled to fit the screen. It is cleared when the first native ad
		// arrives.
		Bitmap frontScreen = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen);
		Bitmap bitmap = resizeImageToNewSize(frontScreen, targetWidth, targetHeight);
		frontScreenImage.setImageBitmap(bitmap);

		closeAdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adLayout.setVisibility(View.INVISIBLE);
				ConstantValues.mIntersterialAd_showing = false;
			}
		});

		cameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Above API 19, each tap checks write storage, then read storage, then camera. The
				// first missing permission triggers a request and ends the tap, so the user taps
				// again once it is granted. API 19 and lower skip the checks and use the
				// FileProvider path.
				if (sdkVersion > Build.VERSION_CODES.KITKAT) {
					if (!checkWriteStoragePermissionFor(ChooseOption.this)) {
					} else if (!checkReadStoragePermissionFor(ChooseOption.this)) {
					} else if (ContextCompat.checkSelfPermission(ChooseOption.this,
							Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						requestCameraPermissionFor(ChooseOption.this);
					} else {
						openCamera2(v);
					}
				} else {
					openCamera(v);
				}

			}
		});

		galleryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The gallery needs only the two storage permissions, checked in the same
				// one-request-per-tap way.
				if (sdkVersion > Build.VERSION_CODES.KITKAT) {
					if (!checkWriteStoragePermissionFor(ChooseOption.this)) {
					} else if (!checkReadStoragePermissionFor(ChooseOption.this)) {
					} else {
						openGallery(v);
					}
				} else {
					openGallery(v);
				}

			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
			}
		});
	}

	/**
	 * Supplies one grid cell per downloaded entry from the shared arrays. Its count is
	 * apkIds.length, so the arrays must be filled before it is attached.
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context con;

		public ImageAdapter(Context con) {
			this.con = con;
		}

		@Override
		public int getCount() {
			return apkIds.length;

		}

		@Override
		public Object getItem(int i) {
			return i;

		}

		@Override
		public long getItemId(int i) {
			return i;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View gridLayout;
			// A recycled cell is reused as is. Only a new cell is inflated from gridimagelist1.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) con
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				gridLayout = inflater.inflate(R.layout.gridimagelist1, null);

			} else {
				gridLayout = convertView;
			}

			// Drawing any cell hides the logo and the "more apps" label, so they disappear once
			// the promo grid has content.
			logoView.setVisibility(View.INVISIBLE);
			moreAppsText.setVisibility(View.INVISIBLE);

			Holder mHolder = new Holder();

			RelativeLayout relativeLayout = gridLayout.findViewById(R.id.layout_shape);
			mHolder.imageView = gridLayout.findViewById(R.id.imageView1);

			TextView textView = gridLayout.findViewById(R.id.textView1);
			textView.setText(appNames[position]);
			// Picasso shows ad_logo while loading and scales the image to the ImageView's bounds.
			// Loading into a reused ImageView cancels that view's earlier request.
			Picasso.get().load(imageUrls[position]).placeholder(R.drawable.ad_logo)
					.fit().centerInside()
					.into(mHolder.imageView);

			return gridLayout;
		}

		public class Holder {
			public ImageView imageView;
		}
	}

	/**
	 * Only asks the runtime to finalize and collect, and the VM may ignore both requests.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Requests one native ad. When it arrives, the previous ad is destroyed, a new
	 * ad_unified_layout view is inflated, the splash image is cleared, the ad and view go to
	 * PopulateUnifiedNativeAdView, and the placeholder's children are replaced. A failed load
	 * leaves the splash in place.
	 */
	public void AdmobNativeAddLoad() {


		AdLoader.Builder builder = new AdLoader.Builder(ChooseOption.this, getString(R.string.chooseOption_native_ad1));
		adLoader = builder.forNativeAd(
				new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd nativeAd) {

						// isLoading is true while the loader still has requests in flight. An ad
						// arriving then is neither shown nor stored.
						if (adLoader.isLoading()) {

						} else {
							if (ChooseOption.this.nativeAd != null) {
								ChooseOption.this.nativeAd.destroy();
							}
							ChooseOption.this.nativeAd = nativeAd;
							FrameLayout frameLayout =
									findViewById(R.id.fl_adplaceholder);
							NativeAdView adView = (NativeAdView) getLayoutInflater()
									.inflate(R.layout.ad_unified_layout, null);
							if (ChooseOption.this.nativeAd != null) {
								if (frameLayout != null) {
									frontScreenImage.setImageBitmap(null);
									PopulateUnifiedNativeAdView populateNativeAdView = new PopulateUnifiedNativeAdView(nativeAd, adView);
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
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Works like AdmobNativeAddLoad but fills fl_adplaceholder2 and reveals the back-press card on
	 * success. A failed load makes the card INVISIBLE.
	 */
	public void AdmobNativeAddLoad2() {

		AdLoader.Builder builder = new AdLoader.Builder(ChooseOption.this, getString(R.string.backpress_admob_native_ad));
		backpressAdLoader = builder.forNativeAd(
				new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd nativeAd) {

						if (backpressAdLoader.isLoading()) {

						} else {
							if (backpressNativeAd != null) {
								backpressNativeAd.destroy();
							}
							backpressNativeAd = nativeAd;




							FrameLayout frameLayout =
									findViewById(R.id.fl_adplaceholder2);

							NativeAdView adView = (NativeAdView) getLayoutInflater()
									.inflate(R.layout.ad_unified_layout, null);
							if (backpressNativeAd != null) {
								if (frameLayout != null) {
									backpressCardView.setVisibility(View.VISIBLE);
									PopulateUnifiedNativeAdView populateNativeAdView = new PopulateUnifiedNativeAdView(nativeAd, adView);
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
						backpressCardView.setVisibility(View.INVISIBLE);
					}
				})
				.withNativeAdOptions(new NativeAdOptions.Builder()
						.build())
				.build();
		backpressAdLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Saving cameraImageUri lets a recreated activity find the photo the camera wrote.
	 * onRestoreInstanceState runs before onActivityResult is delivered, so the URI is back in
	 * place when the result is read.
	 */
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putParcelable("picUri", cameraImageUri);
	}

	// then restore it
	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cameraImageUri = savedInstanceState.getParcelable("picUri");
	}

	/**
	 * Only the write-storage request is handled. A denial shows an indefinite Snackbar whose
	 * ENABLE action opens this app's settings page.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case CHECK_PERMISSION_REQUEST_WRITE_STORAGE: {
				// grantResults is empty when the permission dialog was interrupted, so the length
				// check treats that case as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					File directory = Environment.getExternalStorageDirectory();
					if (!directory.canWrite()) {
					}
				} else {
					Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it",
							Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							intent.addCategory(Intent.CATEGORY_DEFAULT);
							intent.setData(Uri.parse("package:" + getPackageName()));
							// NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings
							// screen out of this app's back stack and out of the recents list.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
							startActivity(intent);
						}
					});
					snackbar.setActionTextColor(Color.RED);
					View sbView = snackbar.getView();
					// The message text is found through the Material library's snackbar_text id so
					// it can be made white against the red action text.
					TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
					textView.setTextColor(Color.WHITE);
					snackbar.show();
				}
				break;
			}
		}
	}

}
