/*
 * Finds the three row views by id and hands them to the base class; invalidateAll sets a flag,
 * hasPendingBindings reads it and executeBindings clears it, all under this object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of item_rv_book_classify_style: its views found by id; no variables, so a rebind only clears the flag.
 */
public class ItemRvBookClassifyStyleBindingImpl extends ItemRvBookClassifyStyleBinding {

    public long dirtyFlags;

    public ItemRvBookClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A missing id makes findViewById return null, and that null is stored in the field.
        super(bindingComponent, root, root.findViewById(R.id.ivClassifyCover), root.findViewById(R.id.tvClassifyItemName), root.findViewById(R.id.tvClassifyCount));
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever calls for a rebind.
        return false;
    }
}
