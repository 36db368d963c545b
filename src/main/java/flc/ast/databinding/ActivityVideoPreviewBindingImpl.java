/*
 * Binds a video preview screen: an included top bar plus two images, a relative layout, a SeekBar,
 * two TextViews and a VideoView, with no variables of its own. invalidateAll, or a change reported
 * by the top bar, sets mDirtyFlags bits and requests a rebind. executeBindings clears the flags
 * and lets the top bar run its pending bindings. Flag access is under the instance lock.
 * hasPendingBindings also consults the top bar.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the top bar at 1, and seven id-mapped views at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Puts the include_top layout in slot 1, under the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"include_top"},
            new int[] {1},
            new int[] {2131494351});
        // Maps each of the seven view ids to its slot, filling slots 2 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131299682, 2);
        sViewsWithIds.put(2131298310, 3);
        sViewsWithIds.put(2131296937, 4);
        sViewsWithIds.put(2131298048, 5);
        sViewsWithIds.put(2131298311, 6);
        sViewsWithIds.put(2131297956, 7);
        sViewsWithIds.put(2131296921, 8);
    }

    // bit 0: included top bar changed, bit 1: full rebind requested
    public long mDirtyFlags;

    public ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, IncludeTopBinding includeTop,
            ImageView firstImage, ImageView secondImage, RelativeLayout layout, SeekBar seekBar, TextView firstText,
            TextView secondText, VideoView videoView) {
        super(bindingComponent, root, includeTop, firstImage, secondImage, layout, seekBar, firstText, secondText,
                videoView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending top-bar bit is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The top bar is invalidated before requestRebind so executeBindingsOn in executeBindings
        // finds it pending and rebinds it.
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
        // The top bar keeps its own pending state, so it is asked separately once this binding's
        // flags are clear.
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports every variable id as handled.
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
            case 0 :
                // Local field 0 is the top bar, the only observed field here.
                return onChangeIncludeTop((IncludeTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(IncludeTopBinding IncludeTop, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    // A true result tells the base class to schedule a rebind.
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are reset before the top bar runs, so a change arriving during its bindings
            // sets a new bit.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includeTop);
    }
}
