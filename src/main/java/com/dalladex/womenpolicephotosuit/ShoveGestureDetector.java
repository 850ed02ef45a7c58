package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows two fingers sliding up or down together and reports, in pixels, how far they moved
 * vertically on average since the last handled event.
 */
public class ShoveGestureDetector extends BaseGestureDetector {

    public interface OnShoveGestureListener {
        boolean onShove(ShoveGestureDetector detector);

        boolean onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    public static class SimpleOnShoveGestureListener implements OnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }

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
    public void handleStartProgressEvent(MotionEvent event, int action) {
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            reset();
            previousEvent = MotionEvent.obtain(event);
            timeDelta = 0;
            updateState(event);
            inProgress = listener.onShoveBegin(this);
        }
    }

    @Override
    public void handleInProgressEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                if (listener.onShove(this)) {
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onShoveEnd(this);
                reset();
                break;
            default:
                break;
        }
    }

    private void updateState(MotionEvent event) {
        setCurrentEvent(event);
        shoveDelta = (event.getY(0) + event.getY(1) - previousEvent.getY(0) - previousEvent.getY(1)) / 2;
    }

    public float getShovePixelsDelta() {
        return shoveDelta;
    }
}
