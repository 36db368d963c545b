/*
 * Concrete binding for a layout with an included top binding and six id-bound views (a
 * FrameLayout, two ImageViews, a SeekBar, a StkRecycleView and a RelativeLayout), all found in one
 * walk of the inflated tree. It binds no variables, so its state is only mDirtyFlags: 0x1 for a
 * whole-object change of the include and 0x2 for a full invalidation. Executing bindings clears
 * both bits and forwards to the include.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityCartoonBackgroundBindingImpl extends ActivityCartoonBackgroundBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root LinearLayout, 1 the include, 2 to 7 the views listed in
        // sViewsWithIds.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Each put pairs a view id with its slot; the constructor's casts must match these slot
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296657, 2);
        sViewsWithIds.put(2131296861, 3);
        sViewsWithIds.put(2131296900, 4);
        sViewsWithIds.put(2131298017, 5);
        sViewsWithIds.put(2131297989, 6);
        sViewsWithIds.put(2131297956, 7);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2L.
     */
    public long mDirtyFlags = -1L;

    public ActivityCartoonBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCartoonBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: for example the
        // RelativeLayout from slot 7 comes before the StkRecycleView from slot 6.
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            , (IncludeTopBinding) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[7]
            , (StkRecycleView) bindings[6]
            , (SeekBar) bindings[5]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through it.
        setContainedBinding(this.includeTop);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first bind; until then nothing runs in the include.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any pending 0x1L is folded into the full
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
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include on the same lifecycle as this binding.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only observed field.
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
        // The lock guards only the flag reset; the include's bind runs outside it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): null
        flag mapping end*/
}
