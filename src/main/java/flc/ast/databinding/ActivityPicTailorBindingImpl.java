/*
 * Concrete binding for the cropping screen, whose only live link is the included top bar. The
 * dirty-flag cycle here drives the include as well: invalidateAll marks and invalidates both,
 * hasPendingBindings answers for both, setLifecycleOwner shares one owner, and executeBindings
 * clears this binding's flags and then runs the include. No view of this layout is written from
 * expressions, and the static tables only give the root, include and four keyed views their slots.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityPicTailorBindingImpl extends ActivityPicTailorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the include at 1, and four keyed views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include_top tag under root slot 0 is bound into slot 1 as an included layout.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296504, 2);
        sViewsWithIds.put(2131296910, 3);
        sViewsWithIds.put(2131296518, 4);
        sViewsWithIds.put(2131297994, 5);
    }

    public ActivityPicTailorBindingImpl(DataBindingComponent bindingComponent, View root,
            CropImageView cropImageView, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
            RecyclerView recyclerView) {
        super(bindingComponent, root, cropImageView, includeTop, imageViewTouch, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment wipes any 0x1 bit. That is harmless, because executeBindings
                // does not distinguish between bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated ahead of requestRebind, so one pass refreshes both bindings.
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
        // Asked without holding the lock. A pending include is enough for this to return true.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id and value and stores none of them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so both bindings follow this screen's lifecycle.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false at once. Field id 0 on the
        // include ORs in 0x1 and returns true to request a rebind, while any other field id
        // returns false with the flags unchanged.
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
            // Resetting before executeBindingsOn lets a change reported by the include during its
            // pass survive as fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
