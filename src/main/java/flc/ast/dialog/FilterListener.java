package flc.ast.dialog;

import app.book.model.FilterBean;

/** Told which camera filter the filter dialog's user picked. */
public interface FilterListener {
    /**
     * The bean is the filter chosen in the dialog.
     */
    void onFilter(FilterBean filterBean);
}
