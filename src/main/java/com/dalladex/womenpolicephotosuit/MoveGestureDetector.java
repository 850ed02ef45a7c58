/*
 * Turns touch events into moves of the focus point for one listener. On the first finger down it
 * copies the event as previousEvent and asks onMoveBegin whether to track. After that, every
 * event's focus is compared with previousEvent's and the difference is kept in focusDelta. On a
 * move, previousEvent advances only when onMove returns true. A finger going down or up resets the
 * reference, and a last finger up or a cancel calls onMoveEnd and resets.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus point (the mean of the fingers on the screen) from the first finger down to the
 * last finger up, and reports how far it moved since the last handled event.
 */
public class MoveGestureDetector extends BaseGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        /**
         * Returning true makes the detector track the gesture by default, while onMove returning
         * false leaves the reference event in place.
         */
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return true;
        }

        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    /**
     * One shared instance, overwritten on each update; getFocusDelta hands out this same object.
     */
    private final PointF focusDelta = new PointF();

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void handleStartProgressEvent(MotionEvent event, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
            // obtain makes a copy that outlives the event passed in. Because previous and current
            // are then the same, the first delta is 0,0.
            previousEvent = MotionEvent.obtain(event);
            timeDelta = 0;
            updateState(event);
            // Whether later events are handled depends on this answer.
            inProgress = listener.onMoveBegin(this);
        }
    }

    @Override
    public void handleInProgressEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMoveEnd(this);
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                // If onMove returns false, the reference stays put and movement adds up: focus at
                // x 100, then 105 (not consumed), then 110 reports a delta of 10 the second time.
                if (listener.onMove(this)) {
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }
                break;
            default:
                // A finger was added or lifted: the focus jumps, so start measuring from here.
                previousEvent.recycle();
                previousEvent = MotionEvent.obtain(event);
                // Measured against the event just stored, so this delta is 0,0 and the next move
                // starts from the new focus.
                updateState(event);
                break;
        }
    }

    private void updateState(MotionEvent event) {
        setCurrentEvent(event);
        PointF previous = focus(previousEvent);
        PointF current = focus(event);
        focusDelta.set(current.x - previous.x, current.y - previous.y);
    }

    /**
     * The mean position of the fingers that stay down after this event.
     */
    private static PointF focus(MotionEvent event) {
        // For ACTION_POINTER_UP the lifting finger is left out, so the mean matches the fingers
        // that stay. With fingers at x 0 and 100, lifting the second gives 0, not 50, which keeps
        // the next move's delta small.
        int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float x = 0, y = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != lifted) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        return new PointF(x / count, y / count);
    }

    /**
     * The returned object is live and changes on the next handled event.
     */
    public PointF getFocusDelta() {
        return focusDelta;
    }
}
