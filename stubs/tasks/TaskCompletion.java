package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the internals of Google Play services' task library under a stripped package (com.google.android.gms.tasks keeps them package-private): continuations run in order. */
public class TaskCompletion implements AdEventListener, AdLoadListener {
    public Object function;
    public Object future;
    public final Executor executor;
    public final Object listener;
    public TaskCompletion(Executor executor, Object listener) { this.executor = executor; this.listener = listener; }
    public void fail(Exception e) {
        if (future instanceof TaskFuture) ((TaskFuture) future).setException(e);
    }
    public void cancel() {
        fail(new java.util.concurrent.CancellationException());
    }
}
