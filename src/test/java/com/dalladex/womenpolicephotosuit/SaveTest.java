/*
 * Saves a decorated editor picture as PNG and as GIF, then checks the result through the
 * MediaStore, the app's database and image decoding, ending at ShareActivity. decoratedEditor
 * builds on BackgroundsTest.openEditor and the StickersAndTextTest helpers to add a green
 * background, a weapon sticker and the text Officer. dataOf and savedInDatabase read back where
 * the picture was stored and how many rows were saved. The PNG test samples pixels of the decoded
 * bitmap. The GIF test walks the frames with javax.imageio to read each frame's delay and corner
 * colour.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    /**
     * The background colour, chosen so that the corner pixel of the saved picture can be compared
     * exactly.
     */
    static final int GREEN = Color.rgb(40, 200, 90);

    /** The editor from the start, with a green background, a sticker and a text on the picture. */
    static ImageEdit2 decoratedEditor() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        ((ImageView) editor.findViewById(R.id.imgView4)).setImageResource(R.drawable.transparent);
        ((ImageView) editor.findViewById(R.id.imgView4)).setColorFilter(GREEN);
        StickersAndTextTest.addWeapon(editor, 0);
        StickersAndTextTest.typeText(editor, "Officer");
        return editor;
    }

    /** MediaStore's file path of a saved picture. */
    static String dataOf(ImageEdit2 editor, Uri uri) {
        // Reads the file path that MediaStore recorded for the Uri from its DATA column; the query
        // is expected to return one row.
        try (Cursor cursor = editor.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    static int savedInDatabase(ImageEdit2 editor) {
        // Opens the app's database file by name in private mode to count gallery_images rows;
        // finally closes it even if the query throws.
        android.database.sqlite.SQLiteDatabase db = editor.openOrCreateDatabase("WomenPoliceSuit.db", 0, null);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM gallery_images", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void pngIsSavedWithBackgroundStickerTextAndWatermarkAndGoesToTheShareScreen() throws Exception {
        ImageEdit2 editor = decoratedEditor();
        editor.findViewById(R.id.save).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.SaveDialogBoxLayout).getVisibility());
        // After PNG is chosen the save view stops being clickable, so the next step sends a touch
        // stroke at its centre rather than a click.
        editor.findViewById(R.id.pngSaveButton).performClick();
        View save = editor.findViewById(R.id.save);
        assertTrue(!save.isClickable());
        AppRun.stroke(save, new float[]{save.getWidth() / 2f, save.getHeight() / 2f});

        // Waits for the share screen to start; isgif is no for a PNG save.
        Intent share = AppRun.awaitStarted(editor, ShareActivity.class);
        assertEquals("no", share.getStringExtra("isgif"));
        Uri saved = Uri.parse(share.getStringExtra("imageToShare-uri"));
        String path = dataOf(editor, saved);
        assertTrue(path, path.contains("/Pictures/WomenPolicePhotoSuit/WomenPolicePhotoSuit"));
        Bitmap picture;
        try (InputStream in = editor.getContentResolver().openInputStream(saved)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // The corner pixel, away from the sticker and the text, must be the green background.
        assertEquals(GREEN, picture.getPixel(3, 3));
        // The sticker's colour must appear somewhere in the picture while the delete control's
        // colour must not, so the saved picture leaves out the editing controls.
        assertTrue(!EraserTest.area(picture, StickersAndTextTest.weaponColor(editor)).isEmpty());
        assertTrue(EraserTest.area(picture, StickersAndTextTest.DELETE_CONTROL).isEmpty());
        View watermark = editor.findViewById(R.id.watermarkLayout);
        // The pixel just inside the watermark layout's top-left corner must differ from the
        // background, which places the watermark at the layout's coordinates in the saved picture.
        assertNotEquals(GREEN, picture.getPixel(watermark.getLeft() + 1, watermark.getTop() + 1));
        // Exactly one gallery_images row shows the save was recorded once.
        assertEquals(1, savedInDatabase(editor));
        // After a pause and an idle no further activity is started, so one save leads to a single
        // share screen.
        Thread.sleep(200);
        AppRun.idle();
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void gifIsMadeWithTheWatermarkWhenNoAdIsWatchedAndGoesToTheShareScreen() throws Exception {
        ImageEdit2 editor = decoratedEditor();
        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.gifSaveButton).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The GIF path asks first through an AlertDialog; the negative button means no ad is
        // watched, and the watermark stays visible.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent share = AppRun.awaitStarted(editor, ShareActivity.class);
        assertEquals("yes", share.getStringExtra("isgif"));
        Uri saved = Uri.parse(share.getStringExtra("imageToShare-uri"));
        assertTrue(dataOf(editor, saved).contains("/Pictures/PoliceGif/PoliceGif_"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.watermarkLayout).getVisibility());

        List<Integer> delays = new ArrayList<>();
        List<Integer> corners = new ArrayList<>();
        try (InputStream in = editor.getContentResolver().openInputStream(saved);
             ImageInputStream images = ImageIO.createImageInputStream(in)) {
            // Takes the first GIF reader registered with ImageIO, which the JDK provides.
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(images);
            // getNumImages(true) scans the whole stream to count the frames.
            for (int i = 0; i < reader.getNumImages(true); i++) {
                IIOMetadata meta = reader.getImageMetadata(i);
                // In the native GIF metadata tree, the GraphicControlExtension node holds
                // delayTime in hundredths of a second, so 30 means 0.3 s per frame.
                Node root = meta.getAsTree("javax_imageio_gif_image_1.0");
                for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n.getNodeName().equals("GraphicControlExtension")) {
                        NamedNodeMap attributes = n.getAttributes();
                        delays.add(Integer.parseInt(attributes.getNamedItem("delayTime").getNodeValue()));
                    }
                }
                // The mask drops alpha so that only RGB is compared.
                corners.add(reader.read(i).getRGB(3, 3) & 0xFFFFFF);
            }
        }
        // The animation must have five frames, each shown for the same 30 hundredths.
        assertEquals(5, delays.size());
        for (int delay : delays) {
            assertEquals(30, delay);
        }
        for (int corner : corners) {
            // Each frame's corner must match one of the animate1 to animate3 backgrounds; the hex
            // value is reported when it does not.
            assertTrue(Integer.toHexString(corner), isOneOf(corner, "animate1", "animate2", "animate3"));
        }
    }

    /**
     * Matches when every channel differs by less than 12, allowing for GIF palette quantisation;
     * for example, 0x2AC65C matches 0x28C85A because each channel differs by 2.
     */
    static boolean isOneOf(int rgb, String... drawables) {
        for (String name : drawables) {
            int color = BackgroundsTest.drawableColor(name) & 0xFFFFFF;
            if (Math.abs(((color >> 16) & 255) - ((rgb >> 16) & 255)) < 12 && Math.abs(((color >> 8) & 255) - ((rgb >> 8) & 255)) < 12
                    && Math.abs((color & 255) - (rgb & 255)) < 12) {
                return true;
            }
        }
        return false;
    }
}
