package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

/**
 * Result handler for the gallery picker. RESULT_OK with a non-null URI loads the image
 * through Glide. RESULT_CANCELED clears the ad flag after 1.5 s. Any other code does nothing.
 */
class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
   public final EditPhotoSelectActivity activity;

   public GalleryResultCallback(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActivityResult(ActivityResult result) {
      // Only RESULT_OK and RESULT_CANCELED are handled.
      if (result.getResultCode() == Activity.RESULT_OK) {
         // Kept true until the decoded image is processed, because the flag may already have been
         // cleared.
         ConstantValues.mIntersterialAd_showing = true;
         Intent data = result.getData();
         // With no intent or no URI, the flag stays true and no reset is posted.
         if (data != null) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
               // Glide decodes off the main thread and handles content URIs, so no stream is
               // opened here.
               Glide.with(this.activity).asBitmap().load(selectedImage).into(new GalleryImageTarget(this));
            }
         }
      } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
         // A cancelled pick clears the flag after 1.5 s, the same delay used by the failure paths.
         this.activity.delayHandler = new Handler();
         this.activity.delayHandler.postDelayed(new AdFlagResetTask(), 1500L);
      }

   }
}
