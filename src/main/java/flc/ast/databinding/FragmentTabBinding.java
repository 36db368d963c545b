/*
 * Holds a refresh layout, an event container and three recycler views of one page layout as final
 * public fields, so callers reach them without lookups; it keeps no variables or observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of a tab page of the idiom tab: the refresh layout around the three idiom grids (2, 3 and 4 columns).
 */
public abstract class FragmentTabBinding extends ViewDataBinding {

    public final SmartRefreshLayout srlIdiom;
    public final StkEvent5Container event5Container;
    public final StkRecycleView rvIdiomOne;
    public final StkRecycleView rvIdiomThree;
    public final StkRecycleView rvIdiomTwo;

    public FragmentTabBinding(DataBindingComponent _bindingComponent, View _root, SmartRefreshLayout srlIdiom, StkEvent5Container event5Container, StkRecycleView rvIdiomOne, StkRecycleView rvIdiomThree, StkRecycleView rvIdiomTwo) {
        // The 0 tells the base class there are no observed local fields, which is why subclasses
        // have nothing to watch in onFieldChange.
        super((Object) _bindingComponent, _root, 0);
        this.srlIdiom = srlIdiom;
        this.event5Container = event5Container;
        this.rvIdiomOne = rvIdiomOne;
        this.rvIdiomThree = rvIdiomThree;
        this.rvIdiomTwo = rvIdiomTwo;
    }
}
