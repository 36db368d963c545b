/*
 * Concrete binding that finds its views in one walk of the inflated tree and then keeps only
 * dirty-flag bookkeeping, since the layout binds no variables. Bit 0x1 of mDirtyFlags records a
 * whole-object change of the included binding and bit 0x2 a full invalidation; both are touched
 * only under the instance lock. A rebind clears the flags and hands execution to the included
 * binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the included binding, and 2 to 4 the views
        // found by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Keys are view ids and values are the slot each found view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298271, 2);
        sViewsWithIds.put(2131298268, 3);
        sViewsWithIds.put(2131298226, 4);
    }
    /**
     * Starting at -1L sets every bit, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2L.
     */
    public long mDirtyFlags = -1L;

    public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields in reverse: slot 4 becomes titleView, 3 subtitleView and 2
        // contentView, so the id table and this list must change together.
        super(bindingComponent, root
            , (IncludeTopBinding) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        setContainedBinding(this.includeTop);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1L, which the full-invalidate bit already
                // covers.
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
        // With no declared variables, every id is reported as set and the value is dropped.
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
            // Clearing before the include runs means a change arriving during its bind sets a bit
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): null
        flag mapping end*/
}
