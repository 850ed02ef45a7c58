package com.dalladex.womenpolicephotosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Test helpers: the content server stand-in, starting activities as Android would, waiting, screens. */
final class AppRun {
    private static ContentServer server;

    private AppRun() {
    }

    /** A new content server stand-in for the current test, with the server setting pointed at it. */
    static ContentServer server() throws IOException {
        // The field is static and outlives a single test, so the previous server is closed before
        // it is replaced.
        if (server != null) {
            server.close();
        }
        server = new ContentServer();
        // Must be set before the activities under test start, so their requests reach this server.
        ConstantValues.serverRoot = server.url();
        return server;
    }

    /** From the launcher through the splash delay to the main menu. */
    static MainActivity launch() throws Exception {
        // A new process starts with the app's static flags at their defaults.
        Booleanclass.isTextEnabled = false;
        Booleanclass.isBoldEnabled = false;
        Booleanclass.isStickerEnabled = false;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Moves the looper clock 4 seconds at once, so the splash's delayed start runs without
        // real waiting. A longer delay would leave follow with nothing started.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return follow(splash);
    }

    /** Every network reports disconnected, as the app checks it. */
    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** An activity of another app, for the package manager to answer an intent with. */
    static ResolveInfo otherApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        return info;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Android creates the manifest's content providers when the app starts; Robolectric only on
        // first use, and Picasso needs its provider created before Picasso.get().
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dalladex.womenpolicephotosuit.com.squareup.picasso").close();
        // setup() takes the activity through create, start and resume and attaches a window.
        // idle() then runs whatever those posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Opens the activity that {@code from} started last, with its intent, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        // Needs an explicit component. An implicit intent has a null component and fails here.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Waits until {@code from} starts the given activity and returns the intent it used. */
    static Intent awaitStarted(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // An array, so the lambda can keep the intent it consumed. getNextStartedActivity removes
        // it, and a different activity then fails the check below instead of being skipped.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0]);
        }
        return started[0];
    }

    /** Measures and lays the view out again at its size, so a list shows the cells of its new items. */
    static void relayout(View view) {
        // EXACTLY with the current size keeps the size unchanged. A view never laid out stays at 0
        // by 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The cell of a grid's item, brought into view. */
    static View cell(androidx.recyclerview.widget.RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        relayout(grid);
        // The holder is null if the position did not get a cell in this layout, and that ends in a
        // NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static float[] matrix(ImageView picture) {
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        return values;
    }

    /** Drags, pinches and turns the picture with fingers and checks that its matrix follows each. */
    static void assertFollowsFingers(ImageView picture) {
        float[] start = matrix(picture);
        gesture(picture, 5, new float[]{100, 100, 130, 110});
        float[] moved = matrix(picture);
        // One finger moved from (100,100) to (130,110), so the translation grows by 30 and 10,
        // within 1 pixel.
        Assert.assertEquals(start[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 1);
        Assert.assertEquals(start[Matrix.MTRANS_Y] + 10, moved[Matrix.MTRANS_Y], 1);
        // The fingers move from 180 apart to 300 apart, about 1.67 times, so the scale must grow
        // by more than 1.3.
        gesture(picture, 8, new float[]{70, 150, 10, 150}, new float[]{250, 150, 310, 150});
        Assert.assertTrue(matrix(picture)[Matrix.MSCALE_X] > moved[Matrix.MSCALE_X] * 1.3f);
        // The line between the fingers turns from (40,0) to (40,80), about 63 degrees, which gives
        // the matrix a nonzero skew term.
        gesture(picture, 8, new float[]{100, 150, 100, 110}, new float[]{140, 150, 140, 190});
        Assert.assertTrue(Math.abs(matrix(picture)[Matrix.MSKEW_X]) > 0.01);
    }

    /** Draws the view alone into a bitmap of its size. */
    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Lets one drawing frame pass, so new views are measured and laid out. */
    static void frame() {
        // 17 ms is just over one 60 Hz frame of 16.7 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for background work that posts back. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A real-time limit of 45 s, not looper time.
        long end = System.currentTimeMillis() + 45000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // A real sleep lets background threads run before the looper is idled again.
            Thread.sleep(20);
            // Lets the clock on too, so that drawing frames and short delays come round.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
    }

    private static MotionEvent event(long downTime, int action, float[][] fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, so each MOVE with all fingers matches the ids given
            // at their down events.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i][0];
            coords[i].y = fingers[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, fingers.length, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Touches the view with one finger per start point and moves each in a straight line to its end
     * point in the given number of steps: {x0, y0, x1, y1} per finger, in the view's coordinates.
     */
    static void gesture(View view, int steps, float[]... fingers) {
        long down = SystemClock.uptimeMillis();
        float[][] at = new float[fingers.length][];
        for (int i = 0; i < fingers.length; i++) {
            at[i] = new float[]{fingers[i][0], fingers[i][1]};
        }
        // Fingers go down one at a time. The down for finger i carries fingers 0..i with i shifted
        // into the action's pointer index.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, new float[][]{at[0]}));
        for (int i = 1; i < fingers.length; i++) {
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    java.util.Arrays.copyOf(at, i + 1)));
        }
        for (int s = 1; s <= steps; s++) {
            for (int i = 0; i < fingers.length; i++) {
                // Linear steps. For example, 100 to 130 in 5 steps gives 106, 112, and so on up to
                // 130.
                at[i] = new float[]{fingers[i][0] + (fingers[i][2] - fingers[i][0]) * s / steps,
                        fingers[i][1] + (fingers[i][3] - fingers[i][1]) * s / steps};
            }
            // The clock moves 16 ms before each move, so code that reads event times sees time
            // pass.
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, at));
        }
        // Lifted in reverse, so the finger going up is always the last in the array it is sent
        // with.
        for (int i = fingers.length - 1; i > 0; i--) {
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                    java.util.Arrays.copyOf(at, i + 1)));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, new float[][]{at[0]}));
    }

    /** One finger down on the first point, through the others, up on the last, in the view's coordinates. */
    static void stroke(View view, float[]... points) {
        // Needs at least one point. A single point gives down then up in the same place, which is
        // a tap.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, new float[][]{points[0]}));
        for (int i = 1; i < points.length; i++) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            view.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, new float[][]{points[i]}));
        }
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, new float[][]{points[points.length - 1]}));
    }

    /** Draws the activity's window into target/screens/name.png and returns the picture. */
    static Bitmap screen(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the test's working directory. The mkdirs result is not
        // checked.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
