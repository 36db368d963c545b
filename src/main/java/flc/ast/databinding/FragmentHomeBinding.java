/*
 * Gives the bookshelf tab typed access to its views: six TextViews, a category StkRecycleView, an
 * empty-state ImageView and a book StkRecycleView. FragmentHomeBindingImpl finds these by id and
 * passes them here, and this constructor stores them and declares zero observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding of the bookshelf tab.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final TextView tvImport;
    public final TextView tvMyLike;
    public final TextView tvNowLooking;
    public final TextView tvNoLook;
    public final TextView tvNoClassify;
    public final TextView tvBookClassify;
    public final StkRecycleView rvClassify;
    public final ImageView ivEmpty;
    public final StkRecycleView rvBook;

    /**
     * The six TextViews in a row are matched by position only. FragmentHomeBindingImpl passes its
     * lookups in this same order.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, TextView tvImport, TextView tvMyLike,
            TextView tvNowLooking, TextView tvNoLook, TextView tvNoClassify, TextView tvBookClassify,
            StkRecycleView rvClassify, ImageView ivEmpty, StkRecycleView rvBook) {
        super((Object) bindingComponent, root, 0);
        this.tvImport = tvImport;
        this.tvMyLike = tvMyLike;
        this.tvNowLooking = tvNowLooking;
        this.tvNoLook = tvNoLook;
        this.tvNoClassify = tvNoClassify;
        this.tvBookClassify = tvBookClassify;
        this.rvClassify = rvClassify;
        this.ivEmpty = ivEmpty;
        this.rvBook = rvBook;
    }
}
