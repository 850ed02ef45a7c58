/*
 * Glide target for the first promotional image. It scales the bitmap to fit a box as wide as the
 * screen less a 30 dp margin and as tall as the screen, then sizes imgAd1 to match and shows it.
 * Unlike the other four ad targets, it keeps the result in the activity's resizedBitmap field,
 * which onDestroy recycles.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AdImage1Target extends CustomTarget<Bitmap> {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      // Example: a 1080 px wide screen at density 2.75 gives (int)(1080 - 82.5) = 997 px as the
      // width limit.
      this.activity.resizedBitmap = this.activity.resizeImageToNewSize(resource, (int)(this.activity.screenWidth - 30.0F * this.activity.getResources().getDisplayMetrics().density), this.activity.screenHeight);
      this.activity.binding.imgAd1.getLayoutParams().width = this.activity.resizedBitmap.getWidth();
      this.activity.binding.imgAd1.getLayoutParams().height = this.activity.resizedBitmap.getHeight();
      this.activity.binding.imgAd1.setImageBitmap(this.activity.resizedBitmap);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   public AdImage1Target(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
