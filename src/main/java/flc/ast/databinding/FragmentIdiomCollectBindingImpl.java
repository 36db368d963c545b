/*
 * Builds the collected idioms binding by mapping the root's views into a slot array with
 * mapBindings, then hands slots 1 to 5 to the base constructor. A single dirty flag, guarded by
 * this object's lock, tracks whether a rebind is owed: invalidateAll sets it and schedules one,
 * executeBindings clears it, and hasPendingBindings reads it. There are no variables or observable
 * fields, so a rebind changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import flc.ast.R;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding of layout fragment_idiom_collect; its views are found by id, and it holds no variables.
 */
public class FragmentIdiomCollectBindingImpl extends FragmentIdiomCollectBinding {

    /**
     * Maps view ids to slots. For example, a view with id iv_edit goes to slot 4 and becomes
     * ivEdit.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.event5Container, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.rvCollect, 5);
    }

    public long mDirtyFlags;

    public FragmentIdiomCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots because the highest index is 5; slot 0 is not passed on. The null argument
        // means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentIdiomCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose id was not found stays null and is stored as null. A view of another class
        // fails the cast with ClassCastException.
        super(bindingComponent, root, (TextView) bindings[1], (StkEvent5Container) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (StkRecycleView) bindings[5]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
