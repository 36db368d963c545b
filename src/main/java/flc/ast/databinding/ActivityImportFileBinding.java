/*
 * Abstract binding that holds a list view and a title bar as public final fields, each set once in
 * the constructor. The 0 passed to the parent means no fields are observed, which fits the
 * subclass's onFieldChange always returning false.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public abstract class ActivityImportFileBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public ActivityImportFileBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, TitleBar titleBar) {
    super((Object) bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
