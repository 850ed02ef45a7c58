/*
 * Drives the GIF progress counter from its current value up to 100, one step every 300 ms, and
 * posts a GifProgressUpdate through the activity's handler after each step.
 */
package com.dalladex.womenpolicephotosuit;

class GifProgressTask implements Runnable {
    public final ImageEdit2 activity;

    public GifProgressTask(ImageEdit2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 0, this takes 100 steps, about 30 seconds.
        while (this.activity.gifProgress < 100) {
            this.activity.gifProgress++;
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.activity.handler.post(new GifProgressUpdate(this));
        }
    }
}
