/* Replacement for SpinKit's Wave (not served by any registry here): a drawable of five bars that rise and
   fall in turn while it runs. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public Wave() {
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float barWidth = b.width() / 9f;
        // Bar heights jump between three and seven eighths of the bounds every 120 ms in this
        // stub; SpinKit's Wave scales its bars smoothly with animators.
        long phase = SystemClock.uptimeMillis() / 120;
        for (int i = 0; i < 5; i++) {
            float height = b.height() * (((phase + i) % 5) + 3) / 8f;
            float left = b.left + barWidth * 2 * i;
            canvas.drawRect(left, b.centerY() - height / 2, left + barWidth, b.centerY() + height / 2, paint);
        }
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
