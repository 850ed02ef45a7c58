/*
 * Reports vertical movement for a two-finger gesture. measure compares the mean y of pointers 0
 * and 1 between previousEvent and the current event. begin, handle and end pass straight to the
 * listener's shove callbacks, whose answers are returned.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows two fingers sliding up or down together and reports, in pixels, how far they moved
 * vertically on average since the last handled event.
 */
public class ShoveGestureDetector extends TwoFingerGestureDetector {

    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);

        boolean onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }

        /**
         * True by default, so tracking starts unless a listener overrides this.
         */
        public boolean onShoveBegin(ShoveGestureDetector detector) {
            return true;
        }

        public void onShoveEnd(ShoveGestureDetector detector) {
        }
    }

    private final OnShoveGestureListener listener;
    private float shoveDelta;

    public ShoveGestureDetector(Context context, OnShoveGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void measure(MotionEvent event) {
        // Previous y 100 and 200, current 110 and 220 gives (330 − 300) / 2 = 15. Positive means
        // the fingers moved down the screen; horizontal movement is ignored.
        shoveDelta = (event.getY(0) + event.getY(1) - previousEvent.getY(0) - previousEvent.getY(1)) / 2;
    }

    @Override
    protected boolean begin() {
        return listener.onShoveBegin(this);
    }

    @Override
    protected boolean handle() {
        return listener.onShove(this);
    }

    @Override
    protected void end() {
        listener.onShoveEnd(this);
    }

    public float getShovePixelsDelta() {
        return shoveDelta;
    }
}
