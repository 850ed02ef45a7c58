package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line between the first two fingers while both are down and reports, in degrees, how
 * much it turned since the last handled event (its previous angle less its current one).
 */
public class RotateGestureDetector extends BaseGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }

    private final OnRotateGestureListener listener;
    private float rotationDelta;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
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
            inProgress = listener.onRotateBegin(this);
        }
    }

    @Override
    public void handleInProgressEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                if (listener.onRotate(this)) {
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onRotateEnd(this);
                reset();
                break;
            default:
                break;
        }
    }

    private void updateState(MotionEvent event) {
        setCurrentEvent(event);
        rotationDelta = (float) Math.toDegrees(angle(previousEvent) - angle(event));
    }

    private static double angle(MotionEvent event) {
        return Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    public float getRotationDegreesDelta() {
        return rotationDelta;
    }
}
