/*
 * Keeps an untouched original and an edited picture, drawn through a fit matrix (centre and scale)
 * followed by a user zoom matrix. Touches map back through the inverse of both, so edits land on
 * picture pixels at any zoom. Each edit first pushes a copy onto the shared undo list.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The eraser screen's picture: shows the photo fitted to the view and changes it with a finger.
 * Mode 0 erases along the stroke, mode 1 repairs (brings the original pixels back), mode 2 erases
 * the connected area of colours close to the touched one. The brush works at the offset distance
 * above the finger, so the finger does not hide it. In zoom mode (Eraser1.ZoomEnabled) one finger
 * moves the picture and two fingers scale it. Each change can be undone and redone.
 */
public class EraserView extends View {

    private static final int MAX_UNDO = 20;

    /**
     * Static, so every EraserView shares these lists and they outlive the view; the constructor
     * does not clear them.
     */
    public static ArrayList<Bitmap> UndoArray = new ArrayList<>();
    public static ArrayList<Bitmap> RedoArray = new ArrayList<>();

    private final Bitmap original;
    private Bitmap picture;
    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path stroke;
    private int mode;
    private boolean showBrush;
    private boolean showTarget;
    private int strokeWidth = 38;
    /**
     * In view pixels: the brush acts this far above the finger.
     */
    private int offset = 170;
    private int threshold = 20;
    private int smoothness = 17;
    private float touchX, touchY;
    private float lastX, lastY;
    private boolean touching;
    private float lastSpan;

    public EraserView(Context context, Bitmap bitmap) {
        super(context);
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        picture = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    /**
     * Whether the brush circle (erase and repair) and the target mark (auto erase) follow the finger.
     */
    public void UpdateCategoryBrush(boolean showBrush, boolean showTarget) {
        this.showBrush = showBrush;
        this.showTarget = showTarget;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPaintStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void OffsetDistance(int distance) {
        offset = distance;
    }

    public void setThresholdSize(int size) {
        threshold = size;
    }

    /**
     * The least finger travel, in pixels, between two points of a stroke; a larger value draws a
     * smoother line.
     */
    public void setSmoothness(int smoothness) {
        this.smoothness = smoothness;
    }

    public void undo() {
        if (UndoArray.isEmpty()) {
            return;
        }
        // The current picture moves to redo rather than being copied, so undo and redo just trade
        // bitmaps.
        RedoArray.add(picture);
        picture = UndoArray.remove(UndoArray.size() - 1);
        invalidate();
    }

    public void redo() {
        if (RedoArray.isEmpty()) {
            return;
        }
        UndoArray.add(picture);
        picture = RedoArray.remove(RedoArray.size() - 1);
        invalidate();
    }

    /**
     * Keeps the picture as it is now, so the change about to be made can be undone.
     */
    private void remember() {
        // A copy is needed because strokes draw into picture in place. Past 20 entries the oldest
        // goes, and any new edit empties redo.
        UndoArray.add(picture.copy(Bitmap.Config.ARGB_8888, true));
        if (UndoArray.size() > MAX_UNDO) {
            UndoArray.remove(0);
        }
        RedoArray.clear();
    }

    /**
     * From view pixels to picture pixels.
     */
    private float[] toPicture(float x, float y) {
        // The screen position is fit, then zoom, because postConcat applies zoom after fit;
        // inverting maps back. Example: scale 0.5, shift (0, 125), no zoom: view (50, 175) gives
        // picture (100, 100).
        Matrix inverse = new Matrix();
        Matrix shown = new Matrix(fit);
        shown.postConcat(zoom);
        shown.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    private float pictureScale() {
        Matrix shown = new Matrix(fit);
        shown.postConcat(zoom);
        return shown.mapRadius(1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The whole picture fits and is centred: 1000x500 in a 500x500 view gives scale 0.5 and a
        // vertical shift of (500 - 250) / 2 = 125.
        float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
        fit.setScale(scale, scale);
        fit.postTranslate((w - picture.getWidth() * scale) / 2, (h - picture.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Concatenating zoom then fit builds the same matrix as toPicture's fit postConcat zoom,
        // so drawing and touch mapping agree.
        canvas.concat(zoom);
        canvas.concat(fit);
        canvas.drawBitmap(picture, 0, 0, null);
        // Cursors are drawn after restore, in view pixels, so zoom does not scale them; the small
        // circle marks the finger itself.
        canvas.restore();
        if (touching && showBrush) {
            canvas.drawCircle(touchX, touchY - offset, strokeWidth / 2f, cursorPaint);
        }
        if (touching && showTarget) {
            canvas.drawLine(touchX - 20, touchY - offset, touchX + 20, touchY - offset, cursorPaint);
            canvas.drawLine(touchX, touchY - offset - 20, touchX, touchY - offset + 20, cursorPaint);
        }
        if (touching && (showBrush || showTarget)) {
            canvas.drawCircle(touchX, touchY, 6, cursorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        if (Eraser1.ZoomEnabled) {
            moveAndScale(event);
        } else if (mode == 2) {
            // Auto erase acts once, on lift, at the point offset above where the finger left;
            // until then only the target mark follows.
            touching = event.getActionMasked() != MotionEvent.ACTION_UP;
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float[] point = toPicture(touchX, touchY - offset);
                autoErase((int) point[0], (int) point[1]);
            }
        } else {
            brush(event);
        }
        invalidate();
        return true;
    }

    private void moveAndScale(MotionEvent event) {
        touching = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger down records the starting distance, so the first pinch move
                // scales from there.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (lastSpan > 0) {
                        // Scales by the ratio of finger distances about their midpoint: fingers
                        // going from 100 to 150 apart scale by 1.5.
                        zoom.postScale(span / lastSpan, span / lastSpan, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpan = span;
                } else {
                    // One finger pans by the movement since the last event. lastX and lastY are
                    // updated on every event, down included, so a pan starts without a jump.
                    zoom.postTranslate(touchX - lastX, touchY - lastY);
                }
                break;
            default:
                break;
        }
        lastX = touchX;
        lastY = touchY;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private void brush(MotionEvent event) {
        float[] point = toPicture(touchX, touchY - offset);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The undo copy is taken before the first dab, so undo restores the picture from
                // before this stroke.
                remember();
                stroke = new Path();
                stroke.moveTo(point[0], point[1]);
                // moveTo plus lineTo to the same point gives a dot under the round cap, so a tap
                // alone still paints.
                stroke.lineTo(point[0], point[1]);
                lastX = touchX;
                lastY = touchY;
                paintStroke();
                break;
            case MotionEvent.ACTION_MOVE:
                // smoothness is compared in view pixels, since lastX and lastY hold view
                // coordinates.
                if (stroke != null && Math.hypot(touchX - lastX, touchY - lastY) >= smoothness) {
                    stroke.lineTo(point[0], point[1]);
                    lastX = touchX;
                    lastY = touchY;
                    paintStroke();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroke != null) {
                    stroke.lineTo(point[0], point[1]);
                    paintStroke();
                }
                stroke = null;
                touching = false;
                break;
            default:
                break;
        }
    }

    /**
     * Erases (mode 0) or repairs (mode 1) the picture under the stroke so far.
     */
    private void paintStroke() {
        // Dividing by the scale keeps the brush strokeWidth view pixels wide: 38 at scale 0.5
        // becomes 76 picture pixels.
        brushPaint.setStrokeWidth(strokeWidth / pictureScale());
        if (mode == 1) {
            // SRC with the original as shader copies the original's pixels, alpha included, back
            // at the same coordinates, since both bitmaps share a size.
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            brushPaint.setShader(null);
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        new Canvas(picture).drawPath(stroke, brushPaint);
    }

    /**
     * Makes transparent the area around (x, y) whose colours differ from the touched one by at
     * most the threshold in each channel.
     */
    private void autoErase(int x, int y) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int target = pixels[y * width + x];
        // A transparent start point is already erased; returning here also adds no undo entry.
        if (Color.alpha(target) == 0) {
            return;
        }
        remember();
        boolean[] seen = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        int head = 0, tail = 0;
        queue[tail++] = y * width + x;
        // Pixels are marked when queued, so each enters the queue once and a queue of
        // pixels.length entries cannot overflow.
        seen[y * width + x] = true;
        while (head < tail) {
            int index = queue[head++];
            pixels[index] = Color.TRANSPARENT;
            int px = index % width;
            // Left and right are dropped at the row ends so the fill does not wrap to the next
            // row; up and down are bounded by the range check below.
            int[] neighbours = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1, index - width, index + width};
            for (int next : neighbours) {
                // Every pixel is compared with the touched colour, not its neighbour, so the fill
                // cannot drift. With threshold 20, target (200, 100, 50) takes (215, 90, 60) but
                // stops at (225, 100, 50).
                if (next >= 0 && next < pixels.length && !seen[next] && close(pixels[next], target)) {
                    seen[next] = true;
                    queue[tail++] = next;
                }
            }
        }
        picture.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private boolean close(int color, int target) {
        // Already transparent pixels never match, so a fill stops at erased areas; alpha is not
        // otherwise compared.
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(target)) <= threshold
                && Math.abs(Color.green(color) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(target)) <= threshold;
    }
}
