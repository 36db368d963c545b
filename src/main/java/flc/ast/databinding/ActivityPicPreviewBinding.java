/*
 * Abstract binding holding an included top-bar binding and two image views as public final fields
 * assigned once in the constructor. The 1 given to the parent leaves room for one observed field,
 * which the subclass uses for the include.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
  public final IncludeTopBinding includeTop;

  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public ActivityPicPreviewBinding(DataBindingComponent bindingComponent, View root,
      IncludeTopBinding includeTop, ImageView imageViewFirst, ImageView imageViewSecond) {
    super((Object) bindingComponent, root, 1);
    this.includeTop = includeTop;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
  }
}
