package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the internals of Google Play services' task library under a stripped package (com.google.android.gms.tasks keeps them package-private): continuations run in order. */
public interface TaskResult {
    Object getValue();
    void dispatch(Executor executor, TaskCompletion completion);
}
