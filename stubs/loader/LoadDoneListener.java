package loader;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public interface LoadDoneListener {
    void onLoadDone();
}
