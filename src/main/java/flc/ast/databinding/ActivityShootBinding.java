/*
 * Holds direct references to a CameraView and three ImageViews of a screen layout, all passed in
 * through the constructor. A subclass finds these views in the inflated tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityShootBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public ActivityShootBinding(DataBindingComponent bindingComponent, View root
        , CameraView cameraView
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        ) {
        // A local field count of 0 means this layout observes no fields, so no change notice is
        // ever routed to onFieldChange.
        super((Object) bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
