/*
 * Reports rotation in degrees for a two-finger gesture. measure works out the angle of the line
 * from pointer 0 to pointer 1 in previousEvent and in the event, and keeps their difference.
 * begin, handle and end pass straight to the listener's begin, rotate and end callbacks, whose
 * answers are returned.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Follows the line between the first two fingers while both are down and reports, in degrees, how
 * much it turned since the last handled event (its previous angle less its current one).
 */
public class RotateGestureDetector extends TwoFingerGestureDetector {

    public interface OnRotateGestureListener {
        boolean onRotate(RotateGestureDetector detector);

        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        /**
         * True by default, so tracking starts unless a listener overrides this.
         */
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
    protected void measure(MotionEvent event) {
        // With finger 1 first to the right of finger 0 (angle 0), then straight below it (atan2 of
        // +dy, 0 = 90°), the delta is 0 − 90 = −90. Screen y grows downward, so a clockwise turn
        // on screen gives a negative value.
        rotationDelta = (float) Math.toDegrees(angle(previousEvent) - angle(event));
    }

    @Override
    protected boolean begin() {
        return listener.onRotateBegin(this);
    }

    @Override
    protected boolean handle() {
        return listener.onRotate(this);
    }

    @Override
    protected void end() {
        listener.onRotateEnd(this);
    }

    private static double angle(MotionEvent event) {
        // Radians in (−π, π], measured with screen y pointing down.
        return Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }

    public float getRotationDegreesDelta() {
        return rotationDelta;
    }
}
