/*
 * Robolectric tests of CropSelectionActivity and its auto-face, free crop and hand crop tabs.
 * handOff goes through the photo choice for a card, and for a country when one is given. It picks
 * a 400 × 300 test photo and waits for the intent that opens the crop screen, and openCrop starts
 * the screen with that intent. Tabs are switched through selectTab. awaitImageEdit checks the
 * hand-over to ImageEdit and decodes the temp_img.png it points at. The face crop uses the private
 * folder "WomenPolicePhotoSuit", while the free and hand crops use "WomanPolicePhotoSuit".
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.womenpolicephotosuit.fragment.FreeCropFragment;
import com.dalladex.womenpolicephotosuit.fragment.HandCropFragment;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * The brown the tests expect in the picked photo; free and hand crops must keep it unchanged
     * inside the cut.
     */
    static final int PHOTO = Color.rgb(200, 120, 80);

    /** From the start: Indian suit, a test photo from the gallery, the crop screen it hands over to. */
    static CropSelectionActivity openCrop() throws Exception {
        return openCrop(R.id.card_icon1, 0);
    }

    /** The same through the given main-menu card and, for foreign suits, the given country. */
    static CropSelectionActivity openCrop(int card, int country) throws Exception {
        return AppRun.start(CropSelectionActivity.class, handOff(card, country));
    }

    /** The intent the photo choice opens the crop screen with. */
    static Intent handOff(int card, int country) throws Exception {
        EditPhotoSelectActivity choice = PhotoChoiceTest.openPhotoChoice(card);
        // A country of 0 means that no country is chosen.
        if (country != 0) {
            choice.findViewById(country).performClick();
        }
        PhotoChoiceTest.pick(choice, PhotoChoiceTest.write(PhotoChoiceTest.photo(400, 300), "picked.png"));
        // fitted gives the width and height that the crop hand-off is expected to carry for a 400
        // × 300 photo.
        int[] size = PhotoChoiceTest.fitted(400, 300);
        return PhotoChoiceTest.awaitCropHandOff(choice, size[0], size[1]);
    }

    static void selectTab(View root, int tabLayoutId, int position) {
        ((TabLayout) root.findViewById(tabLayoutId)).getTabAt(position).select();
        // Idling lets the work started by the tab change, such as swapping fragments or showing
        // toasts, run before the caller asserts.
        AppRun.idle();
    }

    /** Waits for ImageEdit to be started and returns the picture it is handed, from the expected folder. */
    static Bitmap awaitImageEdit(CropSelectionActivity crop, String folderName) throws Exception {
        // A one-element array lets the lambda keep the intent it read, because
        // getNextStartedActivity hands out each started intent only once. Polling continues until
        // an intent appears.
        Intent[] started = new Intent[1];
        AppRun.waitUntil(() -> (started[0] = shadowOf(crop).getNextStartedActivity()) != null);
        assertEquals(ImageEdit.class.getName(), started[0].getComponent().getClassName());
        String folder = crop.getDir(folderName, Context.MODE_PRIVATE).getAbsolutePath();
        assertEquals(folder, started[0].getStringExtra("image_Uri"));
        // The crop screen closes itself once it has handed over.
        assertTrue(crop.isFinishing());
        // decodeFile gives null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
    }

    @Test
    public void autoFaceFitsThePhotoWithGesturesAndKeepsOnlyTheFace() throws Exception {
        // Tab 0 of the face bar saves the face cut. The corner area at (5, 5) and (100, 100) comes
        // out transparent, while the middle column at 29 % of the height stays opaque.
        CropSelectionActivity crop = openCrop();
        AppRun.screen(crop, "05-auto-face");
        ImageView photo = crop.findViewById(R.id.imgView1);
        AppRun.assertFollowsFingers(photo);

        selectTab(crop.getWindow().getDecorView(), R.id.faceCrop_tabLayout, 0);
        Bitmap face = awaitImageEdit(crop, "WomenPolicePhotoSuit");
        assertEquals(0, Color.alpha(face.getPixel(5, 5)));
        assertEquals(0, Color.alpha(face.getPixel(100, 100)));
        assertEquals(255, Color.alpha(face.getPixel(face.getWidth() / 2, face.getHeight() * 29 / 100)));
    }

    @Test
    public void aPhotoThatIsGoneClosesEachCropWithAMessage() throws Exception {
        // The picture handed to the crop screen is deleted before the screen starts. The screen
        // must then finish at once with an "Incompatible Image" toast, and tabs 1 and 2 must each
        // show the same toast. The reset before each tab makes sure each check sees that tab's own
        // toast.
        Intent handOff = handOff(R.id.card_icon1, 0);
        assertTrue(new File(handOff.getStringExtra("crop_image_Uri"), "temp_img.png").delete());
        CropSelectionActivity crop = AppRun.start(CropSelectionActivity.class, handOff);
        assertTrue(crop.isFinishing());
        assertEquals("Incompatible Image", ShadowToast.getTextOfLatestToast());
        for (int tab = 1; tab <= 2; tab++) {
            ShadowToast.reset();
            selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, tab);
            assertEquals("Incompatible Image", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void freeCropCutsTheFramedPartInSquareOrFreeSizeAndRotates() throws Exception {
        // Free crop starts out framing the whole width. Header tab 1 frames the largest square,
        // min(width, height) on a side, so 300 × 300 for a 400 × 300 source. Tab 0 returns to free
        // size before tab 2 rotates, so the whole picture comes back with width and height
        // swapped. Tab 3 then saves it.
        CropSelectionActivity crop = openCrop();
        selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, 1);
        FreeCropFragment free = (FreeCropFragment) crop.getSupportFragmentManager().findFragmentById(R.id.crop_fragment_container);
        CropImageView cropper = crop.findViewById(R.id.CropImageView);
        int width = free.sourceBitmap.getWidth();
        int height = free.sourceBitmap.getHeight();
        assertEquals(width, cropper.getCroppedImage().getWidth());

        selectTab(crop.getWindow().getDecorView(), R.id.Header_tabLayout, 1);
        Bitmap square = cropper.getCroppedImage();
        assertEquals(Math.min(width, height), square.getWidth());
        assertEquals(square.getWidth(), square.getHeight());

        selectTab(crop.getWindow().getDecorView(), R.id.Header_tabLayout, 0);
        selectTab(crop.getWindow().getDecorView(), R.id.Header_tabLayout, 2);
        assertEquals(height, cropper.getCroppedImage().getWidth());
        assertEquals(width, cropper.getCroppedImage().getHeight());

        selectTab(crop.getWindow().getDecorView(), R.id.Header_tabLayout, 3);
        Bitmap saved = awaitImageEdit(crop, "WomanPolicePhotoSuit");
        assertEquals(height, saved.getWidth());
        assertEquals(width, saved.getHeight());
        assertEquals(PHOTO, saved.getPixel(1, 1));
    }

    /** A closed outline of the given radius around the middle of the view. */
    static float[][] circle(View view, float radius) {
        // Forty points spaced evenly around the view's centre, going round once. Point i sits at
        // angle 2πi/40, so point 10 is at (width/2, height/2 + radius), and the last point stops
        // one step short of the first.
        float[][] points = new float[40][];
        for (int i = 0; i < points.length; i++) {
            double angle = 2 * Math.PI * i / points.length;
            points[i] = new float[]{(float) (view.getWidth() / 2 + radius * Math.cos(angle)), (float) (view.getHeight() / 2 + radius * Math.sin(angle))};
        }
        return points;
    }

    /** Opens the hand crop, draws a closed outline on the photo and taps Done. */
    static HandCropFragment outlineAndDone(CropSelectionActivity crop) {
        // Tab 2 opens the hand crop. A circle of radius 60 is drawn, and tab 1 of the face bar
        // acts as Done.
        selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, 2);
        HandCropFragment hand = (HandCropFragment) crop.getSupportFragmentManager().findFragmentById(R.id.crop_fragment_container);
        AppRun.stroke(hand.cropView, circle(hand.cropView, 60));
        selectTab(crop.getWindow().getDecorView(), R.id.faceCrop_tabLayout, 1);
        return hand;
    }

    @Test
    public void handCropCutsThePhotoToTheDrawnOutlineAndUsesIt() throws Exception {
        CropSelectionActivity crop = openCrop();
        HandCropFragment hand = outlineAndDone(crop);
        // Done sets the static flag read through CropView.GetValue(). The two timed idles let the
        // delayed steps run before the test waits for useImageButton to become clickable.
        assertTrue(CropView.GetValue());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AppRun.waitUntil(() -> hand.useImageButton.isClickable());
        AppRun.screen(crop, "06-hand-crop");

        hand.useImageButton.performClick();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        Bitmap cut = awaitImageEdit(crop, "WomanPolicePhotoSuit");
        // The cut is about as wide as the circle, 2 × 60 = 120 px, within 3 px. Its corner lies
        // outside the circle and is transparent, and its middle keeps the photo's colour.
        assertEquals(120, cut.getWidth(), 3);
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertEquals(PHOTO, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
    }

    @Test
    public void leavingTheHandCropWhileItWorksStopsTheWork() throws Exception {
        CropSelectionActivity crop = openCrop();
        HandCropFragment hand = outlineAndDone(crop);
        // Destroying the activity while it works, then idling past the delayed steps, must leave
        // the fragment's screenShot null.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(crop);
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertNull(hand.screenShot);
    }

    @Test
    public void handCropStartsOverAndAsksBeforeLeaving() throws Exception {
        CropSelectionActivity crop = openCrop();
        selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, 2);
        HandCropFragment hand = (HandCropFragment) crop.getSupportFragmentManager().findFragmentById(R.id.crop_fragment_container);
        CropView first = hand.cropView;
        AppRun.stroke(first, circle(first, 60));
        // Tab 0 of the face bar starts over: the fragment gets a new CropView, and the static
        // CropView.points list is emptied.
        selectTab(crop.getWindow().getDecorView(), R.id.faceCrop_tabLayout, 0);
        assertNotEquals(first, hand.cropView);
        assertEquals(0, CropView.points.size());

        // Back opens the fragment's confirmation layout instead of leaving. "No" hides the layout
        // and keeps the screen, while "yes" finishes it.
        crop.onBackPressed();
        assertEquals(View.VISIBLE, hand.dialogBoxLayout.getVisibility());
        crop.findViewById(R.id.no).performClick();
        assertEquals(View.INVISIBLE, hand.dialogBoxLayout.getVisibility());
        crop.onBackPressed();
        crop.findViewById(R.id.yes).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void handCropDoneWithoutAnOutlineAsksToCrop() throws Exception {
        // Done with no outline shows a toast asking the user to crop, and even after further
        // idling no activity is started.
        CropSelectionActivity crop = openCrop();
        selectTab(crop.getWindow().getDecorView(), R.id.tabLayout, 2);
        selectTab(crop.getWindow().getDecorView(), R.id.faceCrop_tabLayout, 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please crop it"));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(crop).getNextStartedActivity());
    }
}
