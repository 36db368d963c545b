/*
 * Binding base for a tailor item that forwards its arguments unchanged and declares no view
 * fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPicTailorBinding extends ViewDataBinding {

  public ItemPicTailorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The caller decides the local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

}
