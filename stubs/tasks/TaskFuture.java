package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for the internals of Google Play services' task library under a stripped package (com.google.android.gms.tasks keeps them package-private): continuations run in order. */
public class TaskFuture implements TaskResult {
    public final Queue queue = new Queue();
    public Object value;
    public Exception exception;
    public Object getValue() { return value; }
    public void setException(Exception e) { this.exception = e; }
    /**
     * The executor is ignored here; Play services' Task runs listeners on it.
     */
    public void dispatch(Executor executor, TaskCompletion completion) {
        queue.enqueue(completion);
    }
    public void flush() {
        TaskCompletion c;
        while ((c = queue.items.poll()) != null) {
            if (c.future == null) c.future = this;
        }
    }

    public static class Queue {
        final ArrayDeque<TaskCompletion> items = new ArrayDeque<>();
        public void enqueue(TaskCompletion completion) { items.add(completion); }
    }
}
