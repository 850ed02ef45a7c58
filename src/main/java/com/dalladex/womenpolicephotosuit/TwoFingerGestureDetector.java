package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

/**
 * The part RotateGestureDetector and ShoveGestureDetector share: a gesture of the first two fingers
 * that begins when the second finger goes down and ends when either is lifted. Each move is
 * measured against the last event the listener handled.
 */
public abstract class TwoFingerGestureDetector extends BaseGestureDetector {

    public TwoFingerGestureDetector(Context context) {
        super(context);
    }

    /** Measures the change from previousEvent to this event. */
    protected abstract void measure(MotionEvent event);

    protected abstract boolean begin();

    /** True when the listener handled the change, so the next one is measured from here. */
    protected abstract boolean handle();

    protected abstract void end();

    @Override
    public void handleStartProgressEvent(MotionEvent event, int action) {
        // Starts only when the second finger goes down; a third finger does not restart it.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            reset();
            // Kept as a copy, because the system reuses the event object after dispatch.
            previousEvent = MotionEvent.obtain(event);
            timeDelta = 0;
            setCurrentEvent(event);
            measure(event);
            // The gesture is in progress only if the listener accepts the start.
            inProgress = begin();
        }
    }

    @Override
    public void handleInProgressEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                setCurrentEvent(event);
                measure(event);
                // If the listener declines, previousEvent stays put, so the next measurement spans
                // all the movement not yet handled.
                if (handle()) {
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(event);
                }
                break;
            // Lifting any finger ends the gesture, even with more than two down.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                end();
                reset();
                break;
            default:
                break;
        }
    }
}
