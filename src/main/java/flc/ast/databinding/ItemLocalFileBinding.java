/*
 * Exposes the three text views of a local-file list item as final fields. The parent is told there
 * are no observable local fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLocalFileBinding extends ViewDataBinding {

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;


  public ItemLocalFileBinding(DataBindingComponent _bindingComponent, View _root, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    // Casting to Object selects the parent's (Object, View, int) constructor. The 0 means
    // onFieldChange has no fields to watch.
    super((Object) _bindingComponent, _root, 0);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

}
