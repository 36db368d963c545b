/*
 * Gives the book edit sheet code typed access to its five TextViews. A subclass passes them in,
 * and the constructor keeps them unchanged; no local fields are observed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the book edit sheet: cancel and the four options.
 */
public abstract class DialogBookEditStyleBinding extends ViewDataBinding {

    public final TextView cancelView;
    public final TextView bookOptionView;
    public final TextView editView;
    public final TextView commonOptionView;
    public final TextView otherOptionView;

    /**
     * All five views are TextViews, so only parameter position decides which becomes cancelView,
     * bookOptionView, editView, commonOptionView or otherOptionView.
     */
    public DialogBookEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView cancelView, TextView bookOptionView, TextView editView, TextView commonOptionView, TextView otherOptionView) {
        super((Object) _bindingComponent, _root, 0);
        this.cancelView = cancelView;
        this.bookOptionView = bookOptionView;
        this.editView = editView;
        this.commonOptionView = commonOptionView;
        this.otherOptionView = otherOptionView;
    }
}
