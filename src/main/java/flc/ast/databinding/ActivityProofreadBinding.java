/*
 * Abstract binding for a proofreading screen that holds an included top-bar binding, two image
 * views, a root relative layout and a custom edit text. Each is a public final field assigned once
 * in the constructor. The 1 passed to the parent reserves a single observed-field slot for data
 * binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class ActivityProofreadBinding extends ViewDataBinding {
  public final IncludeTopBinding includeTop;

  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public final RelativeLayout rootLayout;

  public final StkEditText editText;

  public ActivityProofreadBinding(DataBindingComponent bindingComponent, View root,
      IncludeTopBinding includeTop, ImageView imageViewFirst, ImageView imageViewSecond,
      RelativeLayout rootLayout, StkEditText editText) {
    super((Object) bindingComponent, root, 1);
    this.includeTop = includeTop;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.rootLayout = rootLayout;
    this.editText = editText;
  }
}
