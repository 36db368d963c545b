/*
 * Keeps at most one InactivityTask per activity, running on AsyncTask's thread pool. The
 * constructor creates an InactivityHandler that holds this timer only through a weak reference,
 * then schedules the first task at once. Each later call to scheduleInactivityTask cancels the
 * running task and starts a fresh one, which holds the activity weakly.
 */
package app.timer;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import app.handler.InactivityHandler;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

/**
 * Schedules an inactivity task for the given activity.
 */
public final class InactivityTimer {

    public final FragmentActivity activity;
    public final InactivityHandler handler;
    public InactivityTask inactivityTask;
    public boolean active;

    public InactivityTimer(FragmentActivity activity) {
        this.activity = activity;
        InactivityHandler handler = new InactivityHandler();
        // A weak reference lets the handler exist without keeping the timer reachable.
        handler.ownerRef = new WeakReference<>(this);
        this.handler = handler;
        active = false;
        scheduleInactivityTask();
    }

    /**
     * Schedule the inactivity task.
     */
    public final void scheduleInactivityTask() {
        // Cancelling with interruption before replacing the task keeps only one task running at a
        // time.
        if (inactivityTask != null) {
            inactivityTask.cancel(true);
            inactivityTask = null;
        }

        InactivityTask task = new InactivityTask(0);
        task.activityRef = new WeakReference<>(activity);
        inactivityTask = task;
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException rree) {
            AppUtils.logWarning("Couldn't schedule inactivity task; ignoring");
        }
    }

}
