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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (README): launches the launcher activity, or the one
 * named by -Dstart.activity, taps the views named by -Dstart.click (id names or texts, comma
 * separated; idName=text types text into that view; a tapped view that starts an activity moves on to it,
 * one that finishes its activity goes back to the one below), lets the work finish, prints
 * the views shown and saves the screen to -Dstart.png (target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        String name = System.getProperty("start.activity", HomeActivity.class.getName());
        Activity activity = launch(new Intent().setClassName("flc.ast", name.startsWith(".") ? "flc.ast" + name : name));
        for (String click : System.getProperty("start.click", "").split(",")) {
            if (click.isEmpty()) continue;
            View root = top(activity);
            if (click.contains("=")) {
                // idName=text types text into that view
                View field = find(root, click.substring(0, click.indexOf('=')));
                System.out.println("== type " + click + (field instanceof TextView ? "" : ": not shown"));
                if (field instanceof TextView) ((TextView) field).setText(click.substring(click.indexOf('=') + 1));
                settle();
                continue;
            }
            View view = find(root, click);
            System.out.println("== tap " + click + (view == null ? ": not shown" : ""));
            if (view != null) view.performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = launch(next);
            // a screen that finished goes, and the one below it shows again
            while (activity.isFinishing() && STACK.size() > 1) {
                STACK.pop().pause().stop().destroy();
                settle();
                activity = STACK.peek().get();
            }
        }
        View root = top(activity);
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png);
    }

    private static final java.util.Deque<org.robolectric.android.controller.ActivityController<? extends Activity>> STACK = new java.util.ArrayDeque<>();

    private static Activity launch(Intent intent) throws InterruptedException {
        STACK.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
        settle();
        return STACK.peek().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Lets background work and the main thread's queue finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() > 0 && key.equals(entryName(view))) return view;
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
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? entryName(view) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
