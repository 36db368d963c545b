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
    public final ImageView a;
    public final TextView b;
    public final TextView c;

    public ItemRvBookClassifyStyleBinding(DataBindingComponent bindingComponent, View root, ImageView a, TextView b, TextView c) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
