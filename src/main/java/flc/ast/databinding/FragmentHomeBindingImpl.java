/*
 * Builds the bookshelf tab's binding by looking up each view under the root by id, then tracks a
 * single pending-rebind flag. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports it. All three read or write
 * the flag under this object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of fragment_home: its views found by id; no variables, so a rebind only clears the flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public long dirtyFlags;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each findViewById takes its view type from the matching parameter, so the lookups must
        // stay in the base constructor's order. A missing id passes null, and a view of another
        // type fails with ClassCastException here.
        super(bindingComponent, root, root.findViewById(R.id.tvImport), root.findViewById(R.id.tvMyLike),
                root.findViewById(R.id.tvNowLooking), root.findViewById(R.id.tvNoLook),
                root.findViewById(R.id.tvNoClassify), root.findViewById(R.id.tvBookClassify),
                root.findViewById(R.id.rvClassify), root.findViewById(R.id.ivEmpty), root.findViewById(R.id.rvBook));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
        return false;
    }
}
