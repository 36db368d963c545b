package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a cell of the four-column idiom grid: the word.
 */
public abstract class ItemRvIdiomThreeStyleBinding extends ViewDataBinding {

    public final TextView tvIdiomWord;

    /**
     * The one view is kept as given, with no null check.
     */
    public ItemRvIdiomThreeStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvIdiomWord) {
        // The 0 is the number of observable fields watched.
        super((Object) _bindingComponent, _root, 0);
        this.tvIdiomWord = tvIdiomWord;
    }
}
