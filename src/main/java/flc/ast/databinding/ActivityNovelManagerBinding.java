package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;

/**
 * Binding base of the novel add/modify screen: a author, b title, c back, d cover, e save, f page
 * title.
 */
public abstract class ActivityNovelManagerBinding extends ViewDataBinding {

    public final StkEditText a;
    public final EditText b;
    public final ImageView c;
    public final RoundImageView d;
    public final ImageView e;
    public final TextView f;

    public ActivityNovelManagerBinding(DataBindingComponent _bindingComponent, View _root, StkEditText a, EditText b, ImageView c, RoundImageView d, ImageView e, TextView f) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
