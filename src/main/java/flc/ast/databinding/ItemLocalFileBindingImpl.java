/*
 * Concrete local-file item binding that forwards its three text views to the parent and keeps only
 * a dirty flag. invalidateAll raises the flag and requests a rebind, and executeBindings lowers it
 * without writing any text. The static table maps four keys to indices 1 through 4.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemLocalFileBindingImpl extends ItemLocalFileBinding {

    /**
     * Four fixed pairs, inserted once in the static block.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297688, 1);
        sViewsWithIds.put(2131298372, 2);
        sViewsWithIds.put(2131298397, 3);
        sViewsWithIds.put(2131298367, 4);
    }

    /**
     * The only values written are 0 (clean) and 1 (invalidated). Access is guarded by this
     * object's monitor.
     */
    public long dirtyFlags;

    public ItemLocalFileBindingImpl(DataBindingComponent bindingComponent, View root, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        // The three text views are passed through in the same order they arrive.
        super(bindingComponent, root, firstTextView, secondTextView, thirdTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No text is set on the views here; the method only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requests the rebind only after the flag update is complete and the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so that the read matches the latest write from invalidateAll
            // or executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable as set, even though none is kept.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields, every change falls through and returns false.
            default:
                return false;
        }
    }
}
