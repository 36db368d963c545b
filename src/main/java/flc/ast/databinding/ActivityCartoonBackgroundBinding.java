/*
 * Holds the views of the background screen and the nested binding of its included top bar.
 * contentLayout holds the background and photo image views, and the seek bar and list sit beside
 * it. The generated subclass passes all of them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of activity_cartoon_background: the photo over the background inside the content layout
 * (the part that is saved), the margin seek bar, the background list and the ad container.
 */
public abstract class ActivityCartoonBackgroundBinding extends ViewDataBinding {
    public final FrameLayout contentLayout;
    /**
     * A nested binding rather than a view. When an Impl constructor takes it, DataBinderMapperImpl
     * turns IncludeTopBinding into IncludeTop and then include_top, and binds the include found by
     * that name.
     */
    public final IncludeTopBinding includeTop;
    public final ImageView backgroundImageView;
    public final ImageView photoImageView;
    public final RelativeLayout container;
    public final StkRecycleView recycleView;
    public final SeekBar seekBar;

    public ActivityCartoonBackgroundBinding(DataBindingComponent bindingComponent, View root, FrameLayout contentLayout,
            IncludeTopBinding includeTop, ImageView backgroundImageView, ImageView photoImageView,
            RelativeLayout container, StkRecycleView recycleView, SeekBar seekBar) {
        // Reserves one observed local field, where the book editor's binding reserves none.
        super((Object) bindingComponent, root, 1);
        this.contentLayout = contentLayout;
        this.includeTop = includeTop;
        this.backgroundImageView = backgroundImageView;
        this.photoImageView = photoImageView;
        this.container = container;
        this.recycleView = recycleView;
        this.seekBar = seekBar;
    }
}
