/*
 * Abstract binding base that keeps final references to an included IncludeTopBinding and three
 * TextViews, all supplied once by the constructor, so a subclass only has to decide where those
 * views come from.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;
    @androidx.annotation.NonNull
    
    public final TextView titleView;
    @androidx.annotation.NonNull
    
    public final TextView subtitleView;
    @androidx.annotation.NonNull
    
    public final TextView contentView;

    public ActivityArticleDetailBinding(DataBindingComponent _bindingComponent, View _root
        , IncludeTopBinding includeTop
        , TextView titleView
        , TextView subtitleView
        , TextView contentView
    ) {
        // The count 1 reserves one observed local field in ViewDataBinding; the subclass uses
        // local id 0 of it for the included binding.
        super((Object) _bindingComponent, _root, 1);
        this.includeTop = includeTop;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentView = contentView;
    }
}
