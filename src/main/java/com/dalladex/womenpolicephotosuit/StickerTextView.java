/*
 * Text sticker: a StickerView whose content is an AutoResizeTextView that getMainView builds once
 * and caches. Most getters and setters act only once that view exists, returning 0 or null or
 * doing nothing before then. Shade, Shadow, setFont, setFontFace and removeUnderline use the view
 * directly. Text size, shadow colour and width, an alignment code and the chosen typeface are kept
 * in fields so they can be read back as set.
 */
package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class StickerTextView extends StickerView {
    /**
     * Null until getMainView first runs.
     */
    private AutoResizeTextView tv_main;
    public int allignmentIntValue = 0;
    public int shadowColor;
    public int shadowWidth;
    /**
     * Holds the last value passed to setTextSize, not the size the view was created with.
     */
    public float textSizeValue = 24.0f;
    public Typeface typefaceFonts;

    public StickerTextView(Context context) {
        super(context);
    }

    public void RemoveShade() {
        if (this.tv_main != null) {
            this.tv_main.setLayerType(View.LAYER_TYPE_NONE, null);
            this.tv_main.getPaint().setShader(null);
        }
    }

    /**
     * Divides by the font scale density, e.g. 48 px at a scaledDensity of 2 gives 24 sp.
     */
    public static float pixelsToSp(Context context, float f) {
        return f / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Layer type 1 is software rendering; the repeating BitmapShader tiles the bitmap in both
     * directions across the glyphs.
     */
    public void Shade(Bitmap bitmap) {
        this.tv_main.setLayerType(1, null);
        this.tv_main.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void Shadow(float f, float f2, float f3, int i) {
        this.tv_main.setShadowLayer(f, f2, f3, i);
    }

    public int getAllignmentIntValue() {
        return this.allignmentIntValue;
    }

    public StickerTextView getCurrentTextView() {
        return this;
    }

    public Typeface getFontType() {
        if (this.tv_main != null) {
            return this.tv_main.getTypeface();
        }
        return null;
    }

    public boolean getFonttype() {
        if (this.tv_main != null) {
            return this.tv_main.getTypeface().isBold();
        }
        return false;
    }

    /**
     * Builds the view on first call with white text, horizontal centring, size 100, a 10-pixel
     * black glow, at most 10 lines, and match-parent size centred by gravity 17.
     */
    public View getMainView() {
        if (this.tv_main != null) {
            return this.tv_main;
        }

        this.tv_main = new AutoResizeTextView(getContext());
        this.tv_main.setTextColor(Color.WHITE);
        this.tv_main.setGravity(1);
        this.tv_main.setTextSize(100.0f);
        this.tv_main.setShadowLayer(10.0f, 0.0f, 0.0f, -16777216);
        this.tv_main.setMaxLines(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.tv_main.setLayoutParams(layoutParams);
        return this.tv_main;
    }

    public int getShadowColor() {
        if (this.tv_main != null) {
            return this.shadowColor;
        }
        return 0;
    }

    public int getShadowWidth() {
        if (this.tv_main != null) {

            return this.shadowWidth;
        }
        return 0;
    }

    public String getText() {
        AppCompatTextView appCompatTextView = this.tv_main;
        if (appCompatTextView != null) {
            return appCompatTextView.getText().toString();
        }
        return null;
    }

    /**
     * Returns the view's actual size in pixels, unlike getTextSize, which returns the stored value
     * passed to setTextSize.
     */
    public float getTextSixe() {
        if (this.tv_main != null) {
            return this.tv_main.getTextSize();
        }
        return 0.0f;
    }

    public float getTextSize() {
        if (this.tv_main != null) {
            return this.textSizeValue;
        }
        return 0.0f;
    }

    public Typeface getTypefaceFonts() {
        return this.typefaceFonts;
    }

    public Paint getUnderline() {
        if (this.tv_main != null) {
            this.tv_main.getPaintFlags();
        }
        return null;
    }

    /**
     * Returns 0 when the underline flag is set and 1 when it is not; it also returns 0 when no
     * view exists yet.
     */
    public int getUnderlineFind() {
        if (this.tv_main != null) {
            return (this.tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0 ? 0 : 1;
        } else {
            return 0;
        }
    }

    public void highlight() {
    }

    /**
     * XOR with 8, the underline flag, toggles it, so calling this on text without an underline
     * adds one.
     */
    public void removeUnderline() {
        this.tv_main.setPaintFlags(this.tv_main.getPaintFlags() ^ 8);
    }

    public void setAllignmentIntValue(int i) {
        this.allignmentIntValue = i;
    }

    public void setFont(Typeface typeface) {
        this.tv_main.setTypeface(typeface);
    }

    public void setFontFace(Typeface typeface, int i) {
        this.tv_main.setTypeface(typeface, i);
        this.typefaceFonts = typeface;
    }

    /**
     * With a bitmap shader in place, the layer is first switched to software rendering. In both
     * cases the colour and width are stored and applied as a shadow of radius i2 with no offset.
     */
    public void setShadowColor(int i, int i2) {
        if (this.tv_main != null) {
            if (this.tv_main.getPaint().getShader() != null) {
                this.tv_main.setLayerType(1, null);
                this.tv_main.setShadowLayer((float) i2, 0.0f, 0.0f, i);
            }
            this.shadowColor = i;
            this.shadowWidth = i2;
            this.tv_main.setShadowLayer((float) i2, 0.0f, 0.0f, i);
        }
    }

    public void setText(String str) {
        AppCompatTextView appCompatTextView = this.tv_main;
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    public void setTextColor(int i) {
        AppCompatTextView appCompatTextView = this.tv_main;
        if (appCompatTextView != null) {
            appCompatTextView.setTextColor(i);
        }
    }

    public void setTextSize(float f) {
        if (this.tv_main != null) {
            this.textSizeValue = f;
            this.tv_main.setTextSize(f);
        }
    }

    public void setText_Allignment(int i) {
        if (this.tv_main != null) {
            this.tv_main.setGravity(i);
        }
    }

    /**
     * Toggles rather than sets, so two calls leave the underline as it was.
     */
    public void setUnderline() {
        if (this.tv_main != null) {
            this.tv_main.setPaintFlags(this.tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public StickerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public StickerTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
