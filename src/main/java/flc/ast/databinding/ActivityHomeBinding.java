package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the home screen: the page container and the bottom tab bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final FrameLayout flContainer;
    public final LinearLayout llTabs;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout flContainer, LinearLayout llTabs) {
        // Zero observed-field slots. The concrete class only tracks whether a rebind is pending.
        super((Object) _bindingComponent, _root, 0);
        this.flContainer = flContainer;
        this.llTabs = llTabs;
    }
}
