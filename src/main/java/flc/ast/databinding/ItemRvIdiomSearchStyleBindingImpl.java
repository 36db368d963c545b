/*
 * Builds a search cell binding by running mapBindings over the cell's views, then passing the text
 * view found in slot 1 to the base class. invalidateAll marks the binding dirty and requests a
 * rebind; hasPendingBindings reports that mark until executeBindings clears it, with no values to
 * apply.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import flc.ast.R;

/**
 * Binding of layout item_rv_idiom_search_style; its views are found by id, and it holds no variables.
 */
public class ItemRvIdiomSearchStyleBindingImpl extends ItemRvIdiomSearchStyleBinding {

    /**
     * Only the word view is mapped, to slot 1, which is the index the private constructor casts to
     * TextView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIdiomWord, 1);
    }

    public long mDirtyFlags;

    public ItemRvIdiomSearchStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 1 for the word and slot 0, which no id uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRvIdiomSearchStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is kept; every id returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
