/*
 * Exposes the cartoon tab's four entry images, its take-photo image and its container layout as
 * final fields for fragment code. The constructor keeps each argument as given and observes no
 * local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_cartoon: the four cartoon entries, the take-photo entry and the ad container. */
public abstract class FragmentCartoonBinding extends ViewDataBinding {
    public final ImageView ivCartoon1;
    public final ImageView ivCartoon2;
    public final ImageView ivCartoon3;
    public final ImageView ivCartoon4;
    public final ImageView flTakePhoto;
    public final RelativeLayout container;

    /**
     * The five ImageViews in a row are matched by position only, so ivCartoon1 through ivCartoon4
     * and flTakePhoto take whatever order the caller uses.
     */
    public FragmentCartoonBinding(DataBindingComponent bindingComponent, View root, ImageView ivCartoon1,
            ImageView ivCartoon2, ImageView ivCartoon3, ImageView ivCartoon4, ImageView flTakePhoto,
            RelativeLayout container) {
        super((Object) bindingComponent, root, 0);
        this.ivCartoon1 = ivCartoon1;
        this.ivCartoon2 = ivCartoon2;
        this.ivCartoon3 = ivCartoon3;
        this.ivCartoon4 = ivCartoon4;
        this.flTakePhoto = flTakePhoto;
        this.container = container;
    }
}
