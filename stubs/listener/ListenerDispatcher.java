package listener;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class ListenerDispatcher {
    public final Object target;
    public final int kind;
    public ListenerDispatcher(Object target, int kind) { this.target = target; this.kind = kind; }
}
