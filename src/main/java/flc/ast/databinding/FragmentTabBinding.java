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

    public final SmartRefreshLayout a;
    public final StkEvent5Container b;
    public final StkRecycleView c;
    public final StkRecycleView d;
    public final StkRecycleView e;

    public FragmentTabBinding(DataBindingComponent _bindingComponent, View _root, SmartRefreshLayout a, StkEvent5Container b, StkRecycleView c, StkRecycleView d, StkRecycleView e) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
