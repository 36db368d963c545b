/*
 * Abstract binding for a layout with one image view. It keeps that view in a final field and
 * passes the root to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseIdiomSubPageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public ActivityBaseIdiomSubPageBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView) {
        // The local field count of 0 means this binding watches no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }
}
