/*
 * Binds a dialog made of two ImageViews and a TextView, with one dirty bit and no variables or
 * observed fields. invalidateAll sets the bit and requests a rebind, and executeBindings only
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogBookDeleteStyleBindingImpl extends DialogBookDeleteStyleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 1 to 3, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298265, 1);
        sViewsWithIds.put(2131296866, 2);
        sViewsWithIds.put(2131296875, 3);
    }

    public long mDirtyFlags;

    public DialogBookDeleteStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, TextView text) {
        super(bindingComponent, root, firstImage, secondImage, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stays set until executeBindings runs.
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
        // Stores nothing and reports every variable id as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
