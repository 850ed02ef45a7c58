/*
 * Timer task that, on each tick, posts a GifFrameCapture to the UI thread, where the screenshot
 * and the frame list updates happen.
 */
package com.dalladex.womenpolicephotosuit;

import java.util.TimerTask;

class GifFrameTimerTask extends TimerTask {
    public final ImageEdit2 activity;

    public GifFrameTimerTask(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new GifFrameCapture(this));
    }
}
