package flc.ast.dialog;

/**
 * Called by BookDeleteDialog when the user confirms the delete.
 */
public interface DeleteListener {
    /**
     * Implementations here remove data and persist the result straight away.
     */
    void onConfirm();
}
