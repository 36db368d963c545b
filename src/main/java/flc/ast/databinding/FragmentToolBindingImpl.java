/*
 * Holds the root view and nine child views for a tool screen and adds a no-op binding cycle on
 * top. invalidateAll sets a dirty flag and requests a rebind, and executeBindings only resets that
 * flag. The static table pairs eleven integer keys with the indices 1 through 11. No variables are
 * stored and no field changes are handled.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    /**
     * Built once per class load. Its eleven entries are fixed and do not change at runtime.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296653, 1);
        sViewsWithIds.put(2131298287, 2);
        sViewsWithIds.put(2131298276, 3);
        sViewsWithIds.put(2131298298, 4);
        sViewsWithIds.put(2131298250, 5);
        sViewsWithIds.put(2131296885, 6);
        sViewsWithIds.put(2131296409, 7);
        sViewsWithIds.put(2131296884, 8);
        sViewsWithIds.put(2131296873, 9);
        sViewsWithIds.put(2131296865, 10);
        sViewsWithIds.put(2131297956, 11);
    }

    /**
     * Either 0, meaning nothing is pending, or 1, set by invalidateAll. It is guarded by this
     * object's monitor.
     */
    public long dirtyFlags;

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivArrays, ImageView ivCalculator, ImageView ivEncrypt, ImageView ivHistory, RelativeLayout rlSwitch, TextView tvHHis, TextView tvToolCalTitle, TextView tvToolEncryptTitle, TextView tvToolWordTitle) {
        // The views go to the parent constructor in the order they are received. The four
        // ImageViews share one type and the four TextViews share another, so swapping two of them
        // would still compile but give the wrong view.
        super(bindingComponent, root, ivArrays, ivCalculator, ivEncrypt, ivHistory, rlSwitch, tvHHis, tvToolCalTitle, tvToolEncryptTitle, tvToolWordTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag only; no view is changed during this rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is already 1, so a check from another thread
        // sees the pending state.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from inside the lock; the flag is never read without it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Every localFieldId reaches this default, so no observed field triggers a rebind.
                return false;
        }
    }
}
