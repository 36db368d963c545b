/*
 * Binding for an edit screen with eight views, looked up from the root or supplied by the caller.
 * Its state is one dirty flag shared by invalidateAll, executeBindings and hasPendingBindings,
 * each of which takes this object's lock to touch it. Variables and field changes are accepted but
 * have no effect.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ActivityClassifyManageBindingImpl extends ActivityClassifyManageBinding {

    /**
     * Eight keys mapped at class load to the indices 1 to 8 in listing order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131297877, 2);
        viewIdMap.put(2131296700, 3);
        viewIdMap.put(2131296687, 4);
        viewIdMap.put(2131296508, 5);
        viewIdMap.put(2131297436, 6);
        viewIdMap.put(2131296702, 7);
        viewIdMap.put(2131296721, 8);
    }

    /** The layout's views, found by the ids named after the binding's fields. */
    public ActivityClassifyManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The order of the lookups is the contract with the next constructor. Here the third
        // lookup, llBack, goes into an ImageView parameter, and the seventh, llModify, goes into a
        // LinearLayout parameter. If a view of another class is found, the inferred cast throws
        // ClassCastException. An absent id passes null.
        this(bindingComponent, root, root.findViewById(flc.ast.R.id.editClassifyName), root.findViewById(flc.ast.R.id.ivClassifyImage), root.findViewById(flc.ast.R.id.llBack), root.findViewById(flc.ast.R.id.ivRemove), root.findViewById(flc.ast.R.id.tvTitle), root.findViewById(flc.ast.R.id.tvUpdate), root.findViewById(flc.ast.R.id.llModify), root.findViewById(flc.ast.R.id.tvOk));
    }

    public ActivityClassifyManageBindingImpl(DataBindingComponent bindingComponent, View root, EditText editClassifyName, RoundImageView ivClassifyImage, ImageView llBack, ImageView ivRemove, TextView tvTitle, TextView tvUpdate, LinearLayout llModify, TextView tvOk) {
        // Passes the eight views straight to the base, keeping their order.
        super(bindingComponent, root, editClassifyName, ivClassifyImage, llBack, ivRemove, tvTitle, tvUpdate, llModify, tvOk);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks pending before requestRebind is called.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any id and value without keeping either.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the pending flag. No view is written to.
            dirtyFlags = 0;
        }
    }
}
