package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row of the list of the phone's book files: path, name, size.
 */
public abstract class ItemLocalNovelBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;

    public ItemLocalNovelBinding(DataBindingComponent bindingComponent, View root, TextView a, TextView b, TextView c) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
