/*
 * Abstract binding for a rounding screen holding a root relative layout, an included top-bar
 * binding, a zoomable touch image view and a seek bar, each as a public final field assigned once
 * in the constructor. The 1 handed to the parent reserves one observed-field slot, which the
 * subclass uses for the include.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPicRoundBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final IncludeTopBinding includeTop;

  public final ImageViewTouch imageViewTouch;

  public final SeekBar seekBar;

  public ActivityPicRoundBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout rootLayout, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
      SeekBar seekBar) {
    super((Object) bindingComponent, root, 1);
    this.rootLayout = rootLayout;
    this.includeTop = includeTop;
    this.imageViewTouch = imageViewTouch;
    this.seekBar = seekBar;
  }
}
