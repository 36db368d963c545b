/*
 * Holds the single styled text view of a category item as a final field, with no observable local
 * fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemRvClassifyStyleBinding extends ViewDataBinding {

  public final stark.common.basic.view.StkTextView textView;


  public ItemRvClassifyStyleBinding(DataBindingComponent _bindingComponent, View _root, StkTextView textView) {
    // The cast picks the Object-taking parent constructor, and the 0 means no fields are watched.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

}
