/*
 * Abstract binding for the chat fragment, holding its message list, stop icon, input box and send
 * button; the subclass passes the views in, and the base is told there are no observed fields.
 */
package com.valtaza.bitai.lib.databinding;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout FragmentAiChatDialog: the views its screen uses. */
public abstract class FragmentAiChatDialogBinding extends ViewDataBinding {
    /**
     * These views are final and set once by the constructor.
     */
    public final RecyclerView recyclerView;
    public final ImageView ivStop;
    public final EditText et;
    public final Button btSend;

    protected FragmentAiChatDialogBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ImageView ivStop, EditText et, Button btSend) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.ivStop = ivStop;
        this.et = et;
        this.btSend = btSend;
    }
}
