/*
 * Holds references to two ImageViews, a RecyclerView and a title TextView for a dialog layout. All
 * of them are passed in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogClassifyStyleBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public DialogClassifyStyleBinding(DataBindingComponent bindingComponent, View root
        , ImageView firstImage
        , ImageView secondImage
        , RecyclerView recyclerView
        , TextView titleText
        ) {
        // A local field count of 0 means this layout observes no fields, so no change notice is
        // routed to onFieldChange.
        super((Object) bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
