/*
 * Keeps one image and two text views of a category row as final fields assigned once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row of a category: cover, name, number of books.
 */
public abstract class ItemRvBookClassifyStyleBinding extends ViewDataBinding {
    public final ImageView ivClassifyCover;
    public final TextView tvClassifyItemName;
    public final TextView tvClassifyCount;

    public ItemRvBookClassifyStyleBinding(DataBindingComponent bindingComponent, View root, ImageView ivClassifyCover, TextView tvClassifyItemName, TextView tvClassifyCount) {
        // Zero local fields: nothing is observed, so the row's views change only by direct calls
        // on them.
        super((Object) bindingComponent, root, 0);
        this.ivClassifyCover = ivClassifyCover;
        this.tvClassifyItemName = tvClassifyItemName;
        this.tvClassifyCount = tvClassifyCount;
    }
}
