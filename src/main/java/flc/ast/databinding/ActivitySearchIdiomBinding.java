/*
 * Binds the idiom search screen's views as final fields: the keyword field, the search and
 * introduce icons, three LinearLayouts, two event containers, and two StkRecycleViews for results
 * and hot idioms. The class only stores what the constructor is given and declares no observed
 * local fields.
 */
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
 * Binding base of the idiom search screen: a keyword field, back and search icons, the "hot"
 * section and the results section, the event containers, the results list and the "hot" grid.
 */
public abstract class ActivitySearchIdiomBinding extends ViewDataBinding {

    public final StkEditText etSearchIdiom;
    public final ImageView ivIntroduce;
    public final ImageView ivSearchIdiom;
    public final LinearLayout llHotIdiom;
    public final LinearLayout llSearchRet;
    public final LinearLayout f;
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final StkRecycleView rvSearchRet;
    public final StkRecycleView rvHotIdiom;

    /**
     * The ten views include repeated types (three LinearLayouts, two StkRecycleViews, two
     * ImageViews) and are matched purely by position. A subclass must therefore pass them in
     * exactly this order, or views land in the wrong fields without a compile error.
     */
    public ActivitySearchIdiomBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etSearchIdiom, ImageView ivIntroduce, ImageView ivSearchIdiom, LinearLayout llHotIdiom, LinearLayout llSearchRet, LinearLayout f, StkEvent1Container event1Container, StkEvent5Container event5Container, StkRecycleView rvSearchRet, StkRecycleView rvHotIdiom) {
        // Passes 0 as the observed local field count.
        super((Object) _bindingComponent, _root, 0);
        this.etSearchIdiom = etSearchIdiom;
        this.ivIntroduce = ivIntroduce;
        this.ivSearchIdiom = ivSearchIdiom;
        this.llHotIdiom = llHotIdiom;
        this.llSearchRet = llSearchRet;
        this.f = f;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvSearchRet = rvSearchRet;
        this.rvHotIdiom = rvHotIdiom;
    }
}
