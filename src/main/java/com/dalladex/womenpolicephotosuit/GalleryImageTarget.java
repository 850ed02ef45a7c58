/*
 * Glide target for a picked gallery image. It scales the decoded bitmap to fit the screen minus a
 * 50 dp band and stores it in the activity's bitmap field. When both sides exceed 10 px, it saves
 * the image through GalleryImageSaveTask on a fresh single-thread executor behind a progress
 * dialog. A result that is too small, an exception during this work and a failed Glide load all
 * show the same toast and post AdFlagResetTask after 1500 ms.
 */
package com.dalladex.womenpolicephotosuit;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class GalleryImageTarget extends CustomTarget<Bitmap> {
   public final GalleryResultCallback owner;

   public GalleryImageTarget(GalleryResultCallback owner) {
      this.owner = owner;
   }

   /**
    * The no-argument CustomTarget asks Glide for the original size, so the resource arrives at
    * full resolution and is scaled only here.
    */
   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      try {
         DisplayMetrics dm = this.owner.activity.getResources().getDisplayMetrics();
         int w = dm.widthPixels;
         int h = dm.heightPixels;
         // Example: density 2.0 gives 100 px, so a 720×1520 screen yields a 720×1420 fit box.
         int top = (int)(50.0F * this.owner.activity.getResources().getDisplayMetrics().density);
         this.owner.activity.bitmap = this.owner.activity.resizeImageToNewSize(resource, w, h - top);
         // Images of 10 px or less on either side are refused like an undecodable one.
         if (this.owner.activity.bitmap != null && this.owner.activity.bitmap.getWidth() > 10 && this.owner.activity.bitmap.getHeight() > 10) {
            ProgressDialog progressDialog = ProgressDialog.show(this.owner.activity, "Please Wait", "processing");
            ExecutorService service = Executors.newSingleThreadExecutor();
            // GalleryImageCropStart shuts this executor down after the save.
            service.execute(new GalleryImageSaveTask(this, service, progressDialog));
         } else {
            Toast.makeText(this.owner.activity, "Incompatible image", Toast.LENGTH_SHORT).show();
            this.owner.activity.delayHandler = new Handler();
            this.owner.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
         }
      } catch (Exception e) {
         // The ad flag is cleared 1.5 s later so the toast is not counted as leaving the app.
         Toast.makeText(this.owner.activity, "Incompatible image", Toast.LENGTH_SHORT).show();
         this.owner.activity.delayHandler = new Handler();
         this.owner.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
      }

   }

   @Override
   public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // Reached when Glide cannot load the picked URI.
      super.onLoadFailed(errorDrawable);
      Toast.makeText(this.owner.activity, "Incompatible image", Toast.LENGTH_SHORT).show();
      this.owner.activity.delayHandler = new Handler();
      this.owner.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }
}
