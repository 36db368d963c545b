package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding base of the idiom search screen: a keyword field (a), back (b) and search (c) icons,
 * the "hot" section (d) and the results section (e), the event containers (g, h), the results
 * list (i) and the "hot" grid (j).
 */
public abstract class ActivitySearchIdiomBinding extends ViewDataBinding {

    public final StkEditText a;
    public final ImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final StkEvent1Container g;
    public final StkEvent5Container h;
    public final StkRecycleView i;
    public final StkRecycleView j;

    public ActivitySearchIdiomBinding(DataBindingComponent _bindingComponent, View _root, StkEditText a, ImageView b, ImageView c, LinearLayout d, LinearLayout e, LinearLayout f, StkEvent1Container g, StkEvent5Container h, StkRecycleView i, StkRecycleView j) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
