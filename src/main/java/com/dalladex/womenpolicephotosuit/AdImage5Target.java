/*
 * Glide target for the fifth promotional image. It fits the bitmap within the screen width less a
 * 30 dp margin and the screen height, then sizes imgAd5 to the scaled bitmap and shows it. The
 * scaled copy is kept only in a local variable.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class AdImage5Target extends CustomTarget<Bitmap> {
   public final EditPhotoSelectActivity activity;

   @Override
   public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
      // When the height limit is the tighter one, a 1000×4000 image on a 1080×2400 screen with a
      // 997 px width limit uses ratio 0.6 and becomes 600×2400.
      Bitmap resizedBitmap = this.activity.resizeImageToNewSize(resource, (int)(this.activity.screenWidth - 30.0F * this.activity.getResources().getDisplayMetrics().density), this.activity.screenHeight);
      this.activity.binding.imgAd5.getLayoutParams().width = resizedBitmap.getWidth();
      this.activity.binding.imgAd5.getLayoutParams().height = resizedBitmap.getHeight();
      this.activity.binding.imgAd5.setImageBitmap(resizedBitmap);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   public AdImage5Target(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }
}
