/*
 * Exposes a frame-style item's image view and its container layout as final fields, for code that
 * inflates this layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFrameStyleBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final RelativeLayout relativeLayout;


  public ItemFrameStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView imageView, RelativeLayout relativeLayout) {
    // The cast picks the ViewDataBinding constructor that takes an Object, and the 0 declares that
    // no observable local fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
  }

}
