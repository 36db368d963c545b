/*
 * Tailor item binding with a no-op update cycle. invalidateAll sets a dirty flag and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reads it. Three integer keys map
 * to indices 1 through 3 in a static table.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemPicTailorBindingImpl extends ItemPicTailorBinding {

    /**
     * Three pairs, filled in insertion order when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298280, 1);
        sViewsWithIds.put(2131297679, 2);
        sViewsWithIds.put(2131296909, 3);
    }

    /**
     * 0 means idle and 1 means pending. It is accessed under this object's monitor.
     */
    public long dirtyFlags;

    public ItemPicTailorBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; the flag reset is the whole effect.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Issued outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending rebind while the flag is nonzero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always reports success and drops the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // All localFieldId values fall through, so nothing is observed.
            default:
                return false;
        }
    }
}
