/*
 * Home category item binding with no static key table and no bound variables. invalidateAll sets a
 * dirty flag and requests a rebind, and executeBindings resets the flag while leaving the text
 * view alone.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ItemRvHomeClassifyStyleBindingImpl extends ItemRvHomeClassifyStyleBinding {

    /**
     * Holds 0 when idle and 1 when invalidated. It is guarded by this object's monitor.
     */
    public long dirtyFlags;

    public ItemRvHomeClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView textView) {
        // Forwards the text view unchanged to the parent.
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No text is written to the view; only the flag is reset.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, once the flag reads 1.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true only while the flag is nonzero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable is reported as set and then dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every localFieldId falls through, so the change is reported as not handled.
            default:
                return false;
        }
    }
}
