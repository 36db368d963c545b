/*
 * Sticker item binding that stores no variables and watches no fields. A dirty flag is set by
 * invalidateAll, which then requests a rebind, and is cleared by executeBindings. The static table
 * holds one key mapped to index 1.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemPicStickerBindingImpl extends ItemPicStickerBinding {

    /**
     * A single pair inserted when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296908, 1);
    }

    /**
     * Holds 0 or 1 and is only touched inside synchronized blocks.
     */
    public long dirtyFlags;

    public ItemPicStickerBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The local field count is forwarded as given by the caller.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A rebind here consists only of resetting the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called once the flag is 1 and the lock has been released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable is reported as set but is not kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No field change is handled.
            default:
                return false;
        }
    }
}
