/*
 * Robolectric tests of the My creations screen. Each test calls AppRun.server() first and seeds
 * MediaStore through store, with solid-colour PNGs from png or with a GIF. It then opens the
 * screen from the main menu with openCreations. Stored items are matched to the activity's
 * imagePaths by the DATA path that path looks up for a uri. Grid cells are read back through item,
 * shown and shownColor.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    /** Stores a picture in MediaStore the way the editor does, under Pictures/folder. */
    static Uri store(String folder, String name, String mime, byte[] bytes) throws Exception {
        // A uri can be opened for writing only after insert has returned it, so the row is created
        // before the bytes go in.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Closing the stream here finishes the write before the uri is returned.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    /**
     * Builds a 1200 × 1200 picture of one colour. Its size is what the thumbnail check compares
     * with, and any pixel sampled from the shown cell gives the colour back.
     */
    static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** From the start, the main menu's My creations card. */
    static MyCreation openCreations() throws Exception {
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.card_icon9).performClick();
        MyCreation creations = AppRun.follow(main);
        AppRun.frame();
        return creations;
    }

    /**
     * A GridView has children only for its visible cells, so the position is shifted by the first
     * visible one: position 3 with position 2 first on screen is child 1. The grid is laid out
     * again first so that deletions show in its children.
     */
    static View item(GridView grid, int position) {
        AppRun.relayout(grid);
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /**
     * The casts expect imageView1 to hold a BitmapDrawable; any other drawable makes the cast
     * throw.
     */
    static Bitmap shown(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
    }

    static int shownColor(View item) {
        Bitmap shown = shown(item);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * A query that finds no row gives null, which the delete test uses to show that the row is
     * gone.
     */
    static String path(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void savedPicturesAreListedAndGifsInTheirTab() throws Exception {
        // The image grid should hold two pictures: the blue one stored here and the one from the
        // editor's PNG save, whose uri ShareActivity receives under "imageToShare-uri".
        AppRun.server();
        store("WomenPolicePhotoSuit", "WomenPolicePhotoSuit1.png", "image/png", png(Color.BLUE));
        ImageEdit2 editor = BackgroundsTest.openEditor();
        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.pngSaveButton).performClick();
        Uri saved = Uri.parse(AppRun.awaitStarted(editor, ShareActivity.class).getStringExtra("imageToShare-uri"));
        store("PoliceGif", "PoliceGif_1.gif", "image/gif", ContentServer.picture("gif", 2));

        MyCreation creations = openCreations();
        GridView images = creations.findViewById(R.id.gridView1);
        assertEquals(2, images.getAdapter().getCount());
        assertTrue(creations.imagePaths.contains(path(saved)));
        // The order of the two pictures is not fixed, so blue takes whichever of positions 0 and 1
        // the saved picture does not.
        int blue = creations.imagePaths.indexOf(path(saved)) == 0 ? 1 : 0;
        assertEquals(Color.BLUE, shownColor(item(images, blue)));
        // Decoded at about the cell's size, half the screen wide, not at the picture's own.
        assertTrue(shown(item(images, blue)).getWidth() < 1200);
        AppRun.screen(creations, "14-my-creations");

        // The GIF is listed only in the GIF tab, which has its own grid.
        creations.findViewById(R.id.gif_images).performClick();
        GridView gifs = creations.findViewById(R.id.gridView_gif);
        assertEquals(View.VISIBLE, gifs.getVisibility());
        assertEquals(1, gifs.getAdapter().getCount());
    }

    /**
     * The red picture's grid position is taken from imagePaths, since the order of the two stored
     * pictures is not fixed.
     */
    @Test
    public void anItemIsSharedAndDeletedOnlyWhenConfirmed() throws Exception {
        AppRun.server();
        Uri first = store("WomenPolicePhotoSuit", "WomenPolicePhotoSuit7.png", "image/png", png(Color.RED));
        store("WomenPolicePhotoSuit", "WomenPolicePhotoSuit8.png", "image/png", png(Color.GREEN));
        MyCreation creations = openCreations();
        GridView images = creations.findViewById(R.id.gridView1);
        int red = creations.imagePaths.indexOf(path(first));

        item(images, red).findViewById(R.id.share).performClick();
        // The activity that the share click starts carries the send intent in EXTRA_INTENT. Its
        // stream must be a file uri built from the picture's DATA path.
        Intent send = shadowOf(creations).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path(first))), send.getParcelableExtra(Intent.EXTRA_STREAM));

        item(images, red).findViewById(R.id.delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the confirmation must leave both pictures listed.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, images.getAdapter().getCount());

        // Confirming removes the red picture's MediaStore row, leaving only the green one, at
        // position 0.
        item(images, red).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.frame();
        assertEquals(null, path(first));
        assertEquals(1, images.getAdapter().getCount());
        assertEquals(Color.GREEN, shownColor(item(images, 0)));

        // Deleting the last picture leaves the grid with no cells and shows the empty view rel1.
        item(images, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.frame();
        AppRun.relayout(images);
        assertEquals(0, images.getChildCount());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.rel1).getVisibility());
    }

    @Test
    public void withNothingSavedTheEmptyViewShows() throws Exception {
        AppRun.server();
        MyCreation creations = openCreations();
        // With nothing stored, rel1 shows on both the image tab and the GIF tab.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.rel1).getVisibility());
        creations.findViewById(R.id.gif_images).performClick();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.rel1).getVisibility());
        assertTrue(creations.imagePaths.isEmpty());
    }
}
