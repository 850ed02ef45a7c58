/*
 * Glide target for the second promotional image. It fits the bitmap within the screen width less
 * 30 dp and the screen height, then sets imgAd2's layout size to the scaled bitmap's size and
 * shows it. The scaled bitmap stays in a local variable and is not stored on the activity.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AdImage2Target extends CustomTarget<Bitmap> {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      // The 30 dp margin is converted with the display density, so a 3.0 density screen takes 90
      // px off the width.
      Bitmap resizedBitmap = this.activity.resizeImageToNewSize(resource, (int)(this.activity.screenWidth - 30.0F * this.activity.getResources().getDisplayMetrics().density), this.activity.screenHeight);
      this.activity.binding.imgAd2.getLayoutParams().width = resizedBitmap.getWidth();
      this.activity.binding.imgAd2.getLayoutParams().height = resizedBitmap.getHeight();
      this.activity.binding.imgAd2.setImageBitmap(resizedBitmap);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   public AdImage2Target(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
