/*
 * Holds four views of a novel row, one image and three text views, as final fields set once by the
 * constructor.
 */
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

    public final ImageView ivNovelCover;
    public final TextView tvNovelTime;
    public final TextView tvNovelAuthor;
    public final TextView tvNovelTitle;

    /**
     * Parameters follow the field order.
     */
    public ItemNovelStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivNovelCover, TextView tvNovelTime, TextView tvNovelAuthor, TextView tvNovelTitle) {
        // With 0 local fields the base class observes nothing, so no data change rebinds these
        // views by itself.
        super((Object) _bindingComponent, _root, 0);
        this.ivNovelCover = ivNovelCover;
        this.tvNovelTime = tvNovelTime;
        this.tvNovelAuthor = tvNovelAuthor;
        this.tvNovelTitle = tvNovelTitle;
    }
}
