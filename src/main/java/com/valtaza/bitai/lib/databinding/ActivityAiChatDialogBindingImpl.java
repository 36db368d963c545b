/*
 * Concrete binding for the AI chat screen. The layout declares no variables and no observables, so
 * every rebind request only sets a dirty flag, and executeBindings clears it without touching any
 * view.
 */
package com.valtaza.bitai.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.bitai.lib.R;

/** It has no variables, so binding does nothing beyond clearing the flag. */
public class ActivityAiChatDialogBindingImpl extends ActivityAiChatDialogBinding {

    /**
     * The layout ids that have binding fields, each mapped to 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 0);
        sViewsWithIds.put(R.id.ivClear, 0);
        sViewsWithIds.put(R.id.fl_main, 0);
    }

    /**
     * Nonzero means a rebind is pending; every access here holds this object's monitor.
     */
    public long mDirtyFlags;

    public ActivityAiChatDialogBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView ivClear, FrameLayout flMain) {
        super(bindingComponent, root, ivBack, ivClear, flMain);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, so hasPendingBindings reports true until
            // executeBindings clears it.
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
        // Returns true for any id and ignores the value, so setting any variable succeeds without
        // effect.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
