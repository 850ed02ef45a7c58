/*
 * Robolectric tests of Eraser1. openEraser picks a photo, by default the red and blue blocks, and
 * keeps it whole through the free crop. It then waits for ImageEdit to load its suit, taps Done
 * and starts the eraser. area finds where an exact colour shows in AppRun.render of eraserView.
 * tool picks a tool at a fixed brush size and offset, and rub draws a stroke that carries the
 * offset brush through a given point.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {

    /**
     * area compares pixels for exact equality, so the checks find these colours only where they
     * reach the picture unchanged.
     */
    static final int RED = Color.rgb(220, 30, 30);
    static final int BLUE = Color.rgb(30, 60, 220);

    /** A photo of two colour blocks: red on the left, blue on the right. */
    static Bitmap blocks() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(RED);
        canvas.drawRect(0, 0, 200, 300, paint);
        paint.setColor(BLUE);
        canvas.drawRect(200, 0, 400, 300, paint);
        return bitmap;
    }

    /** From the start: the two-block photo, free crop as it is, the suit editor's Done, the eraser. */
    static Eraser1 openEraser() throws Exception {
        return openEraser(blocks());
    }

    static Eraser1 openEraser(Bitmap photo) throws Exception {
        EditPhotoSelectActivity choice = PhotoChoiceTest.openPhotoChoice(R.id.card_icon1);
        PhotoChoiceTest.pick(choice, PhotoChoiceTest.write(photo, "photo.png"));
        CropSelectionActivity crop = AppRun.start(CropSelectionActivity.class, AppRun.awaitStarted(choice, CropSelectionActivity.class));
        CropTest.selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, 1);
        // Header tab 3 saves the free crop with its frame untouched, so the whole photo goes on.
        CropTest.selectTab(crop.getWindow().getDecorView(), R.id.Header_tabLayout, 3);
        ImageEdit editor = AppRun.start(ImageEdit.class, AppRun.awaitStarted(crop, ImageEdit.class));
        // Done is tapped only after the suit has loaded and the top layout is visible.
        AppRun.waitUntil(() -> editor.suitBitmap != null && editor.topLayout.getVisibility() == View.VISIBLE);
        editor.findViewById(R.id.done).performClick();
        return AppRun.start(Eraser1.class, AppRun.awaitStarted(editor, Eraser1.class));
    }

    /** Where the colour shows in the picture: its bounding box. */
    static Rect area(Bitmap picture, int color) {
        // The box starts inverted, with right and bottom at -1, so a colour that never matches
        // leaves it empty for isEmpty(). Each matching pixel widens it through Rect.union. Every
        // pixel is read, which makes width × height getPixel calls.
        Rect box = new Rect(picture.getWidth(), picture.getHeight(), -1, -1);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == color) {
                    box.union(x, y);
                }
            }
        }
        return box;
    }

    /** Chooses a tool, with the brush 30 px wide and 70 px above the finger. */
    static void tool(Eraser1 eraser, int id) {
        eraser.findViewById(id).performClick();
        ((SeekBar) eraser.findViewById(R.id.seek_brush)).setProgress(22);
        ((SeekBar) eraser.findViewById(R.id.seek_offset)).setProgress(0);
    }

    /** A horizontal stroke whose brush passes through (x, y). */
    static void rub(Eraser1 eraser, int x, int y) {
        // The brush sits 70 px above the finger, so the finger moves along y + 70 from x − 20 to x
        // + 20 to bring the brush through (x, y).
        AppRun.stroke(eraser.eraserView, new float[]{x - 20, y + 70}, new float[]{x, y + 70}, new float[]{x + 20, y + 70});
    }

    /** Erases a stroke across the top of the red block and returns the point the brush passed. */
    static int[] eraseInRed(Eraser1 eraser) {
        Rect red = area(AppRun.render(eraser.eraserView), RED);
        // A point in the middle of the red block's width, 20 px below its top.
        int[] at = {red.centerX(), red.top + 20};
        tool(eraser, R.id.eraser);
        rub(eraser, at[0], at[1]);
        return at;
    }

    @Test
    public void eraserClearsUnderTheBrushAtItsOffsetAndLeavesTheSuit() throws Exception {
        Eraser1 eraser = openEraser();
        Bitmap suit = ((BitmapDrawable) ((android.widget.ImageView) eraser.findViewById(R.id.suit_image)).getDrawable()).getBitmap();
        int suitPixels = suit.getGenerationId();
        int[] at = eraseInRed(eraser);
        int x = at[0], y = at[1];
        Bitmap after = AppRun.render(eraser.eraserView);
        // (x, y) turns transparent while the finger's own line at y + 70 stays red, which shows
        // the brush works at its offset. y + 25 lies outside the reach of a 30 px brush. A
        // bitmap's generation id changes whenever its pixels change, so an equal id shows the suit
        // was left alone.
        assertEquals(0, Color.alpha(after.getPixel(x, y)));
        assertEquals(RED, after.getPixel(x, y + 70));
        assertEquals(RED, after.getPixel(x, y + 25));
        assertEquals(suitPixels, suit.getGenerationId());
        AppRun.screen(eraser, "08-eraser");
    }

    @Test
    public void repairBringsTheErasedPixelsBack() throws Exception {
        Eraser1 eraser = openEraser();
        int[] at = eraseInRed(eraser);
        int x = at[0], y = at[1];
        tool(eraser, R.id.repair);
        // Repairing over the same line brings back the red at (x, y).
        rub(eraser, x, y);
        assertEquals(RED, AppRun.render(eraser.eraserView).getPixel(x, y));
    }

    @Test
    public void autoEraserClearsTheTouchedColourAreaOnly() throws Exception {
        Eraser1 eraser = openEraser();
        Bitmap before = AppRun.render(eraser.eraserView);
        Rect red = area(before, RED);
        Rect blue = area(before, BLUE);
        tool(eraser, R.id.auto_eraser);
        // A single tap, 70 px below the blue block's centre, must clear the whole blue area so
        // that no blue pixel is left. The red block's box must stay the same.
        AppRun.stroke(eraser.eraserView, new float[]{blue.centerX(), blue.centerY() + 70});
        Bitmap after = AppRun.render(eraser.eraserView);
        assertEquals(0, Color.alpha(after.getPixel(blue.centerX(), blue.centerY())));
        assertTrue(area(after, BLUE).isEmpty());
        assertEquals(red, area(after, RED));
    }

    @Test
    public void undoTakesBackTheLastStrokeAndRedoPutsItBack() throws Exception {
        Eraser1 eraser = openEraser();
        Bitmap untouched = AppRun.render(eraser.eraserView);
        // Undo with nothing to undo leaves the picture identical, pixel for pixel.
        eraser.findViewById(R.id.undo).performClick();
        assertTrue(untouched.sameAs(AppRun.render(eraser.eraserView)));

        int[] at = eraseInRed(eraser);
        int x = at[0], y = at[1];
        eraser.findViewById(R.id.undo).performClick();
        assertEquals(RED, AppRun.render(eraser.eraserView).getPixel(x, y));
        eraser.findViewById(R.id.redo).performClick();
        assertEquals(0, Color.alpha(AppRun.render(eraser.eraserView).getPixel(x, y)));
    }

    @Test
    public void zoomMovesAndScalesAndTheBackgroundButtonSwitchesItsLook() throws Exception {
        Eraser1 eraser = openEraser();
        Rect red = area(AppRun.render(eraser.eraserView), RED);
        eraser.findViewById(R.id.zoom).performClick();
        // In zoom mode, a one-finger drag of (10, 20) moves the red block by the same amount
        // within 1 px. Two fingers spreading from 160 to 280 px apart then make it more than 1.2
        // times wider.
        AppRun.gesture(eraser.eraserView, 4, new float[]{red.centerX(), red.centerY(), red.centerX() + 10, red.centerY() + 20});
        Rect moved = area(AppRun.render(eraser.eraserView), RED);
        assertEquals(red.left + 10, moved.left, 1);
        assertEquals(red.top + 20, moved.top, 1);
        AppRun.gesture(eraser.eraserView, 8, new float[]{80, 150, 20, 150}, new float[]{240, 150, 300, 150});
        assertTrue(area(AppRun.render(eraser.eraserView), RED).width() > moved.width() * 1.2);

        View main = eraser.findViewById(R.id.main_layout);
        // Each click of the background button swaps the look between transparent_2 and
        // transparent_1.
        eraser.findViewById(R.id.backgroundButton).performClick();
        assertEquals(R.drawable.transparent_2, shadowOf(main.getBackground()).getCreatedFromResId());
        eraser.findViewById(R.id.backgroundButton).performClick();
        assertEquals(R.drawable.transparent_1, shadowOf(main.getBackground()).getCreatedFromResId());
    }

    @Test
    public void doneSavesTheErasedPictureUnderTheSuitForTheEditor() throws Exception {
        Eraser1 eraser = openEraser();
        int[] at = eraseInRed(eraser);
        int x = at[0], y = at[1];
        // Done writes temp_img.png into the private "WomenPolicePhotoSuit" folder and passes that
        // folder to ImageEdit2 as "Erase_image". The saved picture keeps the erased hole and the
        // remaining red. It also contains a suit pixel sampled at 90 % of the suit's height, so
        // the suit is drawn in.
        eraser.findViewById(R.id.done_eraser).performClick();
        Intent next = AppRun.awaitStarted(eraser, ImageEdit2.class);
        String folder = eraser.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE).getAbsolutePath();
        assertEquals(folder, next.getStringExtra("Erase_image"));
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
        assertEquals(0, Color.alpha(saved.getPixel(x, y)));
        assertTrue(area(saved, RED).width() > 0);
        Bitmap suit = ((BitmapDrawable) ((android.widget.ImageView) eraser.findViewById(R.id.suit_image)).getDrawable()).getBitmap();
        assertTrue(area(saved, suit.getPixel(suit.getWidth() / 2, suit.getHeight() * 9 / 10)).width() > 0);
        assertTrue(eraser.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Eraser1 eraser = openEraser();
        // Back opens the confirmation layout instead of leaving. "No" hides the layout and keeps
        // the screen, while "yes" finishes it with result code 95.
        eraser.onBackPressed();
        View dialog = eraser.findViewById(R.id.DialogBoxLayout);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        eraser.findViewById(R.id.no).performClick();
        assertEquals(View.INVISIBLE, dialog.getVisibility());
        assertFalse(eraser.isFinishing());
        eraser.onBackPressed();
        eraser.findViewById(R.id.yes).performClick();
        assertTrue(eraser.isFinishing());
        assertEquals(95, shadowOf(eraser).getResultCode());
    }
}
