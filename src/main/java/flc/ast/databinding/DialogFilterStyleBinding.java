/*
 * Gives a filter dialog typed access to its close icon and its StkRecycleView list. The
 * constructor stores both as passed, with zero observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogFilterStyleBinding extends ViewDataBinding {
    public final ImageView closeView;
    public final StkRecycleView recyclerView;

    public DialogFilterStyleBinding(DataBindingComponent bindingComponent, View root, ImageView closeView,
            StkRecycleView recyclerView) {
        // Passes 0 because no observable data is bound.
        super((Object) bindingComponent, root, 0);
        this.closeView = closeView;
        this.recyclerView = recyclerView;
    }
}
