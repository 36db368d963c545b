/*
 * Concrete preview binding whose only live link is to the included top bar. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's mDirtyFlags
 * and then pass the same call or question on to the include. As a result, the two always rebind
 * and share a lifecycle together. The static tables only place the root, the include and two
 * further keys in the bindings array.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the include at 1, and the two mapped keys at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include_top tag inside the view at slot 0 is bound as an included layout into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296889, 2);
        sViewsWithIds.put(2131296921, 3);
    }

    public ActivityPicPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            IncludeTopBinding includeTop, ImageView imageViewFirst, ImageView imageViewSecond) {
        super(bindingComponent, root, includeTop, imageViewFirst, imageViewSecond);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The 0x2 value overwrites any 0x1 left from an include change; both lead to the
                // same pass, since executeBindings does not test the bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated first, so the rebind requested next also refreshes it via
        // executeBindingsOn.
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This runs after the lock is released. The include's own pending work is enough to report
        // true.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id and value is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware updates stop and start with this
        // screen.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the include) with fieldId 0 sets bit 0x1 and returns true, which
        // asks for a rebind. Any other local field or field id returns false and leaves the flags
        // alone.
        if (localFieldId != 0) {
            return false;
        }
        IncludeTopBinding changedInclude = (IncludeTopBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are reset before the include's bindings run, so a change reported during
            // that call is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
