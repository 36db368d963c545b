/*
 * Binding for an edit screen whose six views are passed in and stored by the base class. Like the
 * rest here, it keeps a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads under the instance lock. It ignores variables and field changes.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkEditText;

public class ActivityNovelManagerBindingImpl extends ActivityNovelManagerBinding {

    /**
     * Seven keys mapped once to the indices 1 through 7. That is one more entry than the six views
     * the constructor takes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131297877, 2);
        viewIdMap.put(2131296721, 3);
        viewIdMap.put(2131296701, 4);
        viewIdMap.put(2131296510, 5);
        viewIdMap.put(2131296506, 6);
        viewIdMap.put(2131297856, 7);
    }

    /**
     * Six views, passed to the base constructor in the same order.
     */
    public ActivityNovelManagerBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText etAuthor, EditText etTitle, ImageView ivIntroduce, RoundImageView ivAdd, ImageView ivCount, TextView tvPageTitle) {
        super(bindingComponent, root, etAuthor, etTitle, ivIntroduce, ivAdd, ivCount, tvPageTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // A non-zero flag means invalidateAll ran after the last executeBindings.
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
        // The rebind request happens after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable is reported as set, but none is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there is nothing to write into the views.
            dirtyFlags = 0;
        }
    }
}
