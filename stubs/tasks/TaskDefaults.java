package tasks;

/** Stand-in for the ad SDK's task library (stripped package, not served): continuations run in order. */
public class TaskDefaults {
    public static TaskExecutor executor = Runnable::run;
}
