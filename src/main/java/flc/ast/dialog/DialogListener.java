package flc.ast.dialog;

/**
 * ClassifyDialog's choice: the category picked, or the preselected one (may be null) on confirm.
 */
public interface DialogListener {
    /**
     * Callers must handle null, since confirm may pass no preselection.
     */
    void onDialogDismiss(String classifyName);
}
