package com.dalladex.womenpolicephotosuit;

import android.view.View;

/**
 * Click handler that forwards the gallery button to openGallery.
 */
class EditPhotoSelectActivity$10 implements View.OnClickListener {
   public final EditPhotoSelectActivity activity;

   public EditPhotoSelectActivity$10(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.openGallery(v);
   }
}
