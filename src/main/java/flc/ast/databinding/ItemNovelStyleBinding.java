package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a novel row: a cover, b time, c author, d title.
 */
public abstract class ItemNovelStyleBinding extends ViewDataBinding {

    public final ImageView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;

    public ItemNovelStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, TextView b, TextView c, TextView d) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
