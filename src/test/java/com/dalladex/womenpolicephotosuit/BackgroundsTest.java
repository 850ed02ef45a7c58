/*
 * Robolectric tests of the background choices in the picture editor. Each test reaches ImageEdit2
 * by pressing the eraser's Done and opening the activity that starts, then clicks buttons in the
 * background panel. The tests read the result by rendering imgView4 alone and sampling its middle
 * pixel, or by checking the type of its drawable. Store backgrounds come from ContentServer,
 * unlocked items go into MyDataBase, and downloaded GIFs are written into the app's external files
 * folder before the editor opens.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import contentserver.ContentServer;

/**
 * Native graphics mode draws real pixels, which the colour comparisons in every test depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {

    /** From the start through the eraser's Done into the picture editor. */
    static ImageEdit2 openEditor() throws Exception {
        // Uses the blocks picture from EraserTest as the photo.
        return openEditor(EraserTest.blocks());
    }

    static ImageEdit2 openEditor(Bitmap photo) throws Exception {
        Eraser1 eraser = EraserTest.openEraser(photo);
        // The editor may be started only after background work, so awaitStarted waits for that
        // intent, and start then opens the editor with it.
        eraser.findViewById(R.id.done_eraser).performClick();
        return AppRun.start(ImageEdit2.class, AppRun.awaitStarted(eraser, ImageEdit2.class));
    }

    /** The background's colour in the middle of the picture. */
    static int background(ImageEdit2 editor) {
        Bitmap shown = AppRun.render(editor.findViewById(R.id.imgView4));
        // Only the background view is rendered, so the photo in imgView3 never covers the pixel
        // sampled here.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    static int drawableColor(String name) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // Looks the drawable up by name through getIdentifier. Its middle pixel is the colour
        // expected at the middle of the rendered background.
        Bitmap bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static RecyclerView grid(ImageEdit2 editor) {
        RecyclerView grid = editor.findViewById(R.id.gridview2);
        // Idling and then laying the grid out again make the cells of items added by the last
        // click exist before they are counted or clicked.
        AppRun.idle();
        AppRun.relayout(grid);
        return grid;
    }

    /** The GIF backgrounds button, above its label. */
    static View gifButton(ImageEdit2 editor) {
        // This button is not found by its own id; it is taken as the first child of its label's
        // parent. Moving the label in the layout breaks this lookup.
        return ((ViewGroup) editor.findViewById(R.id.backgroundImage2Text).getParent()).getChildAt(0);
    }

    /** Puts a downloaded GIF where the background store saves it. */
    static File downloaded(int number) throws Exception {
        // The folder and the police_N.gif names are where these tests expect the editor to look.
        // The GIF tests assert that gifNames holds N and gifUrls holds the file name.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Police");
        folder.mkdirs();
        File gif = new File(folder, "police_" + number + ".gif");
        Files.write(gif.toPath(), ContentServer.picture("gif", number));
        return gif;
    }

    @Test
    public void thePictureShowsOverTheDefaultBackgroundAndMovesScalesAndTurns() throws Exception {
        ImageEdit2 editor = openEditor();
        // A fresh editor's background is expected to be plain white.
        assertEquals(Color.WHITE, background(editor));
        ImageView photo = editor.findViewById(R.id.imgView3);
        assertNotNull(photo.getDrawable());
        AppRun.assertFollowsFingers(photo);
        AppRun.screen(editor, "09-picture-editor");
    }

    @Test
    public void theChosenColourFillsTheBackground() throws Exception {
        ImageEdit2 editor = openEditor();
        editor.findViewById(R.id.background).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.imagebglayout).getVisibility());
        editor.findViewById(R.id.backgroundColor).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ColorPickerView colours = (ColorPickerView) findPicker(picker.getWindow().getDecorView());
        // A one-point stroke is a down and an up at 5% of the width and 30% of the height. The
        // exact colour does not matter, because the test reads getSelectedColor afterwards.
        AppRun.stroke(colours, new float[]{colours.getWidth() * 0.05f, colours.getHeight() * 0.3f});
        int chosen = colours.getSelectedColor();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals(chosen, background(editor));
    }

    /**
     * Searches depth-first in child order and returns the first ColorPickerView it finds, or null
     * if there is none.
     */
    static View findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void backgroundsGridListsUnlockedStoreBackgroundsThenTheBundledOnes() throws Exception {
        MyDataBase database = new MyDataBase(RuntimeEnvironment.getApplication());
        database.Open();
        // Marks store item 2 as unlocked before the editor opens. The asserts below expect its URL
        // first and then 70 bundled backgrounds, 71 in all.
        database.InsertUnlockPoston(2);
        database.Close();
        ImageEdit2 editor = openEditor();
        // Both lists fill from background work, so the test waits until either of them has grown.
        AppRun.waitUntil(() -> editor.unlockUrls.size() > 0 || editor.bgUrls.size() > 70);
        editor.findViewById(R.id.background).performClick();
        editor.findViewById(R.id.backgroundImage1).performClick();
        RecyclerView grid = grid(editor);
        assertEquals(71, grid.getAdapter().getItemCount());
        assertEquals(ConstantValues.serverRoot + "/images/bg_2.png", editor.bgUrls.get(0));

        AppRun.cell(grid, 0).performClick();
        // The expected colour comes from decoding the same bytes ContentServer serves for png 2.
        Bitmap store = BitmapFactory.decodeByteArray(ContentServer.picture("png", 2), 0, ContentServer.picture("png", 2).length);
        int storeColor = store.getPixel(store.getWidth() / 2, store.getHeight() / 2);
        AppRun.waitUntil(() -> background(editor) == storeColor);
        // Clicks the button again and fetches the grid anew. Cell 1 is then expected to be the
        // bundled back_70.
        editor.findViewById(R.id.backgroundImage1).performClick();
        AppRun.cell(grid(editor), 1).performClick();
        AppRun.waitUntil(() -> background(editor) == drawableColor("back_70"));
    }

    @Test
    public void independenceGridListsItsTenBackgrounds() throws Exception {
        ImageEdit2 editor = openEditor();
        editor.findViewById(R.id.background).performClick();
        editor.findViewById(R.id.independence_backgroundImage1).performClick();
        RecyclerView grid = grid(editor);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Cell 3 is the fourth item, and its expected colour comes from independance_bg_4, so
        // those names count from 1.
        AppRun.cell(grid, 3).performClick();
        AppRun.waitUntil(() -> background(editor) == drawableColor("independance_bg_4"));
    }

    @Test
    public void gifGridListsTheDownloadedGifsByNameAndSetsOneAsAnimatedBackground() throws Exception {
        downloaded(3);
        downloaded(7);
        ImageEdit2 editor = openEditor();
        editor.findViewById(R.id.background).performClick();
        gifButton(editor).performClick();
        RecyclerView grid = grid(editor);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(editor.gifNames.contains("3"));
        assertTrue(editor.gifNames.contains("7"));
        assertTrue(editor.gifUrls.contains("police_7.gif"));
        // The cell is found by the name's index in gifNames, because the tests do not assume any
        // order of files.
        AppRun.cell(grid, editor.gifNames.indexOf("7")).performClick();
        ImageView background = editor.findViewById(R.id.imgView4);
        // A Glide GifDrawable shows the file was loaded as an animated GIF, not as a still frame.
        AppRun.waitUntil(() -> background.getDrawable() instanceof GifDrawable);
        assertTrue(editor.gifMode);
    }

    @Test
    public void galleryButtonOpensTheStoreInGifModeAndItsGifComesBackAsBackground() throws Exception {
        File gif = downloaded(5);
        ImageEdit2 editor = openEditor();
        editor.findViewById(R.id.background).performClick();
        gifButton(editor).performClick();
        editor.findViewById(R.id.backgroundGallery).performClick();
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(BackGroundActivity.class.getName(), store.getComponent().getClassName());
        // The click is expected to set this static flag before the store opens.
        assertTrue(Booleanclass.isTextEnabled);
        // Returns the result with request code 33 and an imagePath extra, the way the store
        // activity would.
        shadowOf(editor).receiveResult(store, 33, new Intent().putExtra("imagePath", gif.getAbsolutePath()));
        ImageView background = editor.findViewById(R.id.imgView4);
        AppRun.waitUntil(() -> background.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void gifGridWithNothingDownloadedIsEmptyAndTheEditorStaysUsable() throws Exception {
        ImageEdit2 editor = openEditor();
        editor.findViewById(R.id.background).performClick();
        gifButton(editor).performClick();
        assertEquals(0, grid(editor).getAdapter().getItemCount());
        editor.findViewById(R.id.bgbackButton).performClick();
        // The back button is expected to leave the grid layout INVISIBLE rather than GONE, and to
        // show the top bar again.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.gridViewlayout).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.top).getVisibility());
    }
}
