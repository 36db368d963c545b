/*
 * Binds a dialog of five TextViews, with one dirty bit and no variables, included layouts or
 * observed fields. invalidateAll sets the bit and requests a rebind. executeBindings only clears
 * the bit again.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogBookEditStyleBindingImpl extends DialogBookEditStyleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five view ids to slots 1 to 5, with slot 0 left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298254, 1);
        sViewsWithIds.put(2131298259, 2);
        sViewsWithIds.put(2131298295, 3);
        sViewsWithIds.put(2131298290, 4);
        sViewsWithIds.put(2131298232, 5);
    }

    public long mDirtyFlags;

    public DialogBookEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText, fifthText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag bit keeps hasPendingBindings true until executeBindings resets
                // it.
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
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, because none of the five TextViews takes a
            // bound value.
            mDirtyFlags = 0;
        }
    }
}
