package flc.ast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (README): launches the launcher activity, or the one
 * named by -Dstart.activity, taps the views named by -Dstart.click (id names or texts, comma
 * separated; a tapped view that starts an activity moves on to it), lets the work finish, prints
 * the views shown and saves the screen to -Dstart.png (target/screen.png). An entry idName=text
 * (or idName:text) types text into that view; camera:STEP plays the camera (CameraFeed in stubs/);
 * screens go through their lifecycle as on a phone: one that opens another is paused and stopped,
 * one that finishes is destroyed and the screen before it gets its result and resumes. Settling
 * moves the main looper's clock on, so delayed posts run. The stand-in servers run on their
 * default ports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Must come before any launch, so that settle waits for all the screens' Rx work.
        Background.countRx();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.RECORD_AUDIO");
        // The device has OpenGL ES 2, which GPUImage asks for.
        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The stand-in servers (README) on this machine, at the ports the app's settings name by default.
        try {
            // If this throws, the OCR server is not started either; the start goes on and prints
            // why.
            new standin.StandInServers(18300, 18301, 18302);
            com.valtaza.imgocr.server.OcrServer.start(8765);
        } catch (java.io.IOException e) {
            System.out.println("== stand-in servers not started: " + e.getMessage());
        }
        String name = System.getProperty("start.activity", HomeActivity.class.getName());
        // A leading "." is taken relative to flc.ast: ".HomeActivity" becomes
        // "flc.ast.HomeActivity".
        ActivityController<? extends Activity> current = launch(new Intent().setClassName("flc.ast", name.startsWith(".") ? "flc.ast" + name : name));
        Deque<ActivityController<? extends Activity>> back = new ArrayDeque<>();
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
        // An empty property splits into one empty entry, which is skipped, so no taps happen.
        for (String click : System.getProperty("start.click", "").split(",")) {
            if (click.isEmpty()) continue;
            Activity activity = current.get();
            View root = top(activity);
            // Splits at the first '=' or ':' only, so the typed text may contain them.
            String[] typed = click.split("[=:]", 2);
            // If the left part names no EditText, the whole entry falls through to a tap;
            // "camera:" entries are checked before this.
            View field = typed.length == 2 ? find(root, typed[0]) : null;
            if (click.startsWith("camera:")) {
                // A step of the camera stand-in: open, picture=FILE, videoStart, videoEnd=FILE.
                System.out.println("== camera " + click.substring(7));
                com.otaliastudios.cameraview.CameraFeed.run(root, click.substring(7));
            } else if (field instanceof android.widget.EditText) {
                System.out.println("== type " + click);
                ((TextView) field).setText(typed[1]);
            } else {
                View view = find(root, click);
                // A tap goes to the view or, as a touch does, to its nearest clickable parent.
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                System.out.println("== tap " + click + (view == null ? ": not shown" : ""));
                if (view != null) view.performClick();
            }
            // The tap's work and any activity start must finish before started intents are read.
            settle();
            // Only the first activity this tap started is followed.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null) {
                // An implicit intent goes to the activity that answers it (a stand-in in stubs/).
                Intent explicit = new Intent(next.intent);
                if (next.intent.getComponent() == null) {
                    android.content.pm.ActivityInfo info = activity.getPackageManager().resolveActivity(next.intent, 0).activityInfo;
                    explicit.setComponent(new android.content.ComponentName(info.packageName, info.name));
                }
                // As on a phone: the screen below is paused, the new one shows, then the one below
                // is stopped, or destroyed if it finished as it opened the new one.
                current.pause();
                ActivityController<? extends Activity> opened = launch(explicit);
                // Checked after the launch, since a finish() made in the click has already set
                // isFinishing.
                if (activity.isFinishing()) current.stop().destroy();
                else current.stop();
                // back and started are pushed and popped together, so each screen stays paired
                // with the intent that opened it.
                back.push(current);
                started.push(next);
                current = opened;
            }
            // A finished screen is paused; the one that started it shows again and gets its result
            // (when it asked for one); then the finished one is stopped and destroyed.
            while (current.get().isFinishing() && !back.isEmpty()) {
                ActivityController<? extends Activity> previous = back.pop();
                ShadowActivity.IntentForResult request = started.pop();
                Activity done = current.get();
                // Skips lifecycle steps that a destroyed screen has already gone through.
                if (!done.isDestroyed()) current.pause();
                if (!previous.get().isDestroyed()) {
                    previous.restart();
                    // Plain startActivity records requestCode -1, so only screens that asked for a
                    // result get one.
                    if (request.requestCode >= 0) {
                        // Delivered after restart and before resume, as onActivityResult is on a
                        // device.
                        shadowOf(previous.get()).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    previous.resume();
                }
                if (!done.isDestroyed()) current.stop().destroy();
                current = previous;
                settle();
            }
        }
        Activity activity = current.get();
        View root = top(activity);
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        // A view that was never laid out has size 0, which createBitmap rejects; hence at least
        // 1×1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png);
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws InterruptedException {
        // setup drives create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        settle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the intent's component and must be on the test classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Lets background work and the main thread's queue finish, for at least a second and until the
     * Rx work is done (at most 30 s). The main looper's clock moves on with it, so delayed posts run.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // At least 10 rounds (about 1 s) for uncounted posts, then more while Rx work is pending,
        // up to 30 s. Each round moves the looper's clock 100 ms.
        for (int i = 0; i < 10 || (Background.pending.get() > 0 && System.currentTimeMillis() < end); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // A last idle runs what the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View top(Activity activity) {
        // A showing dialog covers the activity, so taps and the screenshot go to it; a dismissed
        // one does not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String key) {
        // Invisible or gone views and their children never match, so taps reach only what shows.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Id name is tried before text, depth first, and the first match wins.
        if (view.getId() > 0 && key.equals(entryName(view))) return view;
        // contentEquals compares a spanned or other CharSequence character by character.
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String entryName(View view) {
        try {
            // An id with no resource entry throws here, and null is returned instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? entryName(view) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A view with neither an id name nor text is not printed, but its children still are.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
