/*
 * Abstract binding for a cropping screen holding a crop view, an included top-bar binding, a
 * zoomable touch image view and a list view as public final fields set once in the constructor.
 * The 1 passed to the parent reserves one observed-field slot, which the subclass uses for the
 * included top-bar binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicTailorBinding extends ViewDataBinding {
  public final CropImageView cropImageView;

  public final IncludeTopBinding includeTop;

  public final ImageViewTouch imageViewTouch;

  public final RecyclerView recyclerView;

  public ActivityPicTailorBinding(DataBindingComponent bindingComponent, View root,
      CropImageView cropImageView, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
      RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 1);
    this.cropImageView = cropImageView;
    this.includeTop = includeTop;
    this.imageViewTouch = imageViewTouch;
    this.recyclerView = recyclerView;
  }
}
