/*
 * Concrete liked-book item binding that passes its two views to the parent and keeps only a dirty
 * flag. invalidateAll sets the flag and asks for a rebind, while executeBindings clears it without
 * loading any image or text. The static table maps four keys to indices 1 through 4.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import io.github.xiaofeidev.round.RoundImageView;

public class ItemRvBookLikeStyleBindingImpl extends ItemRvBookLikeStyleBinding {

    /**
     * Four fixed pairs, created once per class load.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296862, 1);
        sViewsWithIds.put(2131296863, 2);
        sViewsWithIds.put(2131296879, 3);
        sViewsWithIds.put(2131298275, 4);
    }

    /**
     * 0 means no work is pending and 1 means invalidated. Reads and writes hold this object's
     * lock.
     */
    public long dirtyFlags;

    public ItemRvBookLikeStyleBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView roundImageView, TextView textView) {
        // Forwards the image view and the text view in the order they are received.
        super(bindingComponent, root, roundImageView, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The views keep their current content; only the flag changes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested after leaving the synchronized block, so the flag is already 1 when the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock used for writing it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is reported as set; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No localFieldId is handled, so every change returns false.
            default:
                return false;
        }
    }
}
