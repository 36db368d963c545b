/*
 * Concrete binding for the chat fragment's layout. With no variables or observables, invalidateAll
 * only marks a pending rebind, and executeBindings clears the mark. The views themselves are never
 * written here.
 */
package com.valtaza.bitai.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.bitai.lib.R;

/** It has no variables, so binding does nothing beyond clearing the flag. */
public class FragmentAiChatDialogBindingImpl extends FragmentAiChatDialogBinding {

    /**
     * The ids of the four views that have binding fields, each mapped to 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 0);
        sViewsWithIds.put(R.id.ivStop, 0);
        sViewsWithIds.put(R.id.et, 0);
        sViewsWithIds.put(R.id.btSend, 0);
    }

    /**
     * Pending-rebind flag; every read and write here happens inside synchronized (this).
     */
    public long mDirtyFlags;

    public FragmentAiChatDialogBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ImageView ivStop, EditText et, Button btSend) {
        super(bindingComponent, root, recyclerView, ivStop, et, btSend);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true until the next executeBindings resets this to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value, so callers never see a failure.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
