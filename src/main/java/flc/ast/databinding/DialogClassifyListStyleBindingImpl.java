/*
 * Concrete binding that forwards a list view and a text view to its base. It tracks only a dirty
 * flag: invalidateAll raises it and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class DialogClassifyListStyleBindingImpl extends DialogClassifyListStyleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Two keys mapped at class load to the indices 1 and 2.
        viewIdMap.put(2131297645, 1);
        viewIdMap.put(2131297840, 2);
    }

    /**
     * The first argument becomes the base's recycleView and the second its textView.
     */
    public DialogClassifyListStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkRecycleView recycleView, TextView textView) {
        super(bindingComponent, root, recycleView, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True between an invalidateAll and the following executeBindings.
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
        // Runs outside the lock, after the flag is set.
        requestRebind();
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
            // Binding here consists only of resetting the flag.
            dirtyFlags = 0;
        }
    }
}
