/*
 * Concrete binding that hands four views to its base and tracks only whether a rebind is pending.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class FragmentIdiomBindingImpl extends FragmentIdiomBinding {

    /**
     * Four keys mapped at class load to the indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296723, 1);
        viewIdMap.put(2131297750, 2);
        viewIdMap.put(2131297864, 3);
        viewIdMap.put(2131298874, 4);
    }

    /**
     * Arguments land in the base by position: ivDown fills imageView and tvEdit fills textView.
     */
    public FragmentIdiomBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivDown, TabLayout tabLayout, TextView tvEdit, ViewPager viewPager) {
        super(bindingComponent, root, ivDown, tabLayout, tvEdit, viewPager);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Pending while the flag is non-zero.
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
        // The flag is set before the request and outside the lock.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no field is observed.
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
