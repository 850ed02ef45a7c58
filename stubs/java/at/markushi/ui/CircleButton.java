/* Replacement for the CircleButton library (not served by any registry here): an ImageView drawn as a
   circle filled with its cb_color, with a ring while pressed. */
package at.markushi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only cb_color is read in this stub, while the library also reads cb_pressedRingWidth;
        // here the ring width is always a fifth of the radius.
        int colorAttr = context.getResources().getIdentifier("cb_color", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{colorAttr});
        fill.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        ring.setStrokeWidth(radius / 5);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.8f, fill);
        if (isPressed()) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.9f, ring);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
