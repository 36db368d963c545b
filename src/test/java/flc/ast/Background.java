package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** The app's background work, as the tests and the start wait for it. */
public final class Background {
    /** Rx work (the screens' loads, saves and server requests) scheduled and not yet run to its end. */
    public static final AtomicInteger pending = new AtomicInteger();

    /** Counts the Rx work scheduled from now on in pending. */
    public static void countRx() {
        // Replaces any earlier schedule handler. Each task is counted up when it is scheduled and
        // down when it ends, even if it throws. Tasks scheduled before this call are never
        // counted.
        RxJavaPlugins.setScheduleHandler(work -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    work.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
    }

    /** The text of the last toast, made by the framework or by utilcode's ToastUtils. */
    public static String toast() {
        // Returns null when no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        View view = ShadowToast.getLatestToast().getView();
        // When the toast text is empty, as with a custom view, the text is read from the view's
        // android.R.id.message.
        if ((text == null || text.isEmpty()) && view != null) text = ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        return text;
    }

    /** Runs the main thread's queue until the condition holds, for 30 s at most. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            // Fails the test after 30 s instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs tasks due now; the sleep lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
