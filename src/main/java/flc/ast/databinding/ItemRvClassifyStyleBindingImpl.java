/*
 * Category item binding that keeps only a dirty flag and has no static key table. invalidateAll
 * raises the flag and requests a rebind, and executeBindings lowers it without changing the text
 * view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ItemRvClassifyStyleBindingImpl extends ItemRvClassifyStyleBinding {

    /**
     * 0 means clean and 1 means invalidated. It is read and written only under this object's lock.
     */
    public long dirtyFlags;

    public ItemRvClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView textView) {
        // The text view is passed to the parent unchanged.
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requests the rebind only after the synchronized block ends.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed fields exist, so every change returns false.
            default:
                return false;
        }
    }
}
