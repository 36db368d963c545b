package flc.ast.dialog;

/**
 * StatusDialog's choice: the read status picked, or the preselected one (may be null) on confirm.
 */
public interface ReadStatusListener {
    /**
     * Callers must handle null, since confirm may pass no preselection.
     */
    void onDialogDismiss(String status);
}
