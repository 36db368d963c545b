/*
 * Concrete binding for the puzzle screen, whose only dynamic part is the included top bar. Each
 * lifecycle call updates mDirtyFlags here and then reaches into the include: invalidating it,
 * asking whether it has pending work, forwarding the lifecycle owner, or running its bindings. No
 * view of this layout is written from expressions, and the static tables just give the root,
 * include and two keyed views their slots.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleView;

public class ActivityPicPuzzleBindingImpl extends ActivityPicPuzzleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot count 4: the root at 0, the include at 1, and the two keyed views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares the include_top tag under the root slot 0 as an included binding stored in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297856, 2);
        sViewsWithIds.put(2131297992, 3);
    }

    public ActivityPicPuzzleBindingImpl(DataBindingComponent bindingComponent, View root,
            IncludeTopBinding includeTop, PuzzleView puzzleView, RecyclerView recyclerView) {
        super(bindingComponent, root, includeTop, puzzleView, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any 0x1 bit left by an include change. Either bit yields the same
                // pass, because executeBindings ignores which bit is set.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include before requestRebind means the coming pass refreshes both
        // bindings together.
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
        // Queried outside the lock, so a pending include makes this return true even with zero
        // flags here.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports success for any id and value without keeping anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the include on the same lifecycle owner as this binding.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only local field 0, the include. Field id 0 sets bit 0x1 and returns true so a
        // rebind follows. For example, fieldId 3 on the include returns false, and so does any
        // other local field id.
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
            // Clearing first means a change that arrives while the include runs sets new bits
            // rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
    // dirty flag: 0x1L includeTop changed, 0x2L invalidate all
    public long mDirtyFlags;
}
