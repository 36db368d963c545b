/*
 * Abstract binding for a layout holding a StkRecycleView and a TextView. It stores both in final
 * fields and passes the root to ViewDataBinding with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogClassifyListStyleBinding extends ViewDataBinding {

    public final StkRecycleView recycleView;
    public final TextView textView;

    public DialogClassifyListStyleBinding(DataBindingComponent _bindingComponent, View _root, StkRecycleView recycleView, TextView textView) {
        // A field count of 0 means no observable fields are registered for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.recycleView = recycleView;
        this.textView = textView;
    }
}
