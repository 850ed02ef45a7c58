/*
 * Drives the main menu activity under Robolectric, with a ContentServer obtained through AppRun.
 * It checks how the splash syncs backgrounds into MyDataBase, the promoted-app buttons, the
 * feature cards, the privacy controls, the double back press to exit and behaviour without
 * network. Each test obtains the server before calling AppRun.launch. It then reads outcomes
 * through Robolectric shadows: the next started intent, the latest dialog or the latest toast.
 * Loading that finishes later is awaited by polling a condition with AppRun.waitUntil. The offline
 * test instead sleeps and idles, because it waits for something not to happen.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Collects every background URL in cursor order through a new MyDataBase, returning an empty
     * list when the table has no rows; try-with-resources closes the cursor even if a read throws.
     */
    private static List<String> storedBackgrounds() {
        List<String> urls = new ArrayList<>();
        try (Cursor cursor = new MyDataBase(RuntimeEnvironment.getApplication()).getBGUrl()) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }

    @Test
    public void splashStoresTheServersBackgroundsAndReplacesThemWhenItsVersionChanges() throws Exception {
        ContentServer server = AppRun.server();
        MyDataBase database = new MyDataBase(RuntimeEnvironment.getApplication());
        // Seeds one stale background and a stored version of 1, so the launch finds old data that
        // must be replaced rather than an empty table.
        database.Open();
        database.InsertBGImages("http://old/bg.png");
        database.Close();
        // commit writes synchronously, unlike apply, so both values are stored before launch reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("check", "test2").putInt("version", 1).commit();

        AppRun.launch();
        // The old row counts toward the size, so the table has to reach exactly
        // ContentServer.BACKGROUNDS rows; the loop below then shows that none of them is the old
        // URL.
        AppRun.waitUntil(() -> storedBackgrounds().size() == ContentServer.BACKGROUNDS);
        List<String> urls = storedBackgrounds();
        // Rows must come back in server order, so position i holds bg_(i+1); for example, index 0
        // must equal server.url() + "/images/bg_1.png".
        for (int i = 0; i < urls.size(); i++) {
            assertEquals(server.url() + "/images/bg_" + (i + 1) + ".png", urls.get(i));
        }
        // After the sync the stored version has moved from 1 to 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("version", 0));
    }

    @Test
    public void moreAppsEntryOpensItsStorePageOrTheWebPageWhenNoStoreAnswers() throws Exception {
        AppRun.server();
        MainActivity main = AppRun.launch();
        ImageButton app3 = main.findViewById(R.id.app_id3);
        // Waits until the third promoted icon holds a decoded bitmap; by then its name label is
        // expected to be filled as well.
        AppRun.waitUntil(() -> app3.getDrawable() instanceof BitmapDrawable);
        assertEquals("App 3", ((TextView) main.findViewById(R.id.app_name3)).getText().toString());

        // Robolectric does not check for handlers yet, so the market: intent is recorded as
        // started even though no store app is registered.
        app3.performClick();
        assertEquals(Uri.parse("market://details?id=com.example.app3"), shadowOf(main).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app3"));
        // Registering a browser for the https page and turning on activity checking makes the
        // market: intent find no handler; the second click must then fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, AppRun.otherApp("com.example.browser"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        app3.performClick();
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void cardsOpenThePhotoChoiceWithTheSuitTheBackgroundStoreAndMyCreations() throws Exception {
        AppRun.server();
        MainActivity main = AppRun.launch();
        // Cards 1 and 2 both open EditPhotoSelectActivity and differ only in the Suit extra,
        // IndianSuit or ForeignSuit.
        main.findViewById(R.id.card_icon1).performClick();
        Intent indian = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPhotoSelectActivity.class.getName(), indian.getComponent().getClassName());
        assertEquals("IndianSuit", indian.getStringExtra("Suit"));
        main.findViewById(R.id.card_icon2).performClick();
        assertEquals("ForeignSuit", shadowOf(main).getNextStartedActivity().getStringExtra("Suit"));
        main.findViewById(R.id.card_icon8).performClick();
        assertEquals(BackGroundActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.card_icon9).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyButtonsAndBackPresses() throws Exception {
        AppRun.server();
        MainActivity main = AppRun.launch();
        main.findViewById(R.id.privacy_policy).performClick();
        // The privacy policy page is built from ConstantValues.serverRoot, so it follows whatever
        // server root the build uses.
        assertEquals(Uri.parse(ConstantValues.serverRoot + "/privacypolicynew.php"), shadowOf(main).getNextStartedActivity().getData());

        View options = main.findViewById(R.id.privacyconsent);
        assertEquals(View.VISIBLE, options.getVisibility());
        options.performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals("Privacy options", shadowOf(form).getTitle().toString());

        // The first back press only shows a toast and keeps the activity running; only the second
        // one finishes it.
        main.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkNothingIsRequestedAndTheMenuStillWorks() throws Exception {
        ContentServer server = AppRun.server();
        // AppRun.offline is called after the server exists and before launch, so the menu starts
        // without network from its first request.
        AppRun.offline();
        int before = server.requests.size();
        MainActivity main = AppRun.launch();
        // There is no event to wait for when nothing should happen, so a fixed pause and an idle
        // give any background work the chance to run first.
        Thread.sleep(300);
        AppRun.idle();

        assertFalse(server.requests.contains("/FirstScreenAd.json"));
        // Without the feed, the first slot keeps empty text and no image, yet clicking it still
        // opens this app's own store page.
        assertEquals("", ((TextView) main.findViewById(R.id.app_name1)).getText().toString());
        assertNull(((ImageButton) main.findViewById(R.id.app_id1)).getDrawable());
        main.findViewById(R.id.app_id1).performClick();
        assertEquals(Uri.parse("market://details?id=com.dalladex.womenpolicephotosuit"), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(R.id.card_icon1).performClick();
        assertEquals("IndianSuit", shadowOf(main).getNextStartedActivity().getStringExtra("Suit"));
    }
}
