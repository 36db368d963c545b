package tasks;

/** Stand-in for the ad SDK's task library (stripped package, not served): continuations run in order. */
public interface TaskChainFunction {
    TaskResult then(Object value) throws Exception;
}
