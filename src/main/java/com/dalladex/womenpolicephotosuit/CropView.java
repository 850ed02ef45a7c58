package com.dalladex.womenpolicephotosuit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo and lets a finger draw an outline on it. The outline's points (in the photo's
 * pixels) are kept in {@link #points} for the crop; while the finger is down, the magnifier shows
 * the photo around it, enlarged, in the corner away from the finger. Lifting the finger closes the
 * outline. Each new CropView starts a new outline.
 */
public class CropView extends View {

    /**
     * Side, in photo pixels, of the square copied into the magnifier.
     */
    private static final int MAGNIFIER_SOURCE = 60;
    /**
     * Distance is measured as |dx| + |dy|. A move of (2,1) adds a point, while (1,1) does not.
     */
    private static final int MIN_STEP = 3;

    /**
     * Static and shared by every CropView. Each constructor replaces it, so readers see the newest
     * view's outline.
     */
    public static List<Point> points = new ArrayList<>();
    private static boolean closed;

    private final Bitmap bitmap;
    private final ImageView magnifier;
    private final RelativeLayout magnifierLayout;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Activity activity, Bitmap bitmap, ImageView magnifier, RelativeLayout magnifierLayout) {
        super(activity);
        this.bitmap = bitmap;
        this.magnifier = magnifier;
        this.magnifierLayout = magnifierLayout;
        points = new ArrayList<>();
        closed = false;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.WHITE);
        linePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        magnifierLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * True once the finger has drawn an outline and lifted, so the crop keeps what lies inside it.
     */
    public static boolean GetValue() {
        return closed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the bitmap's size unless the parent's spec forces a different one.
        setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec), resolveSize(bitmap.getHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn unscaled at 0,0, so touch coordinates equal photo pixels.
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (Point point : points) {
            path.lineTo(point.x, point.y);
        }
        if (closed) {
            path.close();
        }
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped so every point lies inside the bitmap, even when the finger leaves the view.
        int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
        int y = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                closed = false;
                points.add(new Point(x, y));
                showMagnifier(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                Point last = points.isEmpty() ? null : points.get(points.size() - 1);
                if (last == null || Math.abs(last.x - x) + Math.abs(last.y - y) >= MIN_STEP) {
                    points.add(new Point(x, y));
                }
                showMagnifier(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fewer than three points cannot enclose an area, so the outline stays open.
                closed = points.size() > 2;
                magnifierLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void showMagnifier(int x, int y) {
        // Keeps the window inside the bitmap. For example, x = 10 gives left = 0, not -20.
        int left = Math.max(0, Math.min(bitmap.getWidth() - MAGNIFIER_SOURCE, x - MAGNIFIER_SOURCE / 2));
        int top = Math.max(0, Math.min(bitmap.getHeight() - MAGNIFIER_SOURCE, y - MAGNIFIER_SOURCE / 2));
        // A bitmap narrower or shorter than 60 px gives a smaller magnifier image.
        Bitmap zoomed = Bitmap.createBitmap(Math.min(MAGNIFIER_SOURCE, bitmap.getWidth()), Math.min(MAGNIFIER_SOURCE, bitmap.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(zoomed);
        canvas.drawBitmap(bitmap, new Rect(left, top, left + zoomed.getWidth(), top + zoomed.getHeight()),
                new Rect(0, 0, zoomed.getWidth(), zoomed.getHeight()), null);
        Paint cross = new Paint();
        cross.setColor(Color.RED);
        // Marks the finger's position inside the copied square.
        canvas.drawCircle(x - left, y - top, 2, cross);
        magnifier.setImageBitmap(zoomed);
        // The magnifier stays in the top corner away from the finger.
        magnifierLayout.setX(x < getWidth() / 2f ? getWidth() - magnifierLayout.getWidth() : 0);
        magnifierLayout.setVisibility(View.VISIBLE);
    }
}
