package flc.ast.dialog;

/**
 * A dialog's choice, by position.
 */
public interface BookListener {
    /**
     * The position's range is set by the dialog that calls back.
     */
    void onBookListener(int pos);
}
