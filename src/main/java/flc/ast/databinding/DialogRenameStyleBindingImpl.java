/*
 * Binding for a rename dialog that takes an edit field and two image views from the caller. Its
 * state is a dirty flag. invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

public class DialogRenameStyleBindingImpl extends DialogRenameStyleBinding {

    /**
     * Three keys mapped at class load to the indices 1 to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296511, 1);
        viewIdMap.put(2131296693, 2);
        viewIdMap.put(2131296700, 3);
    }

    /**
     * The edit field and the two image views go to the base in this order.
     */
    public DialogRenameStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText etName, ImageView ivCancel, ImageView ivConfirm) {
        super(bindingComponent, root, etName, ivCancel, ivConfirm);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is still pending.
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
        // The flag is written first and the lock released before the request.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable and returns true, storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag. No view is updated.
            dirtyFlags = 0;
        }
    }
}
