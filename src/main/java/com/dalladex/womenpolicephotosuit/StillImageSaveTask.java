package com.dalladex.womenpolicephotosuit;

import android.graphics.Bitmap;

/**
 * Background save job. It writes the bitmap to the database and to storage, then passes control
 * back to the UI thread.
 */
class ImageEdit2$27 implements Runnable {
    public final ImageEdit2 this$0;
    public final Bitmap val$bitmap;

    public ImageEdit2$27(ImageEdit2 imageEdit2, Bitmap bitmap) {
        this.this$0 = imageEdit2;
        this.val$bitmap = bitmap;
    }

    @Override
    public void run() {
        this.this$0.saveImageInDB(this.this$0.getBytes(this.val$bitmap));
        // savedUri must be set before the UI runnable runs, because that runnable reads it.
        this.this$0.savedUri = this.this$0.saveBitmap(this.val$bitmap);
        this.this$0.runOnUiThread(new ImageEdit2$27$1(this));
    }
}
