/*
 * Wraps a subclass's main view in a frame that draws its own controls and handles every touch
 * itself. The constructor insets the main view by the control radius, so the corner circles drawn
 * in dispatchDraw fit inside the frame. Intercepting all touches sends each gesture to
 * onTouchEvent. There, a first finger down picks delete, turn or drag by where it lands, moves
 * then change translation or rotation and scale, and lifting the finger may report a click.
 * Rotation and scale go through the view's own properties, around its centre pivot.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame around a sticker's main view, with its controls: a dashed border, a delete button at the
 * top left and a rotate-and-scale handle at the bottom right. A drag moves the sticker, the handle
 * turns and sizes it around its centre, delete removes it. Touching it tells the listener it is
 * being edited and brought to the top; a short tap is a click.
 */
public abstract class StickerView extends FrameLayout {

    public interface OperationListener {
        void onTop(View.OnTouchListener onTouchListener);

        void onClick(MotionEvent motionEvent);

        void onEdit(View.OnTouchListener onTouchListener);
    }

    /**
     * Values for `gesture`; 0 means no gesture, and moves are then ignored.
     */
    private static final int DRAG = 1;
    private static final int TURN = 2;

    private final Controls controls;
    /**
     * The control circle radius in pixels, 12 dp scaled by screen density; it is also the inset
     * and hit-test size.
     */
    private final float controlRadius;
    private OperationListener operationListener;
    private boolean controlsHidden;
    private int gesture;
    private float downRawX, downRawY, lastRawX, lastRawY;
    private long downTime;
    private double startAngle, startDistance;
    private float startRotation, startScale;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controls = new Controls(context);
        controlRadius = controls.radius;
        setWillNotDraw(false);
        View mainView = getMainView();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The margin equals the control radius, so circles centred r in from each corner are not
        // clipped.
        int margin = (int) controlRadius;
        params.setMargins(margin, margin, margin, margin);
        addView(mainView, params);
    }

    public abstract View getMainView();

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setControlItemsHidden(boolean hidden) {
        // Hiding also turns off the delete and turn hit tests, so every touch drags. invalidate
        // redraws the frame without its controls.
        controlsHidden = hidden;
        invalidate();
    }

    /**
     * Width of the main text's shadow, which is its blur radius; the shadow keeps its colour.
     */
    public void setShadowWidth(int width) {
        setShadowRadius(width);
    }

    public void setShadowRadius(int radius) {
        if (getMainView() instanceof TextView) {
            TextView text = (TextView) getMainView();
            // A zero dx and dy centres the shadow on the text as a glow. Non-text main views are
            // left as they are.
            text.setShadowLayer(radius, 0, 0, text.getShadowColor());
        }
    }

    /**
     * The largest size, in sp, the main text may take; it shrinks from there to fit the sticker.
     */
    public void setDefaultTextSize(int size) {
        // Ignored unless the main view is an AutoResizeTextView.
        if (getMainView() instanceof AutoResizeTextView) {
            ((AutoResizeTextView) getMainView()).setMaxTextSize(size);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the controls lie over the main view.
        super.dispatchDraw(canvas);
        if (controlsHidden) {
            return;
        }
        float r = controlRadius;
        // Corners go top-left, top-right, bottom-right, bottom-left, inset by r. The first gets
        // delete and the third the handle, matching the hit tests in onTouchEvent.
        controls.draw(canvas, new float[]{r, r, getWidth() - r, r, getWidth() - r, getHeight() - r, r, getHeight() - r});
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The main view never gets touches; the whole gesture is handled by this frame.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float centerX = getX() + getWidth() / 2f;
        float centerY = getY() + getHeight() / 2f;
        // Raw screen coordinates are used because the view itself moves, turns and scales during
        // the gesture, which would shift its local coordinates.
        float parentX = event.getRawX();
        float parentY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = parentX;
                downRawY = lastRawY = parentY;
                downTime = event.getEventTime();
                // The hit test uses local coordinates, which the framework maps through the view's
                // rotation and scale, so it matches where the controls are drawn.
                if (!controlsHidden && near(event, controlRadius, controlRadius)) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        // A tap on delete detaches the sticker and starts no gesture.
                        parent.removeView(this);
                    }
                    return true;
                }
                gesture = !controlsHidden && near(event, getWidth() - controlRadius, getHeight() - controlRadius) ? TURN : DRAG;
                float[] center = centerOnScreen();
                // Angle and distance from the sticker's centre to the finger are kept as the
                // baseline for a turn.
                startAngle = Math.atan2(parentY - center[1], parentX - center[0]);
                startDistance = Math.hypot(parentX - center[0], parentY - center[1]);
                startRotation = getRotation();
                startScale = getScaleX();
                if (operationListener != null) {
                    // Both callbacks are given null, not a touch listener.
                    operationListener.onEdit(null);
                    operationListener.onTop(null);
                }
                bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == DRAG) {
                    // Translation moves by the raw change since the last event, so the sticker
                    // follows the finger one-for-one.
                    setTranslationX(getTranslationX() + parentX - lastRawX);
                    setTranslationY(getTranslationY() + parentY - lastRawY);
                } else if (gesture == TURN) {
                    float[] c = centerOnScreen();
                    double angle = Math.atan2(parentY - c[1], parentX - c[0]);
                    double distance = Math.hypot(parentX - c[0], parentY - c[1]);
                    // A finger going from straight right of the centre to straight below it adds
                    // +90°, which with screen y down is a clockwise turn, the same sense
                    // setRotation uses.
                    setRotation(startRotation + (float) Math.toDegrees(angle - startAngle));
                    // Scale follows the ratio of distances: starting 100 px from the centre at
                    // scale 1 and moving to 150 px gives 1.5, while 20 px gives 0.2 and is held at
                    // 0.3. startDistance is floored at 1, so a touch at the centre cannot divide
                    // by zero.
                    float scale = Math.max(0.3f, startScale * (float) (distance / Math.max(1, startDistance)));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                lastRawX = parentX;
                lastRawY = parentY;
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A click needs a drag that stayed under the touch slop on both axes and ended
                // before the long-press timeout. For example, moving 10 px with a 24 px slop and
                // lifting after 200 ms counts.
                if (gesture == DRAG && Math.abs(parentX - downRawX) < slop && Math.abs(parentY - downRawY) < slop
                        && event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout() && operationListener != null) {
                    operationListener.onClick(event);
                }
                gesture = 0;
                return true;
            default:
                // Any other action, such as a second finger going down or a cancel, ends the
                // gesture until the next first finger down.
                gesture = 0;
                return true;
        }
    }

    private boolean near(MotionEvent event, float x, float y) {
        // The hit area is 1.5 times the drawn circle: at radius 24 px, a touch up to 36 px from
        // its centre counts.
        return Math.hypot(event.getX() - x, event.getY() - y) <= controlRadius * 1.5f;
    }

    private float[] centerOnScreen() {
        int[] location = new int[2];
        ((View) getParent()).getLocationOnScreen(location);
        // getX includes translation. Since rotation and scale turn around the default centre
        // pivot, this point stays fixed during a turn.
        return new float[]{location[0] + getX() + getWidth() / 2f, location[1] + getY() + getHeight() / 2f};
    }

    /**
     * The look of a sticker's frame and controls, shared with the image sticker (StickerView1).
     */
    static final class Controls {
        final float radius;
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Controls(Context context) {
            // 12 dp in pixels. Stroke widths below are raw pixels and do not scale with density.
            radius = 12 * context.getResources().getDisplayMetrics().density;
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(2);
            borderPaint.setColor(Color.WHITE);
            // Dashes are 12 px drawn and 8 px gap.
            borderPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
            markPaint.setStyle(Paint.Style.STROKE);
            markPaint.setStrokeWidth(3);
            markPaint.setColor(Color.WHITE);
        }

        /**
         * Draws the dashed frame through the four corners (x, y pairs in order round the frame), the
         * red delete button on the first corner and the blue handle on the third.
         */
        void draw(Canvas canvas, float[] c) {
            Path border = new Path();
            border.moveTo(c[0], c[1]);
            border.lineTo(c[2], c[3]);
            border.lineTo(c[4], c[5]);
            border.lineTo(c[6], c[7]);
            border.close();
            canvas.drawPath(border, borderPaint);
            float r = radius;
            controlPaint.setColor(Color.rgb(229, 57, 53));
            canvas.drawCircle(c[0], c[1], r, controlPaint);
            // The two lines span ±0.4 r about the corner and cross to make the X.
            canvas.drawLine(c[0] - r * 0.4f, c[1] - r * 0.4f, c[0] + r * 0.4f, c[1] + r * 0.4f, markPaint);
            canvas.drawLine(c[0] + r * 0.4f, c[1] - r * 0.4f, c[0] - r * 0.4f, c[1] + r * 0.4f, markPaint);
            controlPaint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(c[4], c[5], r, controlPaint);
            // The handle is marked with a ring of half the control radius.
            canvas.drawCircle(c[4], c[5], r * 0.5f, markPaint);
        }
    }
}
