package com.dalladex.womenpolicephotosuit;

/**
 * Captures one GIF frame on each timer tick.
 */
class ImageEdit2$47$1 implements Runnable {
    public final ImageEdit2$47 this$1;

    public ImageEdit2$47$1(ImageEdit2$47 imageEdit2_47) {
        this.this$1 = imageEdit2_47;
    }

    @Override
    public void run() {
        this.this$1.this$0.frameIndex++;
        this.this$1.this$0.gifFrames.add(this.this$1.this$0.getScreenShot());
        // At tick 7 the timer stops and the first capture is dropped, which leaves 6 frames for
        // the GIF.
        if (this.this$1.this$0.frameIndex == 7) {
            this.this$1.this$0.timer.cancel();
            this.this$1.this$0.gifFrames.remove(0);
            this.this$1.this$0.makeGif(this.this$1.this$0.gifFrames);
        }
    }
}
