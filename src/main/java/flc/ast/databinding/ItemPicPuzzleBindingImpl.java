/*
 * Puzzle item binding with no variables. Its only state is a dirty flag that invalidateAll sets
 * before requesting a rebind and that executeBindings clears. A single static entry maps one key
 * to index 1. Field changes are never handled.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemPicPuzzleBindingImpl extends ItemPicPuzzleBinding {

    /**
     * One pair, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298116, 1);
    }

    /**
     * 0 means clean and 1 means invalidated. It is guarded by this object's lock.
     */
    public long dirtyFlags;

    public ItemPicPuzzleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Marks the binding clean without touching any view.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the synchronized block so the rebind request is made without the lock held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every localFieldId falls through to false.
            default:
                return false;
        }
    }
}
