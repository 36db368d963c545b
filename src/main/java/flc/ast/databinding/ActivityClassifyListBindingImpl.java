/*
 * Binding for a list screen with eight views, either found from the root or passed in directly. It
 * keeps one dirty flag. invalidateAll sets it to 1 and requests a rebind, executeBindings resets
 * it to 0, and hasPendingBindings tells whether a reset is still due.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityClassifyListBindingImpl extends ActivityClassifyListBinding {

    /**
     * Eight keys, each mapped once at class load to the indices 1 through 8 in the order listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Guarded by synchronized(this) in each method that touches it.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131297837, 1);
        viewIdMap.put(2131296694, 2);
        viewIdMap.put(2131296695, 3);
        viewIdMap.put(2131296728, 4);
        viewIdMap.put(2131297641, 5);
        viewIdMap.put(2131297438, 6);
        viewIdMap.put(2131296685, 7);
        viewIdMap.put(2131297628, 8);
    }

    /** The layout's views, found by the ids named after the binding's fields. */
    public ActivityClassifyListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each lookup fills the parameter at the same position in the next constructor. The sixth,
        // llBack, must therefore resolve to a StkEvent5Container, and the seventh must resolve to
        // a StkRecycleView. A missing id yields null for that slot.
        this(bindingComponent, root, root.findViewById(flc.ast.R.id.ivAdd1), root.findViewById(flc.ast.R.id.ivAdd2), root.findViewById(flc.ast.R.id.ivModify1), root.findViewById(flc.ast.R.id.ivModify2), root.findViewById(flc.ast.R.id.llNoBook), root.findViewById(flc.ast.R.id.llBack), root.findViewById(flc.ast.R.id.rvListHistoryRecord), root.findViewById(flc.ast.R.id.tvTitle));
    }

    public ActivityClassifyListBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivAdd1, ImageView ivAdd2, ImageView ivModify1, ImageView ivModify2, LinearLayout llNoBook, StkEvent5Container llBack, StkRecycleView rvListHistoryRecord, TextView tvTitle) {
        // The views are forwarded unchanged in parameter order.
        super(bindingComponent, root, ivAdd1, ivAdd2, ivModify1, ivModify2, llNoBook, llBack, rvListHistoryRecord, tvTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, although this class only ever stores 0 or 1.
            if (dirtyFlags != 0) {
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
        // Requests the rebind outside the lock.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so the change is never treated as needing a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole binding step, so after invalidateAll then this call,
            // hasPendingBindings is false.
            dirtyFlags = 0;
        }
    }
}
