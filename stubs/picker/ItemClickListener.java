package picker;

/** Callback type the merged classes implement (own one-word package, missing): the called members only. */
public interface ItemClickListener {
    void onItemClick(int position, Object item);
}
