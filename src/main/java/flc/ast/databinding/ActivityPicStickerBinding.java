/*
 * Abstract binding for a sticker screen that holds a root relative layout, an included top-bar
 * binding, a zoomable touch image view, a list view and a sticker view. Each is kept as a public
 * final field assigned in the constructor. The 1 passed to the parent reserves one observed-field
 * slot, which the subclass uses for the included binding at local field 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicStickerBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final IncludeTopBinding includeTop;

  public final ImageViewTouch imageViewTouch;

  public final RecyclerView recyclerView;

  public final StickerView stickerView;

  public ActivityPicStickerBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout rootLayout, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
      RecyclerView recyclerView, StickerView stickerView) {
    super((Object) bindingComponent, root, 1);
    this.rootLayout = rootLayout;
    this.includeTop = includeTop;
    this.imageViewTouch = imageViewTouch;
    this.recyclerView = recyclerView;
    this.stickerView = stickerView;
  }
}
