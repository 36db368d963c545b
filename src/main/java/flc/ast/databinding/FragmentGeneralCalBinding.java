/*
 * Declares a binding base with no view fields that passes the component, root and observed-field
 * count straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGeneralCalBinding extends ViewDataBinding {
    public FragmentGeneralCalBinding(Object bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }
}
