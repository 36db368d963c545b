/*
 * Binding for a file-list screen that takes a RecyclerView, a TitleBar and a TextView from the
 * caller. Its only state is a dirty flag. The flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public class ActivityLocalNovelFileBindingImpl extends ActivityLocalNovelFileBinding {

    /**
     * Four keys mapped at class load to the indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131297789, 1);
        viewIdMap.put(2131297630, 2);
        viewIdMap.put(2131297616, 3);
        viewIdMap.put(2131297865, 4);
    }

    /**
     * Forwards the three views to the base in this order.
     */
    public ActivityLocalNovelFileBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rvFilePath, TitleBar titleBar, TextView tvCreateFile) {
        super(bindingComponent, root, rvFilePath, titleBar, tvCreateFile);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Returns true while invalidateAll has run and executeBindings has not.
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
        // The flag is set first, so the requested rebind sees pending work.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing else is bound, so this only resets the flag.
            dirtyFlags = 0;
        }
    }
}
