/*
 * Gives the picture selection screen typed access to its included top bar binding and its
 * RecyclerView. The constructor stores both as passed.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of activity_select_pic: the top bar and the list of the phone's pictures. */
public abstract class ActivitySelectPicBinding extends ViewDataBinding {
    public final IncludeTopBinding includeTop;
    public final RecyclerView recyclerView;

    public ActivitySelectPicBinding(DataBindingComponent bindingComponent, View root, IncludeTopBinding includeTop,
            RecyclerView recyclerView) {
        // Passes 1 as the local field count, where the bindings in this package without an
        // included binding pass 0.
        super((Object) bindingComponent, root, 1);
        this.includeTop = includeTop;
        this.recyclerView = recyclerView;
    }
}
