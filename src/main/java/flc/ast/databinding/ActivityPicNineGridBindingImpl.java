/*
 * Concrete binding that ties its own dirty state to the included top-bar binding. invalidateAll
 * marks this binding and also invalidates the include. hasPendingBindings is true if either one
 * has work, and executeBindings clears the flags and then runs the include's bindings, so the top
 * bar is refreshed whenever this screen is. setLifecycleOwner is forwarded the same way, and no
 * view of this layout is written from expressions.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityPicNineGridBindingImpl extends ActivityPicNineGridBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all: the root at 0, the include at 1, and the three mapped keys at 2, 3
        // and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Within the view at slot 0, the include_top tag is bound as an included layout into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296904, 2);
        sViewsWithIds.put(2131296518, 3);
        sViewsWithIds.put(2131296903, 4);
    }

    public ActivityPicNineGridBindingImpl(DataBindingComponent bindingComponent, View root,
            CropImageView cropImageView, IncludeTopBinding includeTop, ImageView imageView,
            ImageViewTouch imageViewTouch) {
        super(bindingComponent, root, cropImageView, includeTop, imageView, imageViewTouch);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending 0x1 bit. executeBindings does
                // not test single bits, so either value leads to the same pass.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before the rebind request, so when this binding runs,
        // executeBindingsOn finds the include dirty and refreshes it too.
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
        // Checked outside the lock. A dirty include alone makes this binding report pending work
        // even when its own flags are zero.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the include follows the same lifecycle as this screen.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled. A change to its field 0 sets bit 0x1 and
        // returns true, so a rebind gets scheduled. Example: (0, include, 0) gives true, while (0,
        // include, 5) or (1, x, 0) give false.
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
            // Flags are cleared before the include runs, so a change raised during that call sets
            // fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
