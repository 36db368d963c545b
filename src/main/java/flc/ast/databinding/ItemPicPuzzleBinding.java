/*
 * Binding base for a puzzle item that adds no fields and forwards all three arguments unchanged.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPicPuzzleBinding extends ViewDataBinding {

  public ItemPicPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count comes from the caller instead of being fixed at 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

}
