/*
 * Binds a screen holding an included top bar, an image, a relative layout and two StkRecycleViews,
 * with no variables of its own. invalidateAll, or a change reported by the top bar, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings clears those bits and hands the rebind to the
 * top bar. All flag access is under the instance lock. hasPendingBindings also asks the top bar.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityUnclassifiedBindingImpl extends ActivityUnclassifiedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the top bar at 1, and four id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include_top layout sits in slot 1, beneath the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Maps each view id to its slot, so the four views take slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297987, 2);
        sViewsWithIds.put(2131297989, 3);
        sViewsWithIds.put(2131296817, 4);
        sViewsWithIds.put(2131297955, 5);
    }

    // bit 0: included top bar changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ActivityUnclassifiedBindingImpl(DataBindingComponent bindingComponent, View root,
            IncludeTopBinding topInclude, ImageView imageView, RelativeLayout relativeLayout,
            StkRecycleView recyclerView, StkRecycleView secondRecyclerView) {
        super(bindingComponent, root, topInclude, imageView, relativeLayout, recyclerView, secondRecyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so the full-rebind bit replaces a pending
                // top-bar bit.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated here so that executeBindingsOn in executeBindings rebinds it
        // as well.
        topInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every variable id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the top bar on the same lifecycle as this screen.
        topInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar, the single observed field.
                return onChangeTopInclude((IncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopInclude(IncludeTopBinding TopInclude, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    // Returning true makes the base class schedule a rebind.
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the top bar runs lets a change raised during that run set
            // a fresh bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topInclude);
    }
}
