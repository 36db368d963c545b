/*
 * Binds the camera screen with a single dirty bit and no variables, included layouts or observed
 * fields. A rebind does nothing but clear that bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

public class ActivityShootBindingImpl extends ActivityShootBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five view ids to slots 1 to 5, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296928, 1);
        sViewsWithIds.put(2131298307, 2);
        sViewsWithIds.put(2131296891, 3);
        sViewsWithIds.put(2131296451, 4);
        sViewsWithIds.put(2131296927, 5);
    }

    public long mDirtyFlags;

    public ActivityShootBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage) {
        super(bindingComponent, root, cameraView, firstImage, secondImage, thirdImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
