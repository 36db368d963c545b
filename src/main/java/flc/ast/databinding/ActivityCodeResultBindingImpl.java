/*
 * Concrete binding that takes its included top binding and two ImageViews from the caller, then
 * tracks only whether a rebind is due. mDirtyFlags holds 0x1 for a whole-object change of the
 * include and 0x2 for a full invalidation; executing bindings clears both and forwards to the
 * include.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCodeResultBindingImpl extends ActivityCodeResultBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 for the view holding the include, 1 for the include, 2 and 3 for the two
        // views found by id.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Each entry pairs a view id with its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296918, 2);
        sViewsWithIds.put(2131296921, 3);
    }

    public ActivityCodeResultBindingImpl(DataBindingComponent bindingComponent, View root, IncludeTopBinding includeTop,
            ImageView firstImageView, ImageView secondImageView) {
        // No invalidateAll runs here, so mDirtyFlags stays at its default 0 until one is
        // requested.
        super(bindingComponent, root, includeTop, firstImageView, secondImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the value with 0x2L folds any pending include change into the full
                // invalidation.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the include counts as pending for this binding as well.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, any id is reported as set and the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only one observed.
                return onChangeIncludeTop((IncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(IncludeTopBinding IncludeTop, int fieldId) {
        // field id 0 stands for a change of every property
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
            // The reset comes first so a change raised while the include binds sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): null
        flag mapping end*/
}
