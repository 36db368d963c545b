/*
 * Abstract binding for a screen holding a crop view, an included top-bar binding, a plain image
 * view and a zoomable touch image view, each kept as a public final field assigned in the
 * constructor. The 1 passed to the parent reserves one observed-field slot, which the subclass
 * uses as local field 0 for the included top-bar binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicNineGridBinding extends ViewDataBinding {
  public final CropImageView cropImageView;

  public final IncludeTopBinding includeTop;

  public final ImageView imageView;

  public final ImageViewTouch imageViewTouch;

  public ActivityPicNineGridBinding(DataBindingComponent bindingComponent, View root,
      CropImageView cropImageView, IncludeTopBinding includeTop, ImageView imageView,
      ImageViewTouch imageViewTouch) {
    super((Object) bindingComponent, root, 1);
    this.cropImageView = cropImageView;
    this.includeTop = includeTop;
    this.imageView = imageView;
    this.imageViewTouch = imageViewTouch;
  }
}
