/*
 * Holds the collected idioms page's views: an empty-state text, an event container, back and edit
 * icons, and the collection list. FragmentIdiomCollectBindingImpl supplies them from its mapped
 * bindings array, and this constructor stores them unchanged, with no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of the collected idioms page: back and edit icons, the grid and its empty view.
 */
public abstract class FragmentIdiomCollectBinding extends ViewDataBinding {

    public final TextView emptyView;
    public final StkEvent5Container event5Container;
    public final ImageView ivBack;
    public final ImageView ivEdit;
    public final StkRecycleView rvCollect;

    /**
     * ivBack and ivEdit share a type and are matched by position.
     */
    public FragmentIdiomCollectBinding(DataBindingComponent _bindingComponent, View _root, TextView emptyView, StkEvent5Container event5Container, ImageView ivBack, ImageView ivEdit, StkRecycleView rvCollect) {
        super((Object) _bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.rvCollect = rvCollect;
    }
}
