/*
 * Gives a category book-list screen typed access to its views: two add icons, two modify icons, a
 * no-book layout, a back container, a record list and a title. A subclass supplies the views, and
 * the constructor stores them unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a category's book list (the older category screens).
 */
public abstract class ActivityClassifyListBinding extends ViewDataBinding {
    public final ImageView ivAdd1;
    public final ImageView ivAdd2;
    public final ImageView ivModify1;
    public final ImageView ivModify2;
    public final LinearLayout llNoBook;
    public final StkEvent5Container llBack;
    public final StkRecycleView rvListHistoryRecord;
    public final TextView tvTitle;

    /**
     * Fields are filled in parameter order. The arguments must follow it exactly, because types
     * alone cannot tell the add pair from the modify pair.
     */
    public ActivityClassifyListBinding(DataBindingComponent bindingComponent, View root, ImageView ivAdd1, ImageView ivAdd2, ImageView ivModify1, ImageView ivModify2, LinearLayout llNoBook, StkEvent5Container llBack, StkRecycleView rvListHistoryRecord, TextView tvTitle) {
        // Passes 0 local fields, so no observable value can schedule a rebind of this binding.
        super((Object) bindingComponent, root, 0);
        this.ivAdd1 = ivAdd1;
        this.ivAdd2 = ivAdd2;
        this.ivModify1 = ivModify1;
        this.ivModify2 = ivModify2;
        this.llNoBook = llNoBook;
        this.llBack = llBack;
        this.rvListHistoryRecord = rvListHistoryRecord;
        this.tvTitle = tvTitle;
    }
}
