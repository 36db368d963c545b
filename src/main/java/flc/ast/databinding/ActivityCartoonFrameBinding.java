/*
 * Abstract binding base that keeps final references to a FrameLayout, an included
 * IncludeTopBinding, a PhotoModelView, a RelativeLayout and a StkRecycleView, all handed in once
 * through the constructor. Subclasses decide how these views are found and track the dirty state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityCartoonFrameBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    
    public final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    
    public final IncludeTopBinding includeTop;
    @androidx.annotation.NonNull
    
    public final PhotoModelView photoModelView;
    @androidx.annotation.NonNull
    
    public final RelativeLayout relativeLayout;
    @androidx.annotation.NonNull
    
    public final StkRecycleView recycleView;

    public ActivityCartoonFrameBinding(DataBindingComponent _bindingComponent, View _root
        , FrameLayout frameLayout
        , IncludeTopBinding includeTop
        , PhotoModelView photoModelView
        , RelativeLayout relativeLayout
        , StkRecycleView recycleView
    ) {
        // One observed local field is reserved; the subclass uses local id 0 for the included
        // binding.
        super((Object) _bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.includeTop = includeTop;
        this.photoModelView = photoModelView;
        this.relativeLayout = relativeLayout;
        this.recycleView = recycleView;
    }
}
