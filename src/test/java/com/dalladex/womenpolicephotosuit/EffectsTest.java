/*
 * Robolectric tests of the editor's effect strip. openEffects opens ImageEdit2 with the 400 × 300
 * test photo, finds the brown rgb(200, 120, 80) area in the shown picture, returns a point just
 * inside it and opens the strip. Tests click effect thumbnails and compare that pixel, read again
 * through picture after each click, with expected values within 1 per channel.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /** From the start with the test photo and the effects strip open; at receives a place of the photo in the picture. */
    static ImageEdit2 openEffects(int[] at) throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor(PhotoChoiceTest.photo(400, 300));
        Bitmap source = picture(editor);
        Rect brown = EraserTest.area(source, Color.rgb(200, 120, 80));
        assertFalse(brown.isEmpty());
        // Two pixels in from the box's corner keeps the sample off the edge of the brown area.
        at[0] = brown.left + 2;
        at[1] = brown.top + 2;
        editor.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.horizontalScrollView3).getVisibility());
        return editor;
    }

    static Bitmap picture(ImageEdit2 editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgView3)).getDrawable()).getBitmap();
    }

    static void assertPixel(int red, int green, int blue, int pixel) {
        assertEquals("red", red, Color.red(pixel), 1);
        assertEquals("green", green, Color.green(pixel), 1);
        assertEquals("blue", blue, Color.blue(pixel), 1);
    }

    /**
     * Contrast around mid-grey: the channel is scaled to 0..1, centred, multiplied, shifted back,
     * rounded and clamped to 0..255. At 1.2 a channel c becomes 1.2c − 25.5, so 200 gives 214.5,
     * and assertPixel's tolerance of 1 covers rounding either way. 255 would give 280.5 and is
     * clamped to 255.
     */
    static int spread(int channel, float contrast) {
        return Math.max(0, Math.min(255, Math.round(((channel / 255f - 0.5f) * contrast + 0.5f) * 255f)));
    }

    @Test
    public void effectsChangeThePhotosPixelsAsTheirFiltersSay() throws Exception {
        int[] at = new int[2];
        ImageEdit2 editor = openEffects(at);
        // Effect 5 is expected to add 30 to each channel, turning 200, 120, 80 into 230, 150, 110.
        editor.findViewById(R.id.effectimage5).performClick();
        assertPixel(230, 150, 110, picture(editor).getPixel(at[0], at[1]));
        editor.findViewById(R.id.effectimage4).performClick();
        assertPixel(spread(200, 1.2f), spread(120, 1.2f), spread(80, 1.2f), picture(editor).getPixel(at[0], at[1]));
        editor.findViewById(R.id.effectimage19).performClick();
        assertPixel(200, 67, 0, picture(editor).getPixel(at[0], at[1]));
        editor.findViewById(R.id.effectimage2).performClick();
        assertPixel(255, 120, 180, picture(editor).getPixel(at[0], at[1]));
        editor.findViewById(R.id.effectimage18).performClick();
        int toned = picture(editor).getPixel(at[0], at[1]);
        editor.findViewById(R.id.effectimage15).performClick();
        // Effects 18 and 15 must give different tones at the same pixel.
        assertFalse(toned == picture(editor).getPixel(at[0], at[1]));
        AppRun.screen(editor, "11-effects");
    }

    @Test
    public void toneCurvePassesThroughItsKnots() throws Exception {
        // On a solid rgb(100, 0, 255) picture, effect 15 moves red from 100 to 159 and effect 18
        // moves it to 200. The channel ends, 0 and 255, stay where they are.
        int[] at = new int[2];
        ImageEdit2 editor = BackgroundsTest.openEditor(solid(Color.rgb(100, 0, 255)));
        Rect photo = EraserTest.area(picture(editor), Color.rgb(100, 0, 255));
        editor.findViewById(R.id.effect).performClick();
        editor.findViewById(R.id.effectimage15).performClick();
        assertPixel(159, 0, 255, picture(editor).getPixel(photo.left + 2, photo.top + 2));
        editor.findViewById(R.id.effectimage18).performClick();
        assertPixel(200, 0, 255, picture(editor).getPixel(photo.left + 2, photo.top + 2));
    }

    static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void effectOneRestoresTheOriginalAndEffectsDoNotStack() throws Exception {
        // Effect 1 must give back the original pixel exactly. Effect 3 chosen after effect 5 works
        // on the original, not on the brightened picture, turning 200, 120, 80 into 220, 140, 80.
        int[] at = new int[2];
        ImageEdit2 editor = openEffects(at);
        int original = picture(editor).getPixel(at[0], at[1]);
        editor.findViewById(R.id.effectimage5).performClick();
        editor.findViewById(R.id.effectimage1).performClick();
        assertEquals(original, picture(editor).getPixel(at[0], at[1]));
        editor.findViewById(R.id.effectimage5).performClick();
        editor.findViewById(R.id.effectimage3).performClick();
        assertPixel(220, 140, 80, picture(editor).getPixel(at[0], at[1]));
    }
}
