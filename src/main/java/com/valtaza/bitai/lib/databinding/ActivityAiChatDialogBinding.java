/*
 * Abstract binding for the AI chat screen, holding its back icon, clear icon and main frame; the
 * generated subclass supplies the views and the base is told there are no observed fields.
 */
package com.valtaza.bitai.lib.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout ActivityAiChatDialog: the views its screen uses. */
public abstract class ActivityAiChatDialogBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so callers may keep these references.
     */
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final FrameLayout flMain;

    protected ActivityAiChatDialogBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView ivClear, FrameLayout flMain) {
        super(bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.flMain = flMain;
    }
}
