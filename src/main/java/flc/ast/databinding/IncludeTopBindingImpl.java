/*
 * Binds a top bar made of a back icon, a second icon and a title, passing them to the parent as
 * they are. The dirty flag moves from 0 to 1 in invalidateAll, which then requests a rebind, and
 * back to 0 in executeBindings, which performs no view updates. The static table holds three
 * key-to-index pairs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class IncludeTopBindingImpl extends IncludeTopBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The indices run 1, 2, 3 in insertion order. There is one entry per key.
        sViewsWithIds.put(2131296858, 1);
        sViewsWithIds.put(2131298307, 2);
        sViewsWithIds.put(2131296875, 3);
    }

    /**
     * 0 is idle and 1 is pending. The field is accessed only under this object's lock.
     */
    public long dirtyFlags;

    public IncludeTopBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView ivIcon, TextView tvTitle) {
        // The arguments are passed through unchanged, in order: back icon, icon, title.
        super(bindingComponent, root, ivBack, ivIcon, tvTitle);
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
        // Scheduled after releasing the lock, once the flag has been raised.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested but not yet executed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field changes are never handled here.
            default:
                return false;
        }
    }
}
