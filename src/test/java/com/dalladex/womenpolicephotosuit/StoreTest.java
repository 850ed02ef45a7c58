/*
 * Tests the background store: the locked background list, the GIF list with downloads from the
 * local content server, and the round trip from the editor in GIF mode. openStore launches the
 * app, waits until the database holds as many background URLs as the server serves, then opens the
 * store from the main menu. Downloads are stored as police_n.gif under the app's external files
 * directory, with n one above the zero-based grid position. The tests compare those files with the
 * server's bytes or check that no file is left.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {

    /** From the start, the main menu's background store card, once the splash has stored the backgrounds. */
    static BackGroundActivity openStore() throws Exception {
        AppRun.server();
        MainActivity main = AppRun.launch();
        AppRun.waitUntil(() -> {
            // Each poll opens a fresh cursor, closed by try-with-resources, and the wait ends when
            // its row count equals ContentServer.BACKGROUNDS.
            try (android.database.Cursor cursor = new MyDataBase(main).getBGUrl()) {
                return cursor.getCount() == ContentServer.BACKGROUNDS;
            }
        });
        main.findViewById(R.id.card_icon8).performClick();
        return AppRun.follow(main);
    }

    static String dialogText() {
        // The message is read as the first child of the dialog's content view, and the helper also
        // asserts that the dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /**
     * GIF grid position p maps to gif(p + 1): tapping cell 3 must write police_4.gif.
     */
    static File gif(int number) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Police/police_" + number + ".gif");
    }

    @Test
    public void backgroundsAreListedLockedAndAnUnlockedOneIsMarkedDone() throws Exception {
        MyDataBase database = new MyDataBase(RuntimeEnvironment.getApplication());
        database.Open();
        // Stores position 3 as unlocked before the store opens. The test then expects cell 2 to
        // show it unlocked.
        database.InsertUnlockPoston(3);
        database.Close();
        BackGroundActivity store = openStore();
        RecyclerView grid = store.findViewById(R.id.lockRecyclerView1);
        assertEquals(ContentServer.BACKGROUNDS, grid.getAdapter().getItemCount());
        AppRun.screen(store, "13-background-store");

        View locked = AppRun.cell(grid, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lockImageView2).getVisibility());
        locked.findViewById(R.id.lockImageView2).performClick();
        assertEquals(View.VISIBLE, store.findViewById(R.id.prolayout).getVisibility());
        ImageView preview = store.findViewById(R.id.lockimageV);
        AppRun.waitUntil(() -> preview.getDrawable() != null);
        // With no ad loaded, the watch-ad button only shows a toast. getUnlockUrl is then called
        // directly and must load exactly the one stored unlock.
        store.findViewById(R.id.watchad).performClick();
        assertEquals("No Ad try later.", ShadowToast.getTextOfLatestToast());
        store.getUnlockUrl();
        assertEquals(1, store.unlockPositions.size());

        View unlocked = AppRun.cell(grid, 2);
        assertEquals(View.INVISIBLE, unlocked.findViewById(R.id.lockImageView2).getVisibility());
        unlocked.findViewById(R.id.doneImageView2).performClick();
        assertEquals("Background added\n   in edit screen", dialogText());

        // The unlocked cell's holder, bound again to a locked background as scrolling does
        RecyclerView.Adapter adapter = grid.getAdapter();
        adapter.bindViewHolder(grid.getChildViewHolder(unlocked), 0);
        assertEquals(View.VISIBLE, unlocked.findViewById(R.id.lockImageView2).getVisibility());
        assertEquals(View.INVISIBLE, unlocked.findViewById(R.id.doneImageView2).getVisibility());
    }

    @Test
    public void aGifIsDownloadedFromTheServerAndCanBeApplied() throws Exception {
        BackGroundActivity store = openStore();
        store.findViewById(R.id.gifBgButton).performClick();
        RecyclerView grid = store.findViewById(R.id.gifRecyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The GIF list is expected to hold 10 items.
        assertEquals(10, grid.getAdapter().getItemCount());
        AppRun.cell(grid, 3).findViewById(R.id.downloadButton).performClick();
        AppRun.waitUntil(() -> "Download Over".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(ContentServer.picture("gif", 4), Files.readAllBytes(gif(4).toPath()));
        AppRun.frame();
        View downloaded = AppRun.cell(grid, 3);
        assertEquals(View.INVISIBLE, downloaded.findViewById(R.id.downloadButton).getVisibility());
        downloaded.findViewById(R.id.applyButton).performClick();
        assertEquals("Background added\n   in edit screen", dialogText());

        // Tapping the button of a cell whose file already exists reports "Download Over" at once,
        // with no wait, even though the button is hidden.
        AppRun.cell(grid, 3).findViewById(R.id.downloadButton).performClick();
        assertEquals("Download Over", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedFromTheEditorInGifModeADownloadComesBackAsTheEditorsBackground() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        editor.findViewById(R.id.background).performClick();
        BackgroundsTest.gifButton(editor).performClick();
        editor.findViewById(R.id.backgroundGallery).performClick();
        // Replays the editor's request as a real start, so the store opens with the GIF grid
        // visible. A download there must finish the store on its own.
        Intent open = shadowOf(editor).getNextStartedActivity();
        BackGroundActivity store = AppRun.start(BackGroundActivity.class, open);
        RecyclerView grid = store.findViewById(R.id.gifRecyclerView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        AppRun.cell(grid, 5).findViewById(R.id.downloadButton).performClick();
        AppRun.waitUntil(store::isFinishing);
        // The store finishes with result code 33 and the downloaded file's path under imagePath.
        // Feeding both back to the editor must end with a GifDrawable as the editor's background.
        assertEquals(33, shadowOf(store).getResultCode());
        assertEquals(gif(6).getPath(), shadowOf(store).getResultIntent().getStringExtra("imagePath"));

        shadowOf(editor).receiveResult(open, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        ImageView background = editor.findViewById(R.id.imgView4);
        AppRun.waitUntil(() -> background.getDrawable() instanceof GifDrawable);
    }

    @Test
    public void withoutNetworkADownloadIsRefusedAndLosingItMidwayLeavesNoFile() throws Exception {
        BackGroundActivity store = openStore();
        store.findViewById(R.id.gifBgButton).performClick();
        RecyclerView grid = store.findViewById(R.id.gifRecyclerView);
        View cell = AppRun.cell(grid, 1);
        // Going offline before the tap makes the store refuse at once: a toast, no file, and the
        // download button still visible.
        AppRun.offline();
        cell.findViewById(R.id.downloadButton).performClick();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertFalse(gif(2).exists());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.downloadButton).getVisibility());
    }

    @Test
    public void aConnectionLostWhileDownloadingLeavesNoPartialFile() throws Exception {
        BackGroundActivity store = openStore();
        store.findViewById(R.id.gifBgButton).performClick();
        RecyclerView grid = store.findViewById(R.id.gifRecyclerView);
        AppRun.cell(grid, 7).findViewById(R.id.downloadButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Busy-waits until the bytes read equal a positive content length before cutting the
        // network, so the loss comes at the very end of the transfer. At the start both values are
        // 0 and equal, which is why the second condition is needed to keep waiting. The progress
        // dialog must then close with no file left.
        while (store.totalBytesRead != store.contentLength || store.contentLength <= 0) {
            Thread.sleep(10);
        }
        AppRun.offline();
        AppRun.waitUntil(() -> !progress.isShowing());
        assertFalse(gif(8).exists());
    }
}
