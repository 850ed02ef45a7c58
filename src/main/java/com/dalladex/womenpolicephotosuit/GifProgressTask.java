package com.dalladex.womenpolicephotosuit;

/**
 * Simulated progress. It counts from the current value to 100 in 300 ms steps, which takes about
 * 30 s from 0.
 */
class ImageEdit2$48 implements Runnable {
    public final ImageEdit2 this$0;

    public ImageEdit2$48(ImageEdit2 imageEdit2) {
        this.this$0 = imageEdit2;
    }

    @Override
    public void run() {
        while (this.this$0.gifProgress < 100) {
            this.this$0.gifProgress++;
            try {
                // An interrupt only cuts that step short, and the loop still finishes.
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.this$0.handler.post(new ImageEdit2$48$1(this));
        }
    }
}
