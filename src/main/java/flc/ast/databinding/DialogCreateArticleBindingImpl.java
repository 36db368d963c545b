/*
 * Binds the create-article dialog: an EditText, two images and a RecyclerView, with one dirty bit
 * and no variables or observed fields. invalidateAll sets the bit and requests a rebind.
 * executeBindings only clears the bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DialogCreateArticleBindingImpl extends DialogCreateArticleBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five view ids to slots 1 to 5, with slot 0 for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298307, 1);
        sViewsWithIds.put(2131296871, 2);
        sViewsWithIds.put(2131296608, 3);
        sViewsWithIds.put(2131297991, 4);
        sViewsWithIds.put(2131296874, 5);
    }

    public long mDirtyFlags;

    public DialogCreateArticleBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView firstImage, ImageView secondImage, RecyclerView recyclerView) {
        super(bindingComponent, root, editText, firstImage, secondImage, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single flag bit marks the dialog as pending until executeBindings runs.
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
        // Stores nothing and reports every variable id as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
