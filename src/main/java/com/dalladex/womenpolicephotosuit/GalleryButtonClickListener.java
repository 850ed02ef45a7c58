/*
 * Forwards gallery-button clicks to openGallery, passing the clicked view along.
 */
package com.dalladex.womenpolicephotosuit;

import android.view.View;

class GalleryButtonClickListener implements View.OnClickListener {
   public final EditPhotoSelectActivity activity;

   public GalleryButtonClickListener(EditPhotoSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.openGallery(v);
   }
}
