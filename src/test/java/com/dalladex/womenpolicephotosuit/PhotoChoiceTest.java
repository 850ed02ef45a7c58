/*
 * Exercises the photo choice screen that the main menu's suit cards open. A gallery or camera
 * picture is decoded, fitted to the display and saved as temp_img.png in the app's private
 * WomenPolicePhotoSuit folder, and then CropSelectionActivity is started. The static helpers chain
 * together: openPhotoChoice reaches the screen, photo and write make a solid-colour PNG in the
 * cache, and pick returns it as the gallery result. fitted predicts the resized size, and
 * awaitCropHandOff checks the saved file against that prediction. The remaining tests cover the
 * stored suit preferences, the foreign country panel, promotion links and a picked file that is
 * not an image.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoChoiceTest {

    /** From the start, the main menu's Indian or Foreign suit card. */
    static EditPhotoSelectActivity openPhotoChoice(int card) throws Exception {
        // The server is obtained before launch, as every menu test does, so the launch talks to
        // it.
        AppRun.server();
        MainActivity main = AppRun.launch();
        main.findViewById(card).performClick();
        // AppRun.follow receives the menu after the click and returns the EditPhotoSelectActivity
        // that the click started.
        return AppRun.follow(main);
    }

    static Bitmap photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single known colour lets the centre pixel be checked after scaling, since resizing a
        // uniform picture leaves that colour unchanged.
        bitmap.eraseColor(Color.rgb(200, 120, 80));
        return bitmap;
    }

    static File write(Bitmap bitmap, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and the quality argument is ignored for it, so the colour is written
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the file in the gallery picker that the screen opened. */
    static void pick(EditPhotoSelectActivity screen, File file) {
        screen.findViewById(R.id.gallery).performClick();
        Intent pickIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // Answers the pending pick request with RESULT_OK and a file: Uri of the cache file, as if
        // the gallery had returned it.
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for the hand-off to the crop screen and checks the saved photo against the expected size. */
    static Intent awaitCropHandOff(EditPhotoSelectActivity screen, int width, int height) throws Exception {
        // The one-element array lets the lambda keep the intent it finds, because a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is captured in the
        // same call that tests it for null; polling continues while the save is still pending.
        AppRun.waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(CropSelectionActivity.class.getName(), started[0].getComponent().getClassName());
        File folder = screen.getDir("WomenPolicePhotoSuit", Context.MODE_PRIVATE);
        // The extra holds the folder's path, while the picture itself is read from temp_img.png
        // inside that folder.
        assertEquals(folder.getAbsolutePath(), started[0].getStringExtra("crop_image_Uri"));
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        // The centre pixel must keep the source colour, which shows the file holds the picked
        // picture and not a blank bitmap.
        assertEquals(Color.rgb(200, 120, 80), saved.getPixel(width / 2, height / 2));
        return started[0];
    }

    /** The picture fitted inside the screen less the 50dp top band, as the screen resizes it. */
    static int[] fitted(int width, int height) {
        android.util.DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // The 50dp band is converted to pixels with the display density and truncated, then
        // subtracted from the screen height.
        int boxHeight = dm.heightPixels - (int) (50 * dm.density);
        // The smaller scale keeps the aspect ratio and fits both sides, and it can exceed 1. For
        // example, on a 320x470 display at density 1 the box is 320x420: 400x300 gives min(0.8,
        // 1.4) = 0.8, and 300x500 gives min(1.067, 0.84) = 0.84.
        float ratio = Math.min((float) dm.widthPixels / width, (float) boxHeight / height);
        // The int casts truncate, so the earlier examples give 320x240 and 252x420.
        return new int[]{(int) (width * ratio), (int) (height * ratio)};
    }

    @Test
    public void galleryPhotoIsResizedSavedAndHandedToTheCrop() throws Exception {
        EditPhotoSelectActivity screen = openPhotoChoice(R.id.card_icon2);
        AppRun.screen(screen, "03-foreign-countries");
        // Choosing a country hides the country panel, as the suit test below checks, before the
        // gallery button is pressed.
        screen.findViewById(R.id.menforeign_uk).performClick();
        AppRun.screen(screen, "04-photo-choice");
        pick(screen, write(photo(400, 300), "picked.png"));
        int[] size = fitted(400, 300);
        awaitCropHandOff(screen, size[0], size[1]);
    }

    @Test
    public void cameraPhotoComesBackThroughTheFileProviderAndIsHandedToTheCrop() throws Exception {
        EditPhotoSelectActivity screen = openPhotoChoice(R.id.card_icon1);
        screen.findViewById(R.id.camera).performClick();
        // Without the CAMERA grant, the first click only asks for permission; Robolectric records
        // this both as the last request and as a started permission intent.
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted and a camera app registered, the second click can resolve
        // ACTION_IMAGE_CAPTURE and start it.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), AppRun.otherApp("com.example.camera"));
        screen.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's FileProvider authority so that the camera app
        // can write to it.
        assertEquals("com.dalladex.womenpolicephotosuit.fileprovider", output.getAuthority());
        // Writes a 300x500 picture to the output Uri, where a camera app would place its photo,
        // before the result arrives.
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            photo(300, 500).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the only copy of the picture is the one at the
        // output Uri.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        // The portrait size exercises the height-limited branch of fitted.
        int[] size = fitted(300, 500);
        awaitCropHandOff(screen, size[0], size[1]);
    }

    @Test
    public void suitChoiceIsStoredAndTheForeignCountriesComeBackOnBack() throws Exception {
        EditPhotoSelectActivity indian = openPhotoChoice(R.id.card_icon1);
        // The Indian card stores indianwomenSuit under TempValue and leaves the country panel
        // GONE.
        assertEquals("indianwomenSuit", PreferenceManager.getDefaultSharedPreferences(indian).getString("TempValue", ""));
        assertEquals(View.GONE, indian.findViewById(R.id.rel_menforeigncat).getVisibility());

        EditPhotoSelectActivity foreign = openPhotoChoice(R.id.card_icon2);
        View countries = foreign.findViewById(R.id.rel_menforeigncat);
        assertEquals(View.VISIBLE, countries.getVisibility());
        for (int id : new int[]{R.id.menforeign_uk, R.id.menforeign_russia, R.id.menforeign_pakistan, R.id.menforeign_korea,
                R.id.menforeign_china, R.id.menforeign_canada, R.id.menforeign_commando}) {
            // Each of the seven country images must have a drawable set.
            assertNotNull(((android.widget.ImageView) foreign.findViewById(id)).getDrawable());
        }
        foreign.findViewById(R.id.menforeign_china).performClick();
        // Choosing a country stores both the suit family and a per-country key in TempValue1, and
        // hides the panel with INVISIBLE rather than GONE.
        assertEquals("womenforeignSuit", PreferenceManager.getDefaultSharedPreferences(foreign).getString("TempValue", ""));
        assertEquals("womenforeignSuit_china", PreferenceManager.getDefaultSharedPreferences(foreign).getString("TempValue1", ""));
        assertEquals(View.INVISIBLE, countries.getVisibility());
        // Back on this screen reopens the country panel rather than leaving the screen.
        foreign.onBackPressed();
        assertEquals(View.VISIBLE, countries.getVisibility());
    }

    @Test
    public void promoViewsOpenTheirStorePages() throws Exception {
        EditPhotoSelectActivity screen = openPhotoChoice(R.id.card_icon1);
        screen.findViewById(R.id.img_ad2).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.gridstyle"), shadowOf(screen).getNextStartedActivity().getData());
        screen.findViewById(R.id.view5).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.backgroundremoverpro"), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void aPickedFileThatIsNoImageIsRefused() throws Exception {
        EditPhotoSelectActivity screen = openPhotoChoice(R.id.card_icon1);
        File notAnImage = new File(screen.getCacheDir(), "notes.png");
        // Writes plain text under a .png name, so only decoding can reject the file, not its
        // extension.
        java.nio.file.Files.write(notAnImage.toPath(), "not a picture".getBytes());
        pick(screen, notAnImage);
        // The refusal arrives as a toast once decoding has failed, which is why the test polls for
        // it; no crop screen is started.
        AppRun.waitUntil(() -> "Incompatible image".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
