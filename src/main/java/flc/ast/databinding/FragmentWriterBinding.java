/*
 * Holds six views of the writer page as final fields: two event containers, an add image, two
 * linear layouts and a recycler view, all assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding base of the writer tab: the novel list, its empty view, the two add buttons and the
 * event containers.
 */
public abstract class FragmentWriterBinding extends ViewDataBinding {

    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView ivAdd;
    public final LinearLayout llAddNovel;
    public final LinearLayout llEmpty;
    public final StkRecycleView rvNovel;

    /**
     * The parameter order is the order a subclass must follow when it passes its views.
     */
    public FragmentWriterBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivAdd, LinearLayout llAddNovel, LinearLayout llEmpty, StkRecycleView rvNovel) {
        // The 0 tells the base class to track no observable fields, so no data change can trigger
        // a rebind of these views.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAdd = ivAdd;
        this.llAddNovel = llAddNovel;
        this.llEmpty = llEmpty;
        this.rvNovel = rvNovel;
    }
}
