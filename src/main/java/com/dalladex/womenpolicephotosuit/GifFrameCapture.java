/*
 * Runs on the UI thread once per timer tick and adds one screenshot to gifFrames; on the seventh
 * tick it stops the timer and builds the GIF.
 */
package com.dalladex.womenpolicephotosuit;

class GifFrameCapture implements Runnable {
    public final GifFrameTimerTask owner;

    public GifFrameCapture(GifFrameTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.frameIndex++;
        this.owner.activity.gifFrames.add(this.owner.activity.getScreenShot());
        // Example: if frameIndex starts at 0, seven screenshots are taken and the first is
        // dropped, so makeGif receives six.
        if (this.owner.activity.frameIndex == 7) {
            this.owner.activity.timer.cancel();
            this.owner.activity.gifFrames.remove(0);
            this.owner.activity.makeGif(this.owner.activity.gifFrames);
        }
    }
}
