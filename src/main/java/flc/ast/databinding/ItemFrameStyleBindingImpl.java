/*
 * Concrete frame-style item binding whose update cycle only toggles a dirty flag. invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. One static entry maps a single key to index 1.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class ItemFrameStyleBindingImpl extends ItemFrameStyleBinding {

    /**
     * Holds one pair, filled once at class load.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296931, 1);
    }

    /**
     * 0 means nothing is pending and 1 means invalidated. It is read and written only inside
     * synchronized blocks.
     */
    public long dirtyFlags;

    public ItemFrameStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView, RelativeLayout relativeLayout) {
        super(bindingComponent, root, imageView, relativeLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bound values exist, so the views are left as they are.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after the flag is set and the lock is released.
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
        // Always true, with the variable discarded.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No localFieldId is handled, so the result is false for every change.
            default:
                return false;
        }
    }
}
