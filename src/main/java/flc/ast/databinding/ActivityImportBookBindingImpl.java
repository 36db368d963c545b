/*
 * Concrete binding for a layout whose edit field, rounded image, two image views, two relative
 * layouts and four text views all arrive ready-made through the constructor. It binds no variables
 * and observes no fields, so its only state is mDirtyFlags. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings clears
 * it without writing to any view. The static map pairs seventeen keys with slots 1 to 17 of the
 * bindings array and leaves slot 0 unused.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import io.github.xiaofeidev.round.RoundImageView;

public class ActivityImportBookBindingImpl extends ActivityImportBookBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296902, 1);
        sViewsWithIds.put(2131298227, 2);
        sViewsWithIds.put(2131296862, 3);
        sViewsWithIds.put(2131296863, 4);
        sViewsWithIds.put(2131298299, 5);
        sViewsWithIds.put(2131297885, 6);
        sViewsWithIds.put(2131298260, 7);
        sViewsWithIds.put(2131296922, 8);
        sViewsWithIds.put(2131298261, 9);
        sViewsWithIds.put(2131297884, 10);
        sViewsWithIds.put(2131299658, 11);
        sViewsWithIds.put(2131296602, 12);
        sViewsWithIds.put(2131297883, 13);
        sViewsWithIds.put(2131298244, 14);
        sViewsWithIds.put(2131296870, 15);
        sViewsWithIds.put(2131298243, 16);
        sViewsWithIds.put(2131296921, 17);
    }

    public ActivityImportBookBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            RoundImageView roundImageView, ImageView firstImageView, ImageView secondImageView,
            RelativeLayout firstLayout, RelativeLayout secondLayout, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(bindingComponent, root, editText, roundImageView, firstImageView, secondImageView, firstLayout,
                secondLayout, firstTextView, secondTextView, thirdTextView, fourthTextView);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind, so the scheduled pass and any hasPendingBindings
        // call both see work pending. The lock pairs with the read and the clear in the other
        // methods.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. With no included layouts there is no other
            // binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id and value but stores nothing, so no later executeBindings ever
        // sees the argument.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change can mark this binding dirty. Returning
        // false means no rebind is scheduled.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass: no view is written, and hasPendingBindings stays
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
