/*
 * Walks the view tree once with mapBindings and casts the three found text views from slots 1 to 3
 * into the base class fields. invalidateAll sets the dirty flag and asks for a rebind,
 * hasPendingBindings reports it and executeBindings clears it, as there is nothing to bind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import flc.ast.R;

/**
 * Binding of layout layout_idiom_detail_bottom; its views are found by id, and it holds no variables.
 */
public class LayoutIdiomDetailBottomBindingImpl extends LayoutIdiomDetailBottomBinding {

    /**
     * The slot order here, derivation 1, explanation 2, interpretation 3, must match the base
     * constructor, which takes the same three views in that order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDerivation, 1);
        sViewsWithIds.put(R.id.tvExplanation, 2);
        sViewsWithIds.put(R.id.tvInterpretation, 3);
    }

    public long mDirtyFlags;

    public LayoutIdiomDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus slot 0, which no id uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutIdiomDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
