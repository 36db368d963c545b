/*
 * Holds references to a CropScanImgView, an included top-bar binding and two ImageViews for a
 * result screen. All of them are passed in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CropScanImgView;

public abstract class ActivityShootResultBinding extends ViewDataBinding {
    public final CropScanImgView cropScanView;
    public final IncludeTopBinding topInclude;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public ActivityShootResultBinding(DataBindingComponent bindingComponent, View root
        , CropScanImgView cropScanView
        , IncludeTopBinding topInclude
        , ImageView firstImage
        , ImageView secondImage
        ) {
        // A local field count of 1 reserves field 0 for the included top bar, whose change notices
        // then reach onFieldChange in a subclass.
        super((Object) bindingComponent, root, 1);
        this.cropScanView = cropScanView;
        this.topInclude = topInclude;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
