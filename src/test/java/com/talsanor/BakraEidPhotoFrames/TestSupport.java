/*
 * Static helpers for the Robolectric tests. Most of them run the main looper with idle after
 * acting, so posted work finishes before a test asserts. pick and answer act on the latest started
 * intent or alert dialog, so each must follow straight after the click that caused it. File
 * helpers write real PNGs that the app then decodes.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests: photos to pick, waiting for tasks, touches and screenshots. */
public final class TestSupport {

    /**
     * Only static helpers, so no instances are made.
     */
    private TestSupport() {
    }

    /** A PNG file whose left half is red and right half blue. */
    public static File photo(File dir, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The integer division puts the boundary at width/2, so a width of 40 gives red at x 0-19
        // and blue at 20-39.
        new Canvas(bitmap).drawRect(width / 2, 0, width, height, blue);
        // mkdirs creates nested folders such as DCIM/<app>/saved; its result is ignored, and a
        // failure shows up as FileNotFoundException below.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the tests read back exactly red and blue pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** DCIM/<app_name>/ on the emulated external storage, and its "saved" folder. */
    public static File appFolder(Activity activity) {
        // The folder name comes from the app_name string resource; tests add "saved" to it for
        // saved pictures.
        return new File(Environment.getExternalStorageDirectory(), "DCIM/" + activity.getString(R.string.app_name));
    }

    /** Answers the gallery pick that the activity started last with the given file. */
    public static void pick(Activity activity, File file) {
        // Uses up the next started intent, so it must come before anything else reads the queue.
        // receiveResult delivers to onActivityResult with that intent's request code.
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the prompt shown last. */
    public static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Clicks a cell of one of the app's own grids (their cells take the click themselves). */
    public static void tap(GridView grid, int cell) {
        // Idling first lets the grid lay out its cells. getChildAt counts only the cells on
        // screen, so cell is an index among them.
        idle();
        grid.getChildAt(cell).performClick();
        idle();
    }

    /** The seek bars under a view, in layout order (the colour picker's channels, say). */
    public static List<SeekBar> seekBars(View view, List<SeekBar> found) {
        // Walks the tree depth first, adding to found in layout order. found is also returned, so
        // callers pass a new list.
        if (view instanceof SeekBar) found.add((SeekBar) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            seekBars(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Runs what the main looper has due within the next second: layout passes, posted callbacks, animations. */
    public static void idle() {
        // Moves the looper clock on one second and runs every task due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds (AsyncTasks and image loads run on other threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds, each with a second of looper time and a 10 ms sleep, without
        // failing; the caller's assertion then fails instead.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One more pass runs anything the finished background work posted.
        idle();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer at view-local x, y with no meta keys. It is recycled after dispatch because
        // obtain takes events from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Two fingers: ACTION_POINTER_DOWN / _POINTER_UP (of the second finger) or ACTION_MOVE at (x0,y0), (x1,y1). */
    public static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[2];
        float[] xy = {x0, y0, x1, y1};
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
            points[i].pressure = 1;
            points[i].size = 1;
        }
        // Other actions carry pointer index 1 in their index bits, so they refer to the second
        // finger: ACTION_POINTER_DOWN (5) becomes 5 | 1 << 8 = 0x105.
        int indexed = action == MotionEvent.ACTION_MOVE ? action : action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        long now = SystemClock.uptimeMillis();
        // Two pointers; no meta or button state; x and y precision 1; device, edge flags, source
        // and flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, indexed, 2, ids, points, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws the window into target/screens/<name>.png and returns the picture. */
    public static Bitmap screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view (a dialog's window: dialog.getWindow().getDecorView()) into target/screens/<name>.png. */
    public static Bitmap screenshot(View root, String name) throws Exception {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test run's working directory. A picture with the
        // same name is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
