/*
 * Abstract binding with no view fields of its own. It passes the binding component, root and local
 * field count straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectIdiomBinding extends ViewDataBinding {

    public ActivityCollectIdiomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The caller chooses the local field count, which is not fixed here.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
