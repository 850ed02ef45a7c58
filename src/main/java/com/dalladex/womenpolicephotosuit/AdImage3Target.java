/*
 * Glide target for the third promotional image. It fits the bitmap inside the screen width less 30
 * dp and the full screen height, keeping its aspect ratio, and makes imgAd3 exactly that size
 * before showing it. Only a local variable holds the scaled copy.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AdImage3Target extends CustomTarget<Bitmap> {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      // Example: a 720 px wide screen at density 2.0 caps the width at 720 - 60 = 660 px.
      Bitmap resizedBitmap = this.activity.resizeImageToNewSize(resource, (int)(this.activity.screenWidth - 30.0F * this.activity.getResources().getDisplayMetrics().density), this.activity.screenHeight);
      this.activity.binding.imgAd3.getLayoutParams().width = resizedBitmap.getWidth();
      this.activity.binding.imgAd3.getLayoutParams().height = resizedBitmap.getHeight();
      this.activity.binding.imgAd3.setImageBitmap(resizedBitmap);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   public AdImage3Target(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
