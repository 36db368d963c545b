/*
 * Concrete binding for the rounding screen that keeps its dirty state in step with the included
 * top bar. invalidateAll marks both bindings, and hasPendingBindings reports work in either one.
 * setLifecycleOwner gives both the same owner, and executeBindings clears the flags here before
 * running the include's bindings. None of this layout's own views is written from expressions, and
 * the static tables only assign slots to the root, the include and three keyed views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityPicRoundBindingImpl extends ActivityPicRoundBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the include at 1, and three keyed views at 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include_top tag found under the root slot 0 becomes the included binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296504, 2);
        sViewsWithIds.put(2131296905, 3);
        sViewsWithIds.put(2131298018, 4);
    }

    public ActivityPicRoundBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
            SeekBar seekBar) {
        super(bindingComponent, root, rootLayout, includeTop, imageViewTouch, seekBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The assignment replaces an earlier 0x1 bit, which is harmless since
                // executeBindings never checks which bit is set.
                mDirtyFlags = 0x2L;
        }
        // The include is marked first so the pass started by requestRebind also refreshes it
        // through executeBindingsOn.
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
        // Asked after the lock is released. Pending work in the include alone is enough to report
        // true.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id and value is accepted as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include takes the same owner so both bindings follow one lifecycle.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled. For its field 0, bit 0x1 is ORed in and
        // true requests a rebind. Example: with flags 0x0, the call (0, include, 0) leaves 0x1 and
        // returns true.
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
            // The reset comes before the include runs, so any change it reports during the call
            // survives as fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
