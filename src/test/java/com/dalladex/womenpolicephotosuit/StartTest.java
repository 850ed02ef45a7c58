/*
 * Drives the app from a launcher intent through the splash screen into the main menu, then checks
 * that menu. The test starts the content server, saves a screenshot at each stage, advances the
 * main looper past the splash, and follows the activity the splash started. It then asserts on the
 * menu's cards, its two country images and the promoted-app strip.
 */
package com.dalladex.womenpolicephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start, as the README's start command runs it: launcher, splash, main menu, with screens in target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensSplashThenMainMenuWithItsCardsAndTheMoreAppsStrip() throws Exception {
        AppRun.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = AppRun.start(SplashActivity.class, launcher);
        AppRun.screen(splash, "01-splash");

        // Four seconds of main-looper time must be enough for the splash to finish itself. If it
        // is not, isFinishing stays false and follow has no started activity to pick up.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = AppRun.follow(splash);
        for (int id : new int[]{R.id.card_icon1, R.id.card_icon2, R.id.card_icon8, R.id.card_icon9}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertNotNull(((ImageView) main.findViewById(R.id.img_indian)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.img_foreign)).getDrawable());

        ImageButton firstApp = main.findViewById(R.id.app_id1);
        // The strip's icons arrive later than the menu, so its names are checked only once the
        // first button shows a bitmap. The two names checked are the strip's first and fifteenth
        // slots.
        AppRun.waitUntil(() -> firstApp.getDrawable() instanceof BitmapDrawable);
        assertEquals("App 1", ((TextView) main.findViewById(R.id.app_name1)).getText().toString());
        assertEquals("App 15", ((TextView) main.findViewById(R.id.app_name15)).getText().toString());
        AppRun.screen(main, "02-main-menu");
    }
}
