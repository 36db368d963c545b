/*
 * Abstract binding base that keeps final references to an included IncludeTopBinding and two
 * ImageViews, all supplied once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCodeResultBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;
    @androidx.annotation.NonNull
    
    public final ImageView firstImageView;
    @androidx.annotation.NonNull
    
    public final ImageView secondImageView;

    public ActivityCodeResultBinding(DataBindingComponent _bindingComponent, View _root
        , IncludeTopBinding includeTop
        , ImageView firstImageView
        , ImageView secondImageView
    ) {
        // The count 1 reserves the one observed local field the subclass uses for the included
        // binding.
        super((Object) _bindingComponent, _root, 1);
        this.includeTop = includeTop;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }
}
