package com.dalladex.womenpolicephotosuit;

import java.util.TimerTask;

/**
 * Timer ticks run off the UI thread. Screenshots need the UI thread, so each tick reposts there.
 */
class ImageEdit2$47 extends TimerTask {
    public final ImageEdit2 this$0;

    public ImageEdit2$47(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void run() {
        this.this$0.runOnUiThread(new ImageEdit2$47$1(this));
    }
}
