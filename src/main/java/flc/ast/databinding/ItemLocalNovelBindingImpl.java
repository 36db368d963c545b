/*
 * Looks up each row view with findViewById and passes them to the base class; a dirty flag links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of item_local_novel: its views found by id; no variables, so a rebind only clears the flag.
 */
public class ItemLocalNovelBindingImpl extends ItemLocalNovelBinding {

    public long dirtyFlags;

    public ItemLocalNovelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id absent from the layout, and that null becomes the
        // field value.
        super(bindingComponent, root, root.findViewById(R.id.tvNovelPath), root.findViewById(R.id.tvNovelName), root.findViewById(R.id.tvNovelSize));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that executeBindings clears it with, so hasPendingBindings
            // reports true until that pass runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
