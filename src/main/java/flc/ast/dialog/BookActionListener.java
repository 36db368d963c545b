package flc.ast.dialog;

/**
 * The choices of BookEditDialog's option sheet.
 */
public interface BookActionListener {
    /**
     * HomeFragment answers this one with the read-status sheet.
     */
    void onBookOption();

    void edit();

    void onCommonOption();

    void onOtherOption();
}
