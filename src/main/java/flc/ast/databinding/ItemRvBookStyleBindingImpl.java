/*
 * Concrete binding for a book list item. It receives a rounded cover image, a divider layout and
 * three text views, and hands them all to the parent. Its update cycle only flips a dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. The static table
 * maps five keys to indices 1 through 5.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import io.github.xiaofeidev.round.RoundImageView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class ItemRvBookStyleBindingImpl extends ItemRvBookStyleBinding {

    /**
     * Five pairs, inserted in order during class loading.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296862, 1);
        sViewsWithIds.put(2131298228, 2);
        sViewsWithIds.put(2131298247, 3);
        sViewsWithIds.put(2131298252, 4);
        sViewsWithIds.put(2131296879, 5);
    }

    /**
     * Holds 0 when clean and 1 after invalidateAll. It is guarded by this object's monitor.
     */
    public long dirtyFlags;

    public ItemRvBookStyleBindingImpl(DataBindingComponent bindingComponent, View root, RoundImageView cover, StkLinearLayout divider, TextView nameText, TextView dateText, StkTextView contentText) {
        // The five views go to the parent in the received order. The name, date and content views
        // are passed as cover, divider, nameText, dateText and contentText, so changing this order
        // would pair views with the wrong parameters.
        super(bindingComponent, root, cover, divider, nameText, dateText, contentText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cover, name, date and content views are left untouched; only the flag is cleared.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, with the flag already raised.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a requested rebind has not yet run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable without storing it.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every localFieldId falls through, so no field change is handled.
            default:
                return false;
        }
    }
}
