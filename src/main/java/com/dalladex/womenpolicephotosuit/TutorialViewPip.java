package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The guide laid over the photo in the auto-face screen: draws the mask picture (white around a
 * clear face window) over the whole view, so the user fits the face into the window. Touches pass
 * through to the photo below.
 */
public class TutorialViewPip extends View {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap overlay;
    /**
     * One pass until init sets the count.
     */
    private int layers = 1;

    public TutorialViewPip(Activity activity) {
        super(activity);
    }

    /**
     * Sets the mask to draw; it is drawn the given number of times, each pass making it more opaque
     * where it is partly see-through.
     */
    public void init(Activity activity, Bitmap overlay, int layers) {
        this.overlay = overlay;
        this.layers = layers;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (overlay == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Prefers the mask's own pixel size, limited by what the parent allows.
        setMeasuredDimension(resolveSize(overlay.getWidth(), widthMeasureSpec), resolveSize(overlay.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (overlay == null) {
            return;
        }
        // A count of zero or less draws nothing. Each pass is stretched to fill the whole view, so
        // the mask distorts if the aspect ratios differ.
        for (int i = 0; i < layers; i++) {
            canvas.drawBitmap(overlay, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
