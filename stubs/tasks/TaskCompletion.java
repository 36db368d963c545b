package tasks;

/** Stand-in for the ad SDK's task library (stripped package, not served): continuations run in order. */
public class TaskCompletion implements AdEventListener, AdLoadListener {
    public Object function;
    public Object future;
    public final TaskExecutor executor;
    public final Object listener;
    public TaskCompletion(TaskExecutor executor, Object listener) { this.executor = executor; this.listener = listener; }
    public void fail(Exception e) {
        if (future instanceof TaskFuture) ((TaskFuture) future).setException(e);
    }
    public void cancel() {
        fail(new java.util.concurrent.CancellationException());
    }
}
