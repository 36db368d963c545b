/*
 * Binds the result screen: an included top bar plus a crop view and two images, with no variables
 * of its own. invalidateAll, or a change reported by the top bar, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings clears the flags and runs the top bar's pending bindings.
 * Flag access is done under the instance lock. Pending work includes the top bar's own.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.CropScanImgView;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the top bar at 1, and the three id-mapped views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Places the include_top layout in slot 1, under the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Maps each view id to its slot, filling slots 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296930, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(2131296929, 4);
    }

    // bit 0: included top bar changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ActivityShootResultBindingImpl(DataBindingComponent bindingComponent, View root,
            CropScanImgView cropScanView, IncludeTopBinding topInclude, ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, root, cropScanView, topInclude, firstImage, secondImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending top-bar bit is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the top bar first makes executeBindingsOn in executeBindings rebind it too.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the top bar follows the same lifecycle.
        topInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the top bar, the only field this binding observes.
                return onChangeTopInclude((IncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopInclude(IncludeTopBinding TopInclude, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    // A true result makes the base class schedule a rebind.
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are reset before the top bar runs, so a change raised during that run is kept
            // as a new bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topInclude);
    }
}
