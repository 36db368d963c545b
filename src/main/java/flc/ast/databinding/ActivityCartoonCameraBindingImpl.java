/*
 * Concrete binding for a layout with no includes and no variables, built from views the caller has
 * already found. A static table maps twenty-one view ids to slots 1 through 21. The only state is
 * a single dirty bit, 0x1, which invalidateAll sets and executeBindings clears, while field
 * changes are never observed.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

public class ActivityCartoonCameraBindingImpl extends ActivityCartoonCameraBinding  {

    // views with IDs
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        
        // Each put pairs a view id with its slot number; slot 0 is left for the root.
        sViewsWithIds.put(2131296858, 1);
        
        sViewsWithIds.put(2131296892, 2);
        
        sViewsWithIds.put(2131296919, 3);
        
        sViewsWithIds.put(2131296451, 4);
        
        sViewsWithIds.put(2131297984, 5);
        
        sViewsWithIds.put(2131297951, 6);
        
        sViewsWithIds.put(2131297674, 7);
        
        sViewsWithIds.put(2131296864, 8);
        
        sViewsWithIds.put(2131297952, 9);
        
        sViewsWithIds.put(2131296906, 10);
        
        sViewsWithIds.put(2131296938, 11);
        
        sViewsWithIds.put(2131297963, 12);
        
        sViewsWithIds.put(2131298293, 13);
        
        sViewsWithIds.put(2131297681, 14);
        
        sViewsWithIds.put(2131296881, 15);
        
        sViewsWithIds.put(2131297958, 16);
        
        sViewsWithIds.put(2131298279, 17);
        
        sViewsWithIds.put(2131298303, 18);
        
        sViewsWithIds.put(2131297962, 19);
        
        sViewsWithIds.put(2131298312, 20);
        
        sViewsWithIds.put(2131298302, 21);
    }

    /**
     * Views arrive already resolved and pass straight to the superclass in the same order; no
     * invalidateAll runs here, so mDirtyFlags stays at its default 0 until someone calls it.
     */
    public ActivityCartoonCameraBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView,
            ImageView fifthImageView, ImageView sixthImageView, ImageView seventhImageView,
            LinearLayout firstLinearLayout, LinearLayout secondLinearLayout, RelativeLayout firstRelativeLayout,
            RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout, VerticalRangeSeekBar rangeSeekBar,
            TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(bindingComponent, root, cameraView, firstImageView, secondImageView, thirdImageView, fourthImageView,
                fifthImageView, sixthImageView, seventhImageView, firstLinearLayout, secondLinearLayout,
                firstRelativeLayout, secondRelativeLayout, thirdRelativeLayout, rangeSeekBar, firstTextView,
                secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; it just means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // With no include to invalidate, requesting a rebind is the whole effect.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is bindable, so every id is reported as set and the value is ignored.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing in the views is driven by data, so executing bindings only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
