package callback;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object result);
}
