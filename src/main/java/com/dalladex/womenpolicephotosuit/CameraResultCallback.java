/*
 * Handles the camera app's result. On success it decodes the photo from the activity's picUri and
 * scales it to fit the screen minus a 50 dp band. If the result is larger than 10 px on both
 * sides, it hands the photo to CameraPhotoSaveTask on a fresh single-thread executor behind a
 * progress dialog; otherwise it shows a toast. Both success and cancel post AdFlagResetTask to run
 * after 1500 ms.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
   public final EditPhotoSelectActivity activity;

   public CameraResultCallback(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActivityResult(ActivityResult result) {
      if (result.getResultCode() == Activity.RESULT_OK) {
         ConstantValues.mIntersterialAd_showing = true;
         // The returned intent is not read, because both camera paths set EXTRA_OUTPUT and the
         // photo is taken from picUri.
         result.getData();
         InputStream inputStream = null;

         try {
            // A file that cannot be opened leaves the stream null, and decodeStream then yields
            // null.
            inputStream = this.activity.getContentResolver().openInputStream(this.activity.picUri);
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         }

         // The photo is decoded at full resolution on the main thread before scaling, which can be
         // slow or run out of memory on large photos.
         this.activity.bitmap = BitmapFactory.decodeStream(inputStream);
         try {
            if (inputStream != null) inputStream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
         this.activity.delayHandler = new Handler();
         this.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
         DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
         int w = dm.widthPixels;
         int h = dm.heightPixels;
         // Example: at density 3.0 the band is 150 px, so a 1080×2340 screen gives a 1080×2190 fit
         // box.
         int top = (int)(50.0F * this.activity.getResources().getDisplayMetrics().density);
         this.activity.bitmap = this.activity.resizeImageToNewSize(this.activity.bitmap, w, h - top);
         if (this.activity.bitmap != null && this.activity.bitmap.getWidth() > 10 && this.activity.bitmap.getHeight() > 10) {
            ProgressDialog progressDialog = ProgressDialog.show(this.activity, "Please Wait", "processing");
            // CameraPhotoCropStart shuts this executor down after the save completes.
            ExecutorService service = Executors.newSingleThreadExecutor();
            service.execute(new CameraPhotoSaveTask(this, service, progressDialog));
         } else {
            // This branch covers a null decode and images of 10 px or less on a side.
            Toast.makeText(this.activity, "Incompatible Image", Toast.LENGTH_SHORT).show();
         }
      } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
         this.activity.delayHandler = new Handler();
         this.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
      }

   }
}
