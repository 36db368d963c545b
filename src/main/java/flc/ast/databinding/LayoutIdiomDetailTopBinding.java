package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the upper part of the idiom detail: pinyin and word.
 */
public abstract class LayoutIdiomDetailTopBinding extends ViewDataBinding {

    public final TextView tvPinyin;
    public final TextView tvWord;

    /**
     * The parameter order is pinyin, then word. Callers must pass the views in this order.
     */
    public LayoutIdiomDetailTopBinding(DataBindingComponent _bindingComponent, View _root, TextView tvPinyin, TextView tvWord) {
        // The 0 is the number of observable fields watched.
        super((Object) _bindingComponent, _root, 0);
        this.tvPinyin = tvPinyin;
        this.tvWord = tvWord;
    }
}
