/*
 * Binds a fragment layout of five ImageViews and a RelativeLayout, with one dirty bit and no
 * variables, included layouts or observed fields. invalidateAll sets the bit and requests a
 * rebind, and executeBindings only clears it. hasPendingBindings reports that bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentCartoonBindingImpl extends FragmentCartoonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps eight view ids to slots 1 to 8, with slot 0 left for the root. This covers more
        // views than the six passed to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296351, 1);
        sViewsWithIds.put(2131296856, 2);
        sViewsWithIds.put(2131297648, 3);
        sViewsWithIds.put(2131296911, 4);
        sViewsWithIds.put(2131296860, 5);
        sViewsWithIds.put(2131296869, 6);
        sViewsWithIds.put(2131296868, 7);
        sViewsWithIds.put(2131297956, 8);
    }

    public long mDirtyFlags;

    public FragmentCartoonBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            RelativeLayout layout) {
        super(bindingComponent, root, firstImage, secondImage, thirdImage, fourthImage, fifthImage, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag bit keeps the fragment pending until executeBindings resets it.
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
        // Nothing is stored, and every variable id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since none of these views takes a bound
            // value.
            mDirtyFlags = 0;
        }
    }
}
