/*
 * Concrete binding with no view fields and no variables. It keeps only a dirty flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityCollectIdiomBindingImpl extends ActivityCollectIdiomBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Two keys mapped at class load to the indices 1 and 2.
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131297646, 2);
    }

    /**
     * Unlike the other bindings here, the local field count comes from the caller instead of being
     * fixed at 0.
     */
    public ActivityCollectIdiomBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Asks for a rebind only after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind does nothing but clear the flag.
            dirtyFlags = 0;
        }
    }
}
