/*
 * Exposes a rounded image view and a text view for a liked-book list item as final fields. No
 * observable local fields are declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.xiaofeidev.round.RoundImageView;

public abstract class ItemRvBookLikeStyleBinding extends ViewDataBinding {

  public final io.github.xiaofeidev.round.RoundImageView roundImageView;

  public final TextView textView;


  public ItemRvBookLikeStyleBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView roundImageView, TextView textView) {
    // The Object cast selects the parent's constructor that takes an Object. The 0 means there are
    // no fields for onFieldChange to watch.
    super((Object) _bindingComponent, _root, 0);
    this.roundImageView = roundImageView;
    this.textView = textView;
  }

}
