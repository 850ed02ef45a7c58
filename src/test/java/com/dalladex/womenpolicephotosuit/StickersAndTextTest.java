/*
 * Tests the image editor's sticker and text-sticker tools by clicking its views and inspecting the
 * picture layout and the rendered pixels. The helpers open the weapons sticker category and tap a
 * cell, type and confirm text in the text dialog, and detect selection by finding the delete
 * control's red in a rendered sticker. Each test opens its own editor through
 * BackgroundsTest.openEditor, then chains taps and gestures whose order matters. Selecting one
 * sticker deselects another, and the text tools act on the current text sticker held in a static
 * field of ImageEdit2.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersAndTextTest {

    /**
     * Pixels of this color in a rendered sticker mean its delete control is drawn, which inEdit
     * treats as the sticker being selected.
     */
    static final int DELETE_CONTROL = Color.rgb(229, 57, 53);

    /** Opens the sticker row, the weapons category, and taps its sticker at the given position. */
    static StickerView1 addWeapon(ImageEdit2 editor, int position) {
        // The sticker button is clicked only when the row is hidden, so later calls in the same
        // test open the category directly.
        if (editor.findViewById(R.id.stickergridViewlayout).getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.sticker).performClick();
        }
        editor.findViewById(R.id.w_stickercat1).performClick();
        RecyclerView grid = editor.findViewById(R.id.stickergridview1);
        // Pending main-thread work runs before a cell is read from the grid, so the tap lands on a
        // bound cell.
        AppRun.idle();
        AppRun.cell(grid, position).findViewById(R.id.imageView1).performClick();
        AppRun.frame();
        ViewGroup picture = editor.findViewById(R.id.imageLayout);
        // The newest sticker is read as the last child of the picture layout. Null comes back only
        // if that last child is not a sticker.
        View last = picture.getChildAt(picture.getChildCount() - 1);
        return last instanceof StickerView1 ? (StickerView1) last : null;
    }

    /**
     * Samples the centre pixel of the first weapon drawable. The tests search renders for this
     * color to find the sticker's artwork and measure its bounds.
     */
    static int weaponColor(ImageEdit2 editor) {
        Bitmap weapon = BitmapFactory.decodeResource(editor.getResources(), R.drawable.weapons_1);
        return weapon.getPixel(weapon.getWidth() / 2, weapon.getHeight() / 2);
    }

    /**
     * Selected means at least one pixel of the render matches the delete-control red.
     */
    static boolean inEdit(StickerView1 sticker) {
        return !EraserTest.area(AppRun.render(sticker), DELETE_CONTROL).isEmpty();
    }

    @Test
    public void aStickerFromItsCategoryIsAddedSelected() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        editor.findViewById(R.id.sticker).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.stickergridViewlayout).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.w_stickercatLayout).getVisibility());
        StickerView1 sticker = addWeapon(editor, 0);
        // The weapons grid holds 23 items, which bounds the positions addWeapon may be asked for;
        // the tests here use 0 to 10.
        assertEquals(23, ((RecyclerView) editor.findViewById(R.id.stickergridview1)).getAdapter().getItemCount());
        assertSame(sticker, editor.currentSticker);
        assertTrue(inEdit(sticker));
        // Besides the delete control, the render must contain the weapon's own sampled color, so
        // the artwork itself was drawn.
        assertFalse(EraserTest.area(AppRun.render(sticker), weaponColor(editor)).isEmpty());
    }

    @Test
    public void aStickerMovesTurnsScalesAndIsDeletedAndSelectingAnotherDeselectsIt() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        StickerView1 sticker = addWeapon(editor, 0);
        int color = weaponColor(editor);
        Rect start = EraserTest.area(AppRun.render(sticker), color);
        // Drags from the artwork's centre by (30, 20). The bounds found by color must shift by the
        // same amount, within one pixel.
        AppRun.gesture(sticker, 4, new float[]{start.centerX(), start.centerY(), start.centerX() + 30, start.centerY() + 20});
        Rect moved = EraserTest.area(AppRun.render(sticker), color);
        assertEquals(start.left + 30, moved.left, 1);
        assertEquals(start.top + 20, moved.top, 1);

        // half is half the artwork's width, and the pulled point moves from (cx+half, cy+half) to
        // 1.5 times that distance from the centre. The artwork should grow by the same factor: a
        // 100 px wide weapon should measure about 150, within 4 px.
        float half = moved.width() / 2f;
        float cx = moved.exactCenterX(), cy = moved.exactCenterY();
        AppRun.gesture(sticker, 6, new float[]{cx + half, cy + half, cx + 1.5f * half, cy + 1.5f * half});
        Rect bigger = EraserTest.area(AppRun.render(sticker), color);
        assertEquals(moved.width() * 1.5, bigger.width(), 4);
        float corner = bigger.width() / 2f;
        // The point at (corner, corner) from the centre moves to (0, 1.41·corner). That is the
        // same distance from the centre, turned 45 degrees, so the turned artwork's bounding box
        // should widen by about √2 ≈ 1.41, within 6 px.
        AppRun.gesture(sticker, 6, new float[]{cx + corner, cy + corner, cx, cy + corner * 1.41f});
        // This tap near the corner of imgView3 lands away from the sticker and must clear its
        // selection.
        AppRun.stroke(editor.findViewById(R.id.imgView3), new float[]{2, 2});
        assertFalse(inEdit(sticker));
        Rect turned = EraserTest.area(AppRun.render(sticker), color);
        assertEquals(bigger.width() * 1.41, turned.width(), 6);

        // A newly added sticker arrives already selected.
        StickerView1 second = addWeapon(editor, 1);
        assertTrue(inEdit(second));
        // Moves the second sticker 120 px up, off the first sticker's centre, so the tap that
        // follows selects the first sticker and not this one.
        AppRun.gesture(second, 3, new float[]{cx, cy, cx, cy - 120});
        AppRun.stroke(sticker, new float[]{turned.centerX(), turned.centerY()});
        assertTrue(inEdit(sticker));
        assertFalse(inEdit(second));

        int count = ((ViewGroup) editor.findViewById(R.id.imageLayout)).getChildCount();
        // This point lies 1.41·corner above the turned artwork's centre. Tapping there must remove
        // the sticker from the picture layout, leaving one child fewer and no parent for the
        // sticker.
        float[] c = {turned.exactCenterX(), turned.exactCenterY() - corner * 1.41f};
        AppRun.stroke(sticker, c);
        assertEquals(count - 1, ((ViewGroup) editor.findViewById(R.id.imageLayout)).getChildCount());
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void anEleventhStickerIsRefused() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        // Ten stickers reach the limit. The eleventh tap must only show the refusal toast and
        // leave the child count unchanged.
        for (int i = 0; i < 10; i++) {
            addWeapon(editor, i);
        }
        int count = ((ViewGroup) editor.findViewById(R.id.imageLayout)).getChildCount();
        addWeapon(editor, 10);
        assertEquals("Please remove some stickers to add new ones!", ShadowToast.getTextOfLatestToast());
        assertEquals(count, ((ViewGroup) editor.findViewById(R.id.imageLayout)).getChildCount());
    }

    /** Opens the text dialog, types the text and confirms it. */
    static void typeText(ImageEdit2 editor, String text) {
        // The dialog is opened only when hidden, so the helper works both for a first text and for
        // a later edit after the dialog has closed.
        if (!editor.textDialog.isShowing()) {
            editor.findViewById(R.id.addText).performClick();
        }
        assertTrue(editor.textDialog.isShowing());
        ((EditText) editor.textDialog.findViewById(R.id.setText_inStickerView)).setText(text);
        editor.textDialog.findViewById(R.id.textEdit_update).performClick();
        AppRun.frame();
    }

    /**
     * The text sticker's main view is a TextView, so color, shadow, gravity and paint flags are
     * read from it rather than from the sticker.
     */
    static TextView textOf(StickerTextView sticker) {
        return (TextView) sticker.getMainView();
    }

    @Test
    public void addTextPutsANewTextStickerThenEditsTheCurrentOne() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        typeText(editor, "Officer");
        // currentTextSticker is static, so it is read from the class and outlives any one editor
        // instance.
        StickerTextView text = ImageEdit2.currentTextSticker;
        assertSame(editor.findViewById(R.id.imageLayout), text.getParent());
        assertEquals("Officer", text.getText());
        assertFalse(editor.textDialog.isShowing());

        // With a current text sticker present, confirming the dialog again edits that sticker in
        // place instead of adding another.
        typeText(editor, "Chief");
        assertSame(text, ImageEdit2.currentTextSticker);
        assertEquals("Chief", text.getText());

        int[] at = new int[2];
        text.getLocationOnScreen(at);
        // Taps the sticker's centre in window coordinates through the decor view. This must reopen
        // the dialog prefilled with the sticker's current text.
        AppRun.stroke(editor.getWindow().getDecorView(), new float[]{at[0] + text.getWidth() / 2f, at[1] + text.getHeight() / 2f});
        assertTrue(editor.textDialog.isShowing());
        assertEquals("Chief", ((EditText) editor.textDialog.findViewById(R.id.setText_inStickerView)).getText().toString());
        AppRun.screen(editor, "10-text");
    }

    @Test
    public void textToolsChangeTheCurrentTextSticker() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        typeText(editor, "Officer");
        StickerTextView text = ImageEdit2.currentTextSticker;

        // Typefaces are compared by reference, so any different instance after choosing btn3
        // passes.
        Typeface before = text.getFontType();
        editor.findViewById(R.id.font_changing).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.font_test).getVisibility());
        editor.findViewById(R.id.btn3).performClick();
        assertNotSame(before, text.getFontType());

        editor.findViewById(R.id.changeColor).performClick();
        editor.findViewById(R.id.color2).performClick();
        assertEquals(Color.rgb(255, 255, 0), textOf(text).getCurrentTextColor());

        editor.findViewById(R.id.shadow_btnID).performClick();
        editor.findViewById(R.id.shadow_color3).performClick();
        assertEquals(Color.rgb(255, 0, 0), textOf(text).getShadowColor());
        ((SeekBar) editor.findViewById(R.id.seek_shadowColor)).setProgress(12);
        assertEquals(12f, textOf(text).getShadowRadius(), 0.01);

        editor.findViewById(R.id.seek_opacityId).performClick();
        ((SeekBar) editor.findViewById(R.id.textOpacoty_seek)).setProgress(40);
        assertEquals(40f, text.getTextSize(), 0.01);

        editor.findViewById(R.id.font_alligment).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.format_allignment).getVisibility());
        editor.findViewById(R.id.right_align).performClick();
        // Only the horizontal bits of the gravity are compared, so any vertical gravity set
        // alongside them does not matter.
        assertEquals(Gravity.RIGHT, textOf(text).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.findViewById(R.id.leftAlign).performClick();
        assertEquals(Gravity.LEFT, textOf(text).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.findViewById(R.id.center_align).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, textOf(text).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.findViewById(R.id.bold).performClick();
        assertTrue(textOf(text).getTypeface().isBold());
        // Underline toggles: a second click clears the flag, while anti-aliasing stays set
        // throughout.
        editor.findViewById(R.id.underline).performClick();
        assertNotEquals(0, textOf(text).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        editor.findViewById(R.id.underline).performClick();
        assertEquals(0, textOf(text).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertNotEquals(0, textOf(text).getPaintFlags() & Paint.ANTI_ALIAS_FLAG);
    }

    @Test
    public void textToolsWithoutATextStickerDoNoHarm() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        // Each text tool is clicked with no text sticker present, with pending work run after each
        // click. The editor must stay open, keep every text panel invisible and show the add-text
        // toast.
        for (int id : new int[]{R.id.font_alligment, R.id.changeColor, R.id.font_changing, R.id.seek_opacityId, R.id.shadow_btnID}) {
            editor.findViewById(id).performClick();
            AppRun.idle();
        }
        assertFalse(editor.isFinishing());
        for (int id : new int[]{R.id.format_allignment, R.id.font_test, R.id.relative_seekbar, R.id.relative_seekbar1}) {
            assertEquals(View.INVISIBLE, editor.findViewById(id).getVisibility());
        }
        assertEquals("Please add Text", ShadowToast.getTextOfLatestToast());
    }
}
