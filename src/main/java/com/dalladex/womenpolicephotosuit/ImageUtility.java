package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

/**
 * Keeps the suit editor's result for the eraser screen.
 */
public class ImageUtility {

    public static boolean EFFECT_SAVED = false;

    /**
     * Runs on a worker thread. The photo layer and the suit layer of the suit editor are captured on
     * the UI thread and saved apart, as temp_img.png and temp_img_1.png in its private folder; then
     * its progress dialog closes and Eraser1 opens with that folder as "zoom" and "suit". The
     * composed picture is not needed for that: the eraser works on the layers.
     */
    public static void saveImageInLocal(Bitmap bitmap, Activity activity) throws InterruptedException {
        // The activity must be an ImageEdit. Any other activity fails this cast with
        // ClassCastException.
        final ImageEdit imageEdit = (ImageEdit) activity;
        final Bitmap[] layers = new Bitmap[2];
        final CountDownLatch captured = new CountDownLatch(1);
        // Views may only be read on the UI thread, so the captures run there while this thread
        // waits.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layers[0] = imageEdit.getScreenShotZoom();
                layers[1] = imageEdit.getScreenShotSuit();
                captured.countDown();
            }
        });
        // This must not run on the UI thread, since it would block the thread that counts the
        // latch down. An interrupt here throws before anything is saved, and the dialog stays
        // open.
        captured.await();
        // Both files are written on this worker thread, off the UI thread.
        final String zoomFolder = imageEdit.saveToInternalStorage(layers[0]);
        final String suitFolder = imageEdit.saveToInternalStorage1(layers[1]);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageEdit.progressDialog.dismiss();
                Intent intent = new Intent(imageEdit, Eraser1.class);
                intent.putExtra("zoom", zoomFolder);
                intent.putExtra("suit", suitFolder);
                imageEdit.startActivity(intent);
            }
        });
    }
}
