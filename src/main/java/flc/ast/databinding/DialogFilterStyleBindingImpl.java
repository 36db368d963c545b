/*
 * Binds a filter dialog made of an ImageView and an StkRecycleView, with one dirty bit and no
 * variables or observed fields. invalidateAll sets the bit and requests a rebind. executeBindings
 * only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class DialogFilterStyleBindingImpl extends DialogFilterStyleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 1 and 2, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296858, 1);
        sViewsWithIds.put(2131297989, 2);
    }

    public long mDirtyFlags;

    public DialogFilterStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image,
            StkRecycleView recyclerView) {
        super(bindingComponent, root, image, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it keeps hasPendingBindings true until
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
