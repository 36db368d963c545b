/*
 * Concrete binding for the sticker screen. The included top bar is the only thing it keeps in
 * sync. invalidateAll marks this binding with 0x2 and invalidates the include, and
 * hasPendingBindings answers for both. setLifecycleOwner shares one owner between them, and
 * executeBindings clears this binding's flags and then runs the include's bindings. The static
 * tables place the root at slot 0, the include at slot 1 and five keyed views after them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityPicStickerBindingImpl extends ActivityPicStickerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the include at 1, and the five keyed views at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the include_top tag inside the root slot 0 is bound as an included layout
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296504, 2);
        sViewsWithIds.put(2131296658, 3);
        sViewsWithIds.put(2131296907, 4);
        sViewsWithIds.put(2131298113, 5);
        sViewsWithIds.put(2131297993, 6);
    }

    public ActivityPicStickerBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootLayout, IncludeTopBinding includeTop, ImageViewTouch imageViewTouch,
            RecyclerView recyclerView, StickerView stickerView) {
        super(bindingComponent, root, rootLayout, includeTop, imageViewTouch, recyclerView, stickerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 drops any 0x1 left by an include change, which changes nothing since
                // executeBindings treats all nonzero flags alike.
                mDirtyFlags = 0x2L;
        }
        // Marking the include before requestRebind makes the scheduled pass refresh it through
        // executeBindingsOn as well.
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
        // Checked outside the lock. If the include has work, this binding reports pending work
        // even with its own flags at zero.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id and value is reported as set, but no value is held.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is forwarded so the include lives and updates on this screen's lifecycle.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes on local field 0, the include, matter. Its field 0 ORs in 0x1 and returns
        // true so a rebind is scheduled. Example: flags 0x2 become 0x3 for (0, include, 0), while
        // (0, include, 2) returns false and leaves 0x2.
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
            // Clearing before the include runs keeps any change it reports during that call as new
            // pending bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
