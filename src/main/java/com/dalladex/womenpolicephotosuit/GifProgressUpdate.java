package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;

/**
 * Updates the progress bar on the UI thread.
 */
class ImageEdit2$48$1 implements Runnable {
    public final ImageEdit2$48 this$1;

    public ImageEdit2$48$1(ImageEdit2$48 imageEdit2_48) {
        this.this$1 = imageEdit2_48;
    }

    @Override
    public void run() {
        this.this$1.this$0.progress.setProgress(this.this$1.this$0.gifProgress);
        // Sharing happens only when progress reaches exactly 100. Earlier posts only move the bar.
        if (this.this$1.this$0.gifProgress == 100) {
            // On API 29 and up the stored content Uri is used, while older versions use a file Uri
            // on gifPath.
            Uri fromFile = this.this$1.this$0.sdkInt >= 29 ? this.this$1.this$0.savedUri : Uri.fromFile(new File(this.this$1.this$0.gifPath));
            // The timer is cancelled, purged and cleared so that no frame capture runs after
            // sharing.
            if (this.this$1.this$0.timer != null) {
                this.this$1.this$0.timer.cancel();
                this.this$1.this$0.timer.purge();
                this.this$1.this$0.timer = null;
            }
            Intent intent = new Intent(this.this$1.this$0, ShareActivity.class);
            intent.putExtra("imageToShare-uri", fromFile.toString());
            // 603979776 is CLEAR_TOP plus SINGLE_TOP.
            intent.setFlags(603979776);
            intent.putExtra("location", this.this$1.this$0.gifFilePath);
            intent.putExtra("isgif", "yes");
            this.this$1.this$0.startActivity(intent);
            this.this$1.this$0.progress.dismiss();
            this.this$1.this$0.saveButton.setBackgroundColor(0);
            this.this$1.this$0.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
            this.this$1.this$0.cancelWatermarkButton.setVisibility(0);
            ImageEdit2.saveLabel.setTextColor(-1);
        }
    }
}
