/*
 * Walks the row's view tree once with mapBindings, casts the four found views from their slots
 * into the base class, then tags the root and calls invalidateAll so a first rebind is queued.
 * That rebind reaches executeBindings, which only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Novel row binding: cover, time, author and title views, no variables or includes.
 */
public class ItemNovelStyleBindingImpl extends ItemNovelStyleBinding {

    /**
     * Slots 1 to 4 here must match the indexes cast in the private constructor, or a cast fails at
     * construction.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNovelCover, 1);
        sViewsWithIds.put(R.id.tvNovelTime, 2);
        sViewsWithIds.put(R.id.tvNovelAuthor, 3);
        sViewsWithIds.put(R.id.tvNovelTitle, 4);
    }

    public long mDirtyFlags;

    public ItemNovelStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: four ids plus slot 0, which no id uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemNovelStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Makes the binding retrievable from the root view's tag.
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; true is returned for any id.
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
