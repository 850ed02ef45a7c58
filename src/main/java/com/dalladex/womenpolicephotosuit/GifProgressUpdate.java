/*
 * Pushes gifProgress into the progress dialog; once it reaches 100, it stops the frame timer,
 * opens ShareActivity for the saved GIF and resets the save controls. Each update reads
 * gifProgress when it runs, not when it was posted.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.io.File;

class GifProgressUpdate implements Runnable {
    public final GifProgressTask owner;

    public GifProgressUpdate(GifProgressTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.progress.setProgress(this.owner.activity.gifProgress);
        if (this.owner.activity.gifProgress == 100) {
            // On Android 10 (Q) and later the share target is savedUri; earlier versions share a
            // file Uri built from gifPath.
            Uri fromFile = this.owner.activity.sdkInt >= Build.VERSION_CODES.Q ? this.owner.activity.savedUri : Uri.fromFile(new File(this.owner.activity.gifPath));
            // Cancelling, purging and nulling the timer stops further frame ticks, and the null
            // check skips this when the timer was already cleared.
            if (this.owner.activity.timer != null) {
                this.owner.activity.timer.cancel();
                this.owner.activity.timer.purge();
                this.owner.activity.timer = null;
            }
            Intent intent = new Intent(this.owner.activity, ShareActivity.class);
            intent.putExtra("imageToShare-uri", fromFile.toString());
            // CLEAR_TOP together with SINGLE_TOP reuses an existing ShareActivity in the task
            // instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("location", this.owner.activity.gifFilePath);
            intent.putExtra("isgif", "yes");
            this.owner.activity.startActivity(intent);
            this.owner.activity.progress.dismiss();
            this.owner.activity.saveButton.setBackgroundColor(0);
            // #00ffffff has zero alpha, so this clears the save icon's tint.
            this.owner.activity.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
            this.owner.activity.cancelWatermarkButton.setVisibility(View.VISIBLE);
            ImageEdit2.saveLabel.setTextColor(Color.WHITE);
        }
    }
}
