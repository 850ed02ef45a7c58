/*
 * Saves one bitmap: its bytes go to saveImageInDB, the bitmap is written through saveBitmap, and
 * StillImageSavedStep is then queued on the UI thread.
 */
package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;

class StillImageSaveTask implements Runnable {
    public final ImageEdit2 activity;
    public final Bitmap bitmap;

    public StillImageSaveTask(ImageEdit2 activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.activity.saveImageInDB(this.activity.getBytes(this.bitmap));
        // savedUri must be set before StillImageSavedStep is queued, because that step reads it.
        this.activity.savedUri = this.activity.saveBitmap(this.bitmap);
        this.activity.runOnUiThread(new StillImageSavedStep(this));
    }
}
