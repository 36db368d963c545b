/*
 * Binds the classify dialog: two images, a RecyclerView and a title text, with one dirty bit and
 * no variables or observed fields. invalidateAll sets the bit and requests a rebind.
 * executeBindings only clears the bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DialogClassifyStyleBindingImpl extends DialogClassifyStyleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to slots 1 to 4, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296871, 1);
        sViewsWithIds.put(2131298307, 2);
        sViewsWithIds.put(2131296837, 3);
        sViewsWithIds.put(2131297987, 4);
    }

    public long mDirtyFlags;

    public DialogClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, RecyclerView recyclerView, TextView titleText) {
        super(bindingComponent, root, firstImage, secondImage, recyclerView, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Nothing is stored, and every variable id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
