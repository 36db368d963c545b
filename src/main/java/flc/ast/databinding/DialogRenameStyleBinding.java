/*
 * Holds the rename dialog's name field and its cancel and confirm icons for dialog code. The
 * constructor stores them as given and registers no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

/**
 * Binding base of the rename dialog: the name field, cancel and confirm.
 */
public abstract class DialogRenameStyleBinding extends ViewDataBinding {

    public final StkEditText etName;
    public final ImageView ivCancel;
    public final ImageView ivConfirm;

    /**
     * The two ImageViews are told apart only by their position in this list.
     */
    public DialogRenameStyleBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etName, ImageView ivCancel, ImageView ivConfirm) {
        super((Object) _bindingComponent, _root, 0);
        this.etName = etName;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
    }
}
