/*
 * Binding for a fragment page whose seven views are supplied by the caller and kept by the base
 * class. It follows the shared pending-flag cycle. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it under the instance lock.
 * Variables and field changes have no effect.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkFrameLayout;

public class FragmentBaseIdiomSubPageBindingImpl extends FragmentBaseIdiomSubPageBinding {

    /**
     * Eight keys mapped once to the indices 1 through 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 when nothing is pending and 1 after invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131297629, 1);
        viewIdMap.put(2131296691, 2);
        viewIdMap.put(2131297877, 3);
        viewIdMap.put(2131296538, 4);
        viewIdMap.put(2131297627, 5);
        viewIdMap.put(2131296542, 6);
        viewIdMap.put(2131296537, 7);
        viewIdMap.put(2131297628, 8);
    }

    /**
     * The views are passed on by position: three StkFrameLayout containers, then the back image,
     * two event containers and the title text.
     */
    public FragmentBaseIdiomSubPageBindingImpl(DataBindingComponent bindingComponent, View root, StkFrameLayout flBottom, StkFrameLayout flButtons, StkFrameLayout flTop, ImageView ivBack, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView tvTitle) {
        super(bindingComponent, root, flBottom, flButtons, flTop, ivBack, event1Container, event5Container, tvTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any non-zero value counts as pending.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This only clears the flag, so a later hasPendingBindings call returns false.
            dirtyFlags = 0;
        }
    }
}
