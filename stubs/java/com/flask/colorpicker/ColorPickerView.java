/* Replacement for the QuadFlask colour picker (not served by any registry here): a dialog with a grid of
   colours; the colour touched last is handed to the listeners. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** The first row runs from white to black, the others through the hues, darker row by row; density is the number of cells on a side. */
public class ColorPickerView extends View {
    /**
     * Only FLOWER exists in this stub; the library also offers CIRCLE.
     */
    public enum WHEEL_TYPE { FLOWER }

    private final Paint paint = new Paint();
    private int density = 10;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    int colorAt(int column, int row) {
        if (row == 0) {
            int grey = 255 * (density - 1 - column) / (density - 1);
            return Color.rgb(grey, grey, grey);
        }
        return Color.HSVToColor(new float[]{360f * column / density, 1f, 1f - (row - 1f) / density});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    /**
     * This draws a square grid of colour cells, unlike the library, which draws a colour wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int row = 0; row < density; row++) {
            for (int column = 0; column < density; column++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = (float) getWidth() / density;
        int column = Math.min(density - 1, Math.max(0, (int) (event.getX() / cell)));
        int row = Math.min(density - 1, Math.max(0, (int) (event.getY() / cell)));
        selectedColor = colorAt(column, row);
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
