/*
 * Glide target for the fourth promotional image. It scales the loaded bitmap to the screen width
 * less 30 dp and the screen height with the activity's aspect-preserving resize, then fits imgAd4
 * to the scaled size and shows it. The scaled copy lives only in a local variable.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AdImage4Target extends CustomTarget<Bitmap> {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      Bitmap resizedBitmap = this.activity.resizeImageToNewSize(resource, (int)(this.activity.screenWidth - 30.0F * this.activity.getResources().getDisplayMetrics().density), this.activity.screenHeight);
      // Giving the view the bitmap's own width and height makes it take the fitted aspect ratio,
      // with no extra space around the image.
      this.activity.binding.imgAd4.getLayoutParams().width = resizedBitmap.getWidth();
      this.activity.binding.imgAd4.getLayoutParams().height = resizedBitmap.getHeight();
      this.activity.binding.imgAd4.setImageBitmap(resizedBitmap);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   public AdImage4Target(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
