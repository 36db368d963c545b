/*
 * Binding for a detail screen that receives its seven views from the caller and forwards them to
 * the base class. It runs the same pending-flag cycle as the other bindings here. invalidateAll
 * marks it and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityDetailNovelBindingImpl extends ActivityDetailNovelBinding {

    /**
     * Seven keys, each mapped once to an index from 1 to 7.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds 0 when idle and 1 after invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131297877, 2);
        viewIdMap.put(2131296702, 3);
        viewIdMap.put(2131296703, 4);
        viewIdMap.put(2131297627, 5);
        viewIdMap.put(2131297844, 6);
        viewIdMap.put(2131297628, 7);
    }

    /**
     * The seven views are passed on in the order given. The caller must supply them in this order
     * and with these types.
     */
    public ActivityDetailNovelBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView ivModify, ImageView ivRemove, StkEvent1Container llNovelTheStory, StkEvent5Container llBack, TextView tvNovelAuthor, TextView tvTitle) {
        super(bindingComponent, root, ivBack, ivModify, ivRemove, llNovelTheStory, llBack, tvNovelAuthor, tvTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still owed.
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
        // Called outside the synchronized block.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Executing the binding only clears the flag, so hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }
}
