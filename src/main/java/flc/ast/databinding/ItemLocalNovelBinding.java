/*
 * Keeps the three text views of a row as final fields set once in the constructor, with no
 * observed data.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row of the list of the phone's book files: path, name, size.
 */
public abstract class ItemLocalNovelBinding extends ViewDataBinding {
    public final TextView tvNovelPath;
    public final TextView tvNovelName;
    public final TextView tvNovelSize;

    public ItemLocalNovelBinding(DataBindingComponent bindingComponent, View root, TextView tvNovelPath, TextView tvNovelName, TextView tvNovelSize) {
        // Zero local fields: nothing is observed, so these views change only through direct calls
        // on the fields.
        super((Object) bindingComponent, root, 0);
        this.tvNovelPath = tvNovelPath;
        this.tvNovelName = tvNovelName;
        this.tvNovelSize = tvNovelSize;
    }
}
