/*
 * Holds references to an included top-bar binding, an ImageView, a RelativeLayout and two
 * StkRecycleViews for a screen layout. All of them are passed in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityUnclassifiedBinding extends ViewDataBinding {
    public final IncludeTopBinding topInclude;
    public final ImageView imageView;
    public final RelativeLayout relativeLayout;
    public final StkRecycleView recyclerView;
    public final StkRecycleView secondRecyclerView;
    public ActivityUnclassifiedBinding(DataBindingComponent bindingComponent, View root
        , IncludeTopBinding topInclude
        , ImageView imageView
        , RelativeLayout relativeLayout
        , StkRecycleView recyclerView
        , StkRecycleView secondRecyclerView
        ) {
        // A local field count of 1 reserves observed field 0 for the top-bar binding, so its
        // change notices reach onFieldChange in a subclass. The other views are plain references.
        super((Object) bindingComponent, root, 1);
        this.topInclude = topInclude;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
