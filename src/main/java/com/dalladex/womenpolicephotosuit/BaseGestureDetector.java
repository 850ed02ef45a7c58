/*
 * Base for touch gesture detectors that keep copies of the previous and current MotionEvent and
 * derive the time and pressure change between them. onTouchEvent sends each event to the start
 * handler until a subclass sets inProgress, then to the in-progress handler. reset recycles both
 * stored events and clears the flag.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public final Context context;
    public boolean inProgress;
    public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public float currentPressure;
    public float previousPressure;
    public long timeDelta;

    public BaseGestureDetector(Context context) {
        this.context = context;

    }

    public abstract void handleInProgressEvent(MotionEvent event,int action);
    public abstract void handleStartProgressEvent(MotionEvent event, int action);

    public void reset(){
        if (this.previousEvent != null){
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null){
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.inProgress = false;

    }

    public void setCurrentEvent(MotionEvent event){
        MotionEvent motionEvent = this.previousEvent;
        MotionEvent motionEvent2 = this.currentEvent;
        if (motionEvent2 != null){
            motionEvent2.recycle();
            this.currentEvent = null;

        }

   this.currentEvent = MotionEvent.obtain(event);
        // previousEvent is read without a null check, so it must be set before this call, and this
        // method never assigns it. For events 40 ms apart, timeDelta is 40.
        this.timeDelta = event.getEventTime() - motionEvent.getEventTime();
        this.currentPressure = event.getPressure(event.getActionIndex());
        this.previousPressure = motionEvent.getPressure(motionEvent.getActionIndex());
    }

    public long getEventTime() {
        return this.currentEvent.getEventTime();
    }
    public long getTimeDelta() {

        return this.timeDelta;
    }
    public boolean isInProgress() {
        return inProgress;

    }
    public boolean onTouchEvent(MotionEvent event){
        // Masking with 255 keeps only the low byte and drops the pointer index bits. For example,
        // a second-pointer down (0x105) becomes 5.
        int action = event.getAction() & 255;
        if(!inProgress){
            handleStartProgressEvent(event,action);
        }else {
            handleInProgressEvent(event,action);
        }
        // Every event is reported as consumed.
        return true;
    }
}
