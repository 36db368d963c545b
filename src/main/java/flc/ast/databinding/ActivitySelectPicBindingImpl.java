/*
 * Concrete picture selection binding. invalidateAll sets its own flag, invalidates the include,
 * then schedules a rebind. hasPendingBindings is true if either this binding or the include still
 * owes a pass. executeBindings clears its own flag and then runs the include's pending bindings.
 * It stores no variables and reacts to no field changes.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/** Binding of activity_select_pic: the included top bar is rebound with this one. */
public class ActivitySelectPicBindingImpl extends ActivitySelectPicBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the view that holds the include, 1 is the include_top binding
        // registered on the next line, and 2 is the view with id rvSelectPic.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_top"}, new int[] {1}, new int[] {R.layout.include_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSelectPic, 2);
    }

    public long mDirtyFlags;

    public ActivitySelectPicBindingImpl(DataBindingComponent bindingComponent, View root,
            IncludeTopBinding includeTop, RecyclerView recyclerView) {
        super(bindingComponent, root, includeTop, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Read after releasing this binding's lock, so the include's check never runs while this
        // monitor is held.
        return includeTop.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings, so one pass here refreshes both
        // bindings.
        executeBindingsOn(includeTop);
    }
}
