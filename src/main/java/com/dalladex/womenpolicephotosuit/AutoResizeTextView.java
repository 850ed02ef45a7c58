/*
 * Fits its text to the space the parent offers by lowering the font one sp at a time from a
 * ceiling down to a floor of 8 sp. Each measure pass redoes the fit from the current text, width
 * and height, so the size follows both.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text, down to a least size, when the text does not fit the room its
 * parent allows; it never grows past the size last set.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float maxTextSizeSp = 100;

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public void setMaxTextSize(float sizeSp) {
        maxTextSizeSp = sizeSp;
        requestLayout();
    }

    @Override
    public void setTextSize(float size) {
        // A size set from outside becomes the new ceiling. The shrink in onMeasure calls the
        // unit-taking overload, which this override does not catch, so shrinking never lowers the
        // ceiling.
        maxTextSizeSp = size;
        super.setTextSize(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // No fitting when the width is unbounded, nothing is left after padding, or the text is
        // empty; the current size then stays.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && getText().length() > 0) {
            float size = maxTextSizeSp;
            while (size > MIN_TEXT_SIZE_SP && !fits(size, width, height, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)) {
                size -= 1;
            }
            super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean fits(float sizeSp, int width, int height, boolean anyHeight) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        // With an unbounded height, only the line limit counts.
        return layout.getLineCount() <= getMaxLines() && (anyHeight || layout.getHeight() <= height);
    }
}
