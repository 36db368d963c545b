/*
 * Lets dialog code reach the delete confirmation layout's cancel and confirm icons and its hint
 * text. The constructor stores them as passed, with no observed local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the delete dialog: cancel, confirm and the hint text.
 */
public abstract class DialogBookDeleteStyleBinding extends ViewDataBinding {

    public final ImageView cancelView;
    public final ImageView confirmView;
    public final TextView hintText;

    /**
     * cancelView and confirmView share a type, so their order here is the only thing that
     * separates them.
     */
    public DialogBookDeleteStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView cancelView, ImageView confirmView, TextView hintText) {
        super((Object) _bindingComponent, _root, 0);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.hintText = hintText;
    }
}
