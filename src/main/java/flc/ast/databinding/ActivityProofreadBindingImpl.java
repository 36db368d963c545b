/*
 * Binds a screen made of an included top bar, two images, a relative layout and an StkEditText,
 * and holds no variables of its own. invalidateAll, or a change reported by the top bar, marks
 * mDirtyFlags and asks for a rebind. executeBindings then clears the flags and passes the rebind
 * down to the top bar. Flag reads and writes happen under the instance lock. Pending work also
 * counts the top bar's own pending bindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.StkEditText;

public class ActivityProofreadBindingImpl extends ActivityProofreadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the top bar at 1, and the four id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inflates the include_top layout into slot 1, under the root view at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Maps each view id to its slot, so the four looked-up views land in slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298286, 2);
        sViewsWithIds.put(2131296916, 3);
        sViewsWithIds.put(2131296915, 4);
        sViewsWithIds.put(2131297955, 5);
    }

    // bit 0: included top bar changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ActivityProofreadBindingImpl(DataBindingComponent bindingComponent, View root, IncludeTopBinding includeTop,
            ImageView firstImage, ImageView secondImage, RelativeLayout layout, StkEditText editText) {
        super(bindingComponent, root, includeTop, firstImage, secondImage, layout, editText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending top-bar bit is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated here so that executeBindingsOn in executeBindings finds it
        // pending and rebinds it as well.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the top bar observes the same lifecycle as this screen.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the top bar, which is the only observed field.
            case 0 :
                return onChangeIncludeTop((IncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(IncludeTopBinding IncludeTop, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    // Returning true tells the base class to schedule a rebind.
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the top bar's bindings run, so a change during that run
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeTop);
    }
}
