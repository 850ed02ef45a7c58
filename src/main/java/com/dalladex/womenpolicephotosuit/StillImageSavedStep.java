package com.dalladex.womenpolicephotosuit;

import android.content.Intent;
import android.graphics.Color;

/**
 * Runs on the UI thread once the still image is saved.
 */
class ImageEdit2$27$1 implements Runnable {
    public final ImageEdit2$27 this$1;

    public ImageEdit2$27$1(ImageEdit2$27 imageEdit2_27) {
        this.this$1 = imageEdit2_27;
    }

    @Override
    public void run() {
        // If the app went to the background, it skips the share screen and only resets the save
        // button and dialog.
        if (this.this$1.this$0.isApplicationSentToBackground(this.this$1.this$0)) {
            this.this$1.this$0.saveButton.setBackgroundColor(0);
            this.this$1.this$0.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
            ImageEdit2.saveLabel.setTextColor(-1);
            this.this$1.this$0.waitDialog.dismiss();
            return;
        }
        Intent intent = new Intent(this.this$1.this$0, ShareActivity.class);
        intent.putExtra("imageToShare-uri", this.this$1.this$0.savedUri.toString());
        intent.putExtra("id", "1");
        intent.putExtra("isgif", "no");
        intent.putExtra("location", this.this$1.this$0.gifFilePath);
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP.
        intent.addFlags(536870912);
        this.this$1.this$0.startActivity(intent);
        this.this$1.this$0.waitDialog.dismiss();
        this.this$1.this$0.saveButton.setBackgroundColor(0);
        this.this$1.this$0.saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        ImageEdit2.saveLabel.setTextColor(-1);
        // The watermark removal button is shown only after a share starts.
        this.this$1.this$0.cancelWatermarkButton.setVisibility(0);
    }
}
