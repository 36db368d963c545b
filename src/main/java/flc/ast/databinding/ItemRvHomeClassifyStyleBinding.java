/*
 * Holds the single styled text view of a home-screen category item as a final field. No observable
 * local fields are declared.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemRvHomeClassifyStyleBinding extends ViewDataBinding {

  public final stark.common.basic.view.StkTextView textView;


  public ItemRvHomeClassifyStyleBinding(DataBindingComponent _bindingComponent, View _root, StkTextView textView) {
    // The Object cast selects the parent constructor, and the 0 leaves onFieldChange with nothing
    // to watch.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

}
