/*
 * Keeps direct references to nine views of the tool page: four images, a relative layout and four
 * text views, set once by the constructor and never changed.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the tool tab: the calculator, encrypt, word and arrays entries, the history
 * view and the switch.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    public final ImageView ivArrays;
    public final ImageView ivCalculator;
    public final ImageView ivEncrypt;
    public final ImageView ivHistory;
    public final RelativeLayout rlSwitch;
    public final TextView tvHHis;
    public final TextView tvToolCalTitle;
    public final TextView tvToolEncryptTitle;
    public final TextView tvToolWordTitle;

    /**
     * A null view argument is kept as is; the fields hold whatever the caller passes.
     */
    public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivArrays, ImageView ivCalculator,
            ImageView ivEncrypt, ImageView ivHistory, RelativeLayout rlSwitch, TextView tvHHis, TextView tvToolCalTitle,
            TextView tvToolEncryptTitle, TextView tvToolWordTitle) {
        // Passes 0 local fields to the base class, so the binding observes no data and every view
        // is reached only by reference.
        super((Object) _bindingComponent, _root, 0);
        this.ivArrays = ivArrays;
        this.ivCalculator = ivCalculator;
        this.ivEncrypt = ivEncrypt;
        this.ivHistory = ivHistory;
        this.rlSwitch = rlSwitch;
        this.tvHHis = tvHHis;
        this.tvToolCalTitle = tvToolCalTitle;
        this.tvToolEncryptTitle = tvToolEncryptTitle;
        this.tvToolWordTitle = tvToolWordTitle;
    }
}
