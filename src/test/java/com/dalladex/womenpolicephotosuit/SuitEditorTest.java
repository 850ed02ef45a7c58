/*
 * Tests the suit editor reached from a crop screen: choosing suits, photo gestures, flipping,
 * erasing, locked suits, foreign country lists, saving layers for the eraser, back handling and
 * the promoted-app button. openSuitEditor saves the crop, replays the intent the crop activity
 * started, and waits until a suit bitmap is set and the top bar shows. Suits are identified by
 * color: the pixel at the horizontal middle, nine tenths down the shown suit, must equal the same
 * pixel of the named drawable.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuitEditorTest {

    /** From the start through a crop tab (auto face, Save) to the suit editor, with its first suit on. */
    static ImageEdit openSuitEditor(int card, int country) throws Exception {
        CropSelectionActivity crop = CropTest.openCrop(card, country);
        crop.findViewById(R.id.saveButton).performClick();
        // A one-element array lets the lambda hand the started intent out, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        AppRun.waitUntil(() -> (started[0] = shadowOf(crop).getNextStartedActivity()) != null);
        ImageEdit editor = AppRun.start(ImageEdit.class, started[0]);
        // The editor counts as ready only when both hold: a suit bitmap is set and the top layout
        // is visible.
        AppRun.waitUntil(() -> editor.suitBitmap != null && editor.topLayout.getVisibility() == View.VISIBLE);
        return editor;
    }

    static int suitColor(ImageEdit editor) {
        Bitmap suit = ((BitmapDrawable) editor.editImageView.getDrawable()).getBitmap();
        // Samples the same point that drawableColor reads, so equal values mean the shown suit
        // came from that drawable.
        return suit.getPixel(suit.getWidth() / 2, suit.getHeight() * 9 / 10);
    }

    static int drawableColor(ImageEdit editor, String name) {
        // The drawable is looked up by name, so a test can name any suit, such as image_19 or
        // w_china_4, without a resource constant.
        Bitmap bitmap = BitmapFactory.decodeResource(editor.getResources(), editor.getResources().getIdentifier(name, "drawable", editor.getPackageName()));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() * 9 / 10);
    }

    @Test
    public void opensWithThePhotoAndTheFirstSuitAndATileChangesTheSuit() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        assertNotNull(((ImageView) editor.findViewById(R.id.imgView1)).getDrawable());
        assertEquals(drawableColor(editor, "image_1"), suitColor(editor));
        AppRun.screen(editor, "07-suit-editor");

        editor.findViewById(R.id.Police_Suit).performClick();
        assertEquals(View.VISIBLE, editor.womenImagesScroll.getVisibility());
        // The wait covers the new suit arriving after the tile click. After that the list must be
        // hidden and the top bar shown again.
        editor.findViewById(R.id.w_background19).performClick();
        AppRun.waitUntil(() -> suitColor(editor) == drawableColor(editor, "image_19"));
        assertEquals(View.INVISIBLE, editor.womenImagesScroll.getVisibility());
        assertEquals(View.VISIBLE, editor.topLayout.getVisibility());
    }

    @Test
    public void thePhotoMovesScalesAndTurnsUnderTheSuit() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        ImageView photo = editor.findViewById(R.id.imgView1);
        AppRun.assertFollowsFingers(photo);
    }

    @Test
    public void flipMirrorsBothFlipSuitOnlyTheSuitAndEraseDropsTheSuit() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        editor.findViewById(R.id.flip).performClick();
        // Flip mirrors the photo and the suit together through scaleX −1. The second click
        // restores both before flipSuit, which mirrors only the suit.
        assertEquals(-1f, editor.mainImageView.getScaleX(), 0);
        assertEquals(-1f, editor.editImageView.getScaleX(), 0);
        editor.findViewById(R.id.flip).performClick();
        editor.findViewById(R.id.flipSuit).performClick();
        assertEquals(1f, editor.mainImageView.getScaleX(), 0);
        assertEquals(-1f, editor.editImageView.getScaleX(), 0);
        editor.findViewById(R.id.flipSuit).performClick();

        editor.findViewById(R.id.erase).performClick();
        // Erase drops the suit bitmap and reopens the suit list with the top bar hidden.
        assertNull(editor.suitBitmap);
        assertEquals(View.VISIBLE, editor.womenImagesScroll.getVisibility());
        assertEquals(View.INVISIBLE, editor.topLayout.getVisibility());
    }

    @Test
    public void aNewBadgePutsItsSuitOnWithoutRecyclingTheSharedResourcePicture() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        // Another view that shows the same resource shares its bitmap through the resource cache.
        BitmapDrawable shown = (BitmapDrawable) editor.getResources().getDrawable(R.drawable.image_4);
        editor.findViewById(R.id.Police_Suit).performClick();
        View badge = editor.findViewById(R.id.w_new4);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        assertEquals(drawableColor(editor, "image_4"), suitColor(editor));
        // Taking a new badge's suit also hides the badge.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(editor);
        // Destroying the editor must not recycle this shared bitmap, or the other view holding it
        // would be left with a recycled bitmap.
        assertTrue(!shown.getBitmap().isRecycled());
    }

    @Test
    public void aLockedSuitOpensItsPopupAndStaysLockedWithoutAnAd() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        editor.findViewById(R.id.Police_Suit).performClick();
        // The first suit is free and the second is locked. Tapping the lock opens the pro popup,
        // whose preview appears only after a wait.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.w_lock1).getVisibility());
        View lock = editor.findViewById(R.id.w_lock2);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertEquals(View.VISIBLE, editor.proLayout.getVisibility());
        ImageView preview = editor.findViewById(R.id.lockimageV);
        AppRun.waitUntil(() -> preview.getDrawable() != null);

        editor.findViewById(R.id.watchad).performClick();
        assertEquals("No Ad try later.", ShadowToast.getTextOfLatestToast());
        // Pending work runs after the no-ad toast, and the lock must still show, so nothing
        // unlocked the suit.
        AppRun.idle();
        assertEquals(View.VISIBLE, lock.getVisibility());
        editor.findViewById(R.id.removeprolayout).performClick();
        assertEquals(View.INVISIBLE, editor.proLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.womenImagesScroll.getVisibility());
    }

    @Test
    public void aCountryLabelSwitchesTheForeignList() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon2, R.id.menforeign_uk);
        assertEquals(drawableColor(editor, "w_uk_1"), suitColor(editor));
        editor.findViewById(R.id.Police_Suit).performClick();
        assertEquals(View.VISIBLE, editor.foreignSuitsLayout.getVisibility());
        editor.findViewById(R.id.text_china).performClick();
        // The china label switches suitVariant, and tile f_background4 must then show the
        // w_china_4 drawable.
        assertEquals("womenforeignSuit_china", editor.suitVariant);
        editor.findViewById(R.id.f_background4).performClick();
        AppRun.waitUntil(() -> suitColor(editor) == drawableColor(editor, "w_china_4"));
    }

    @Test
    public void doneSavesThePhotoAndSuitLayersForTheEraser() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        editor.findViewById(R.id.done).performClick();
        Intent[] started = new Intent[1];
        AppRun.waitUntil(() -> (started[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(Eraser1.class.getName(), started[0].getComponent().getClassName());
        // Both extras carry the same private folder. The photo layer is temp_img.png and the suit
        // layer temp_img_1.png, each saved at the size of the parent view.
        String folder = editor.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE).getAbsolutePath();
        assertEquals(folder, started[0].getStringExtra("zoom"));
        assertEquals(folder, started[0].getStringExtra("suit"));
        View parent = editor.findViewById(R.id.parent);
        Bitmap photoLayer = BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
        Bitmap suitLayer = BitmapFactory.decodeFile(new File(folder, "temp_img_1.png").getPath());
        assertEquals(parent.getWidth(), photoLayer.getWidth());
        assertEquals(parent.getHeight(), suitLayer.getHeight());
        // The progress dialog must already be dismissed once Eraser1 has been started.
        assertTrue(!editor.progressDialog.isShowing());
    }

    @Test
    public void backClosesThePopupThenTheListThenAsksToLeave() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        editor.findViewById(R.id.Police_Suit).performClick();
        editor.findViewById(R.id.w_lock3).performClick();
        // Back closes the innermost open part first. The popup goes to GONE, not the INVISIBLE
        // that removeprolayout leaves, then the list closes; the back button then shows the leave
        // dialog, and its yes finishes the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.proLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.INVISIBLE, editor.womenImagesScroll.getVisibility());
        assertEquals(View.VISIBLE, editor.topLayout.getVisibility());
        editor.findViewById(R.id.back_button).performClick();
        assertEquals(View.VISIBLE, editor.dialogBoxLayout.getVisibility());
        editor.findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void companyAdOpensThePromotedAppsStorePage() throws Exception {
        ImageEdit editor = openSuitEditor(R.id.card_icon1, 0);
        // The promoted-app ids arrive later, so the test waits for all 16 before tapping. The
        // started activity must then carry the expected store details page.
        AppRun.waitUntil(() -> editor.apkIds.size() == 16);
        editor.findViewById(R.id.companyAdButton).performClick();
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.example.app1"), shadowOf(editor).getNextStartedActivity().getData());
    }
}
