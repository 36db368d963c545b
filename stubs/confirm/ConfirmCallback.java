package confirm;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public interface ConfirmCallback {
    void onConfirmed();
}
