/*
 * Abstract binding base holding one final reference, the included IncludeTopBinding, and declaring
 * one observed local field to ViewDataBinding for it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCalculatorBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;

    public ActivityCalculatorBinding(DataBindingComponent _bindingComponent, View _root
        , IncludeTopBinding includeTop
    ) {
        super((Object) _bindingComponent, _root, 1);
        this.includeTop = includeTop;
    }
}
