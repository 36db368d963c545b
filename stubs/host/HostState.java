package host;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public class HostState {
    public final int state;
    public HostState(int state) { this.state = state; }
}
