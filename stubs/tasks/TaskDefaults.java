package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the internals of Google Play services' task library under a stripped package (com.google.android.gms.tasks keeps them package-private): continuations run in order. */
public class TaskDefaults {
    public static Executor executor = Runnable::run;
}
