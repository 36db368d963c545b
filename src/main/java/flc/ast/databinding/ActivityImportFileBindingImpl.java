/*
 * Concrete form of the list-and-title-bar binding, with a dirty-flag cycle and no included
 * layouts. invalidateAll sets mDirtyFlags to 0x1 and requests a rebind, hasPendingBindings tests
 * it for nonzero, and executeBindings clears it without writing to any view. The static map
 * assigns three keys to slots 1 to 3.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public class ActivityImportFileBindingImpl extends ActivityImportFileBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298172, 1);
        sViewsWithIds.put(2131297965, 2);
        sViewsWithIds.put(2131297933, 3);
    }

    public ActivityImportFileBindingImpl(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, TitleBar titleBar) {
        super(bindingComponent, root, recyclerView, titleBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock before the rebind request, so the pass that
                // follows finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id and value is reported as set, yet nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
