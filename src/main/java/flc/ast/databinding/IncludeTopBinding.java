/*
 * Exposes three views of the top bar as final fields filled once by the constructor; it observes
 * no data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the shared top bar: back button, title and right button.
 */
public abstract class IncludeTopBinding extends ViewDataBinding {

    public final ImageView ivTitleBack;
    public final ImageView ivTitleRight;
    public final TextView tvTitle;

    public IncludeTopBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivTitleBack, ImageView ivTitleRight, TextView tvTitle) {
        // Zero local fields means no observable is watched, so only code that holds these views
        // changes them.
        super((Object) _bindingComponent, _root, 0);
        this.ivTitleBack = ivTitleBack;
        this.ivTitleRight = ivTitleRight;
        this.tvTitle = tvTitle;
    }
}
