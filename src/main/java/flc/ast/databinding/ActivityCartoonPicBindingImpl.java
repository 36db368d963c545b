/*
 * Concrete binding that receives its GPUImageView, included top binding and SeekBar from the
 * caller and passes them to the superclass. Its state is mDirtyFlags, with 0x1 for a whole-object
 * change of the include and 0x2 for a full invalidation; executing bindings clears them and runs
 * the include's pending bindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ActivityCartoonPicBindingImpl extends ActivityCartoonPicBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 for the view holding the include, 1 for the include, 2 to 4 for views
        // found by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Maps each view id to the slot it occupies.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296686, 2);
        sViewsWithIds.put(2131298233, 3);
        sViewsWithIds.put(2131298017, 4);
    }

    public ActivityCartoonPicBindingImpl(DataBindingComponent bindingComponent, View root, GPUImageView gpuImageView,
            IncludeTopBinding includeTop, SeekBar seekBar) {
        // This constructor calls no invalidateAll, so mDirtyFlags starts at 0 and no bind is
        // scheduled yet.
        super(bindingComponent, root, gpuImageView, includeTop, seekBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting drops a pending 0x1L, which the full-invalidate bit already covers.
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
        // The include's pending work keeps this binding reporting pending too.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and the value is not kept.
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
                // Only local id 0, the include, is observed.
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
        // Clearing before delegating keeps a change raised during the include's bind from being
        // wiped out.
        synchronized(this) {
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
