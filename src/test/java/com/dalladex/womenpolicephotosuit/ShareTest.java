/*
 * Tests the share screen opened after a PNG save. It covers the picture's display, the Facebook,
 * Instagram, WhatsApp and chooser targets, the server promotion, the rate dialog over repeated
 * visits, the exit confirmation and behaviour without network. savePicture runs the editor save
 * and keeps the resulting intent in the static handOff, which picture() and later AppRun.start
 * calls reuse; savePicture therefore has to run first within a test. closeRateDialog dismisses the
 * rate dialog when it is up, so the other checks see the started intents and toasts without it.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /**
     * The intent from the latest savePicture call; picture() and later AppRun.start calls read it.
     */
    static Intent handOff;

    /** From the start: a picture saved as PNG in the editor, and the share screen it opens. */
    static ShareActivity openShare() throws Exception {
        return AppRun.start(ShareActivity.class, savePicture());
    }

    /** From the start: a picture saved as PNG in the editor, and the intent it opens the share screen with. */
    static Intent savePicture() throws Exception {
        ImageEdit2 editor = BackgroundsTest.openEditor();
        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.pngSaveButton).performClick();
        handOff = AppRun.awaitStarted(editor, ShareActivity.class);
        return handOff;
    }

    static Uri picture() {
        // Parses the saved picture's Uri from the hand-off extra, which every share target is
        // expected to send as EXTRA_STREAM.
        return Uri.parse(handOff.getStringExtra("imageToShare-uri"));
    }

    static void closeRateDialog() {
        Dialog rate = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog is showing, so it can be called whether or not the rate
        // dialog appeared.
        if (rate != null && rate.isShowing()) {
            rate.findViewById(R.id.close_view).performClick();
        }
    }

    @Test
    public void theSavedPictureShows() throws Exception {
        ShareActivity share = openShare();
        AppRun.frame();
        // Both the output view and the show view must hold the picture, the latter as a decoded
        // bitmap.
        assertNotNull(((ImageView) share.findViewById(R.id.imageView_output)).getDrawable());
        ImageView shown = share.findViewById(R.id.out_put_image_show);
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        closeRateDialog();
        AppRun.screen(share, "12-share");
    }

    @Test
    public void aPictureThatIsGoneClosesTheScreenWithAMessage() throws Exception {
        savePicture();
        // Deletes the saved entry through the content resolver before the screen starts, so the
        // screen finds no picture; it must then finish and show a toast.
        RuntimeEnvironment.getApplication().getContentResolver().delete(picture(), null, null);
        ShareActivity share = AppRun.start(ShareActivity.class, handOff);
        assertTrue(share.isFinishing());
        assertEquals("Incompatible Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookAndInstagramGetThePictureWhenInstalled() throws Exception {
        ShareActivity share = openShare();
        closeRateDialog();
        share.findViewById(R.id.facebook).performClick();
        // With neither app installed, each button only shows a toast and starts nothing.
        assertEquals("Facebook not installed, please try later!!!", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.instagram).performClick();
        assertEquals("Instagram not installed, please try later!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(share.getPackageManager());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new android.content.pm.ApplicationInfo();
        facebook.applicationInfo.packageName = "com.facebook.katana";
        facebook.applicationInfo.enabled = true;
        // Installs an enabled Facebook package and makes its composer activity answer image/png
        // ACTION_SEND; the click then targets that package with the picture as EXTRA_STREAM.
        packages.installPackage(facebook);
        android.content.pm.ResolveInfo composer = AppRun.otherApp("com.facebook.katana");
        composer.activityInfo.name = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), composer);
        share.findViewById(R.id.facebook).performClick();
        Intent toFacebook = shadowOf(share).getNextStartedActivity();
        assertEquals("com.facebook.katana", toFacebook.getComponent().getPackageName());
        assertEquals(picture(), toFacebook.getParcelableExtra(Intent.EXTRA_STREAM));

        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        packages.addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Instagram is registered as a launcher activity, and its intent is a plain ACTION_SEND
        // addressed by package rather than by component.
        packages.addIntentFilterForActivity(instagram, launcher);
        share.findViewById(R.id.instagram).performClick();
        Intent toInstagram = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toInstagram.getAction());
        assertEquals("com.instagram.android", toInstagram.getPackage());
        assertEquals(picture(), toInstagram.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppAndMoreSendThePicture() throws Exception {
        ShareActivity share = openShare();
        closeRateDialog();
        // The view with id wallpaper is labelled WhatsApp and sends to com.whatsapp.
        assertEquals("WhatsApp", ((TextView) share.findViewById(R.id.wallpapertext)).getText().toString());
        share.findViewById(R.id.wallpaper).performClick();
        Intent toWhatsApp = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toWhatsApp.getAction());
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(picture(), toWhatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.multiple).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The more-options button wraps the send intent in a chooser, and the inner intent carries
        // the app's store link as its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(picture(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("https://play.google.com/store/apps/details?id=com.dalladex.womenpolicephotosuit", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void promotionFromTheServerShowsAndOpensItsStorePage() throws Exception {
        ShareActivity share = openShare();
        closeRateDialog();
        TextView title = share.findViewById(R.id.title);
        // The promotion's title and icon are waited for separately because they may arrive at
        // different times.
        AppRun.waitUntil(() -> "Promo 3".equals(title.getText().toString()));
        ImageView icon = share.findViewById(R.id.ad_img);
        AppRun.waitUntil(() -> icon.getDrawable() != null);
        title.performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.promo3"), shadowOf(share).getNextStartedActivity().getData());
    }

    @Test
    public void rateDialogOnTheFirstVisitSuggestsRatesAndCloses() throws Exception {
        ShareActivity share = openShare();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.suggestions).performClick();
        // The suggestions button starts a chooser whose inner intent targets Gmail, and it
        // dismisses the dialog.
        Intent mail = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertFalse(rate.isShowing());

        // A second start with the same hand-off shows the dialog again; rate_now opens the market
        // page and dismisses the dialog.
        ShareActivity again = AppRun.start(ShareActivity.class, handOff);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        second.findViewById(R.id.rate_now).performClick();
        assertEquals(Uri.parse("market://details?id=com.dalladex.womenpolicephotosuit"), shadowOf(again).getNextStartedActivity().getData());
        assertFalse(second.isShowing());

        AppRun.start(ShareActivity.class, handOff);
        // On a third start the latest dialog is still the second one, so no rate dialog is shown
        // on this visit.
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        ShareActivity share = openShare();
        closeRateDialog();
        // Back opens the exit panel instead of leaving; no hides it with INVISIBLE and keeps the
        // screen, and yes finishes it.
        share.onBackPressed();
        View exit = share.findViewById(R.id.rel_exitAd);
        assertEquals(View.VISIBLE, exit.getVisibility());
        share.findViewById(R.id.no).performClick();
        assertEquals(View.INVISIBLE, exit.getVisibility());
        assertFalse(share.isFinishing());
        share.onBackPressed();
        share.findViewById(R.id.yes).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void withoutNetworkThePromotionIsNotAskedForAndSharingWorks() throws Exception {
        // Saves while online, then goes offline only for the share screen's own start.
        savePicture();
        ContentServer server = AppRun.server();
        AppRun.offline();
        ShareActivity share = AppRun.start(ShareActivity.class, handOff);
        // As in the menu's offline test, a fixed pause and an idle let any request happen before
        // the absence check.
        Thread.sleep(300);
        AppRun.idle();
        // Without network the promotion feed is not requested and the title stays empty, yet the
        // chooser still opens.
        assertFalse(server.requests.contains("/policesuitAd/policead.xml"));
        assertEquals("", ((TextView) share.findViewById(R.id.title)).getText().toString());
        share.findViewById(R.id.multiple).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }
}
