/*
 * Places a bitmap on the view as a sticker that the user can move, turn and resize. setBitmap
 * resets one Matrix, and everything else reads or changes that matrix. onDraw draws the bitmap
 * through it, and the corners it maps place the edit controls. onTouchEvent picks a gesture on
 * ACTION_DOWN and then, on each ACTION_MOVE, posts a translation, or a rotation plus scale about
 * the mapped centre, onto the same matrix. lastX/lastY and lastAngle/lastDistance carry the
 * previous event forward, so each move is applied as a small step. Until setBitmap runs, drawing
 * draws nothing and touches are not taken.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker laid over the whole picture: draws its bitmap through a matrix and answers only
 * touches on the bitmap or, while in edit, on its controls (delete at the top left corner, rotate
 * and scale at the bottom right). A drag moves it; the handle turns and sizes it around its centre.
 */
public class StickerView1 extends View {

    /**
     * Only ACTION_DOWN calls these. A touch on the top-left control calls onDeleteClick, one on
     * the bottom-right handle calls onRotate, and a touch on the bitmap calls onEdit and then
     * onTop.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onRotate(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }

    /**
     * Held in gesture from ACTION_DOWN until any action other than DOWN or MOVE sets it back to 0,
     * which makes moves change nothing.
     */
    private static final int DRAG = 1;
    private static final int TURN = 2;

    private final Matrix matrix = new Matrix();
    private final StickerView.Controls controls;
    /**
     * Hit tests accept 1.5 times this radius, so a radius of 20 takes touches within 30 px of a
     * corner.
     */
    private final float controlRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private OperationListener operationListener;
    private int gesture;
    private float lastX, lastY;
    /**
     * The angle is in radians from atan2, measured about the mapped centre. Both values are
     * replaced after every move, so each step turns and scales by the change since the last one.
     */
    private double lastAngle, lastDistance;

    public StickerView1(Context context) {
        super(context);
        controls = new StickerView.Controls(context);
        controlRadius = controls.radius;
    }

    /**
     * Shows the bitmap in the middle of a parent of the given size, a third of its width wide.
     */
    public void setBitmap(Bitmap bitmap, int parentWidth, int parentHeight) {
        this.bitmap = bitmap;
        matrix.reset();
        // For example, a parent 900 wide and a bitmap 600 wide give 900 / 3 / 600 = 0.5, so the
        // bitmap shows 300 px wide. A width of 0 or less keeps scale 1.
        float scale = parentWidth > 0 ? parentWidth / 3f / bitmap.getWidth() : 1f;
        matrix.postScale(scale, scale);
        // Posted after the scale, so it is in view pixels. With a 900x1200 parent and a 600x400
        // bitmap at 0.5, it moves the bitmap by (300, 500).
        matrix.postTranslate((parentWidth - bitmap.getWidth() * scale) / 2, (parentHeight - bitmap.getHeight() * scale) / 2);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    /**
     * The bitmap's corners on the view: top left, top right, bottom right, bottom left.
     */
    private float[] corners() {
        // Mapped through the whole matrix, so after a turn the corners are no longer axis-aligned.
        // Pair 0-1 is the delete hit point and pair 4-5 is the handle.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private float[] center() {
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        // The controls are only drawn in edit mode, at the mapped corners, so they follow any
        // rotation.
        controls.draw(canvas, corners());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the views below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Checked first and returns before gesture or lastX/lastY are set, so this touch
                // starts no drag or turn.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= controlRadius * 1.5f) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // Tested before the bitmap body, so a touch where the handle overlaps the bitmap
                // turns it rather than drags it.
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= controlRadius * 1.5f) {
                    gesture = TURN;
                    float[] middle = center();
                    lastAngle = Math.atan2(y - middle[1], x - middle[0]);
                    lastDistance = Math.hypot(x - middle[0], y - middle[1]);
                    if (operationListener != null) {
                        operationListener.onRotate(this);
                    }
                } else if (onBitmap(x, y)) {
                    gesture = DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                } else {
                    // A touch outside the bitmap and its controls is refused, so another sticker
                    // or the parent can take it.
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == DRAG) {
                    // For example, last (100,100) and now (130,110) moves the sticker by (30,10).
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (gesture == TURN) {
                    float[] middle = center();
                    double angle = Math.atan2(y - middle[1], x - middle[0]);
                    double distance = Math.hypot(x - middle[0], y - middle[1]);
                    // Rotating and scaling about the mapped centre leave that centre in place, so
                    // it stays the same point from move to move.
                    matrix.postRotate((float) Math.toDegrees(angle - lastAngle), middle[0], middle[1]);
                    // lastDistance is 0 only when the down was exactly on the centre; skipping the
                    // scale then avoids dividing by zero. Otherwise a handle 100 px from the
                    // centre dragged to 150 px scales by 1.5.
                    if (lastDistance > 0) {
                        float scale = (float) (distance / lastDistance);
                        matrix.postScale(scale, scale, middle[0], middle[1]);
                    }
                    lastAngle = angle;
                    lastDistance = distance;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and pointer events all end up here and are still consumed.
                gesture = 0;
                return true;
        }
    }

    /**
     * Maps the touch back into bitmap pixels through the inverse matrix and tests the bitmap
     * bounds, so a turned or resized sticker is hit exactly where it is drawn.
     */
    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }
}
