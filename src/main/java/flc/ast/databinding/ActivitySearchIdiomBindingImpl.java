/*
 * Binding for a search screen that receives ten views, including two StkRecycleView lists, and
 * forwards them to the base class. State is a single dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all under the
 * same monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySearchIdiomBindingImpl extends ActivitySearchIdiomBinding {

    /**
     * Eleven keys mapped at class load to the indices 1 to 11. That is one more than the ten views
     * passed in.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Shared by the three lifecycle methods below and guarded by this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131296512, 2);
        viewIdMap.put(2131296723, 3);
        viewIdMap.put(2131297627, 4);
        viewIdMap.put(2131297437, 5);
        viewIdMap.put(2131297650, 6);
        viewIdMap.put(2131297435, 7);
        viewIdMap.put(2131297871, 8);
        viewIdMap.put(2131297648, 9);
        viewIdMap.put(2131297440, 10);
        viewIdMap.put(2131297628, 11);
    }

    /**
     * The order matters, because the base receives the views by position. For example, rvSearchRet
     * is the ninth argument and rvHotIdiom is the tenth.
     */
    public ActivitySearchIdiomBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText etSearchIdiom, ImageView ivIntroduce, ImageView ivSearchIdiom, LinearLayout llHotIdiom, LinearLayout llSearchRet, LinearLayout f, StkEvent1Container event1Container, StkEvent5Container event5Container, StkRecycleView rvSearchRet, StkRecycleView rvHotIdiom) {
        super(bindingComponent, root, etSearchIdiom, ivIntroduce, ivSearchIdiom, llHotIdiom, llSearchRet, f, event1Container, event5Container, rvSearchRet, rvHotIdiom);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Pending if the flag holds anything other than 0.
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
        // Requested after the flag is raised and the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag and binds nothing else.
            dirtyFlags = 0;
        }
    }
}
