/*
 * Concrete binding that only records whether a rebind is pending. invalidateAll raises a dirty
 * flag and asks for a rebind, executeBindings clears the flag, and hasPendingBindings reports it.
 * No variables or fields take part.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class ActivityBaseIdiomSubPageBindingImpl extends ActivityBaseIdiomSubPageBinding {

    /**
     * Static table filled once when the class loads. It maps its three keys to the indices 1, 2
     * and 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 0 means nothing is pending and invalidateAll sets it to 1. It is read and written only while
     * holding this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296539, 1);
        viewIdMap.put(2131297627, 2);
        viewIdMap.put(2131296691, 3);
    }

    public ActivityBaseIdiomSubPageBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Called after the synchronized block ends, so the monitor is not held while the rebind is
        // requested.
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
        // With no variables to apply, binding only clears the flag. After this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
