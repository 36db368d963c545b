/*
 * Holds references to an EditText, two ImageViews and a RecyclerView for a dialog layout. All of
 * them are passed in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogCreateArticleBinding extends ViewDataBinding {
    public final EditText editText;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RecyclerView recyclerView;
    public DialogCreateArticleBinding(DataBindingComponent bindingComponent, View root
        , EditText editText
        , ImageView firstImage
        , ImageView secondImage
        , RecyclerView recyclerView
        ) {
        // A local field count of 0 means the layout observes no fields, so onFieldChange never
        // receives a change to route.
        super((Object) bindingComponent, root, 0);
        this.editText = editText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
    }
}
