/*
 * Binding for a screen whose fourteen views are handed to the generated base class, either looked
 * up from the root or passed in directly. Like the other bindings here, it carries no variables or
 * observed fields. Its only state is a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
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
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityBookManagerBindingImpl extends ActivityBookManagerBinding {

    /**
     * Filled once at class load with fifteen keys, each mapped to the next index from 1 to 15. The
     * first key maps to 1 and the last key maps to 15.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-bind marker: 0 means idle and 1 means a rebind was requested. It is guarded by the
     * object's monitor.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296691, 1);
        viewIdMap.put(2131297877, 2);
        viewIdMap.put(2131296700, 3);
        viewIdMap.put(2131297627, 4);
        viewIdMap.put(2131296701, 5);
        viewIdMap.put(2131297625, 6);
        viewIdMap.put(2131296712, 7);
        viewIdMap.put(2131297838, 8);
        viewIdMap.put(2131296507, 9);
        viewIdMap.put(2131297626, 10);
        viewIdMap.put(2131297843, 11);
        viewIdMap.put(2131297628, 12);
        viewIdMap.put(2131297436, 13);
        viewIdMap.put(2131296702, 14);
        viewIdMap.put(2131296721, 15);
    }

    /** The layout's views, found by the ids named after the binding's fields. */
    public ActivityBookManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The lookups are matched to the next constructor's parameters by position, so their order
        // must follow it exactly. For example, the fourth lookup, ivBookCover, fills the
        // RoundImageView parameter. findViewById returns null for an id not found under root.
        // Because its result type is inferred, a view of the wrong class fails with
        // ClassCastException here, at construction.
        this(bindingComponent, root, root.findViewById(flc.ast.R.id.etBookName), root.findViewById(flc.ast.R.id.ivBack), root.findViewById(flc.ast.R.id.ivDelBook), root.findViewById(flc.ast.R.id.ivBookCover), root.findViewById(flc.ast.R.id.tvTitle), root.findViewById(flc.ast.R.id.tvBookFile), root.findViewById(flc.ast.R.id.llDelBook), root.findViewById(flc.ast.R.id.flChooseClassify), root.findViewById(flc.ast.R.id.rlBookChoose), root.findViewById(flc.ast.R.id.event1Container), root.findViewById(flc.ast.R.id.event5Container), root.findViewById(flc.ast.R.id.tvClassifyName), root.findViewById(flc.ast.R.id.tvEditSave), root.findViewById(flc.ast.R.id.tvSaveBook));
    }

    public ActivityBookManagerBindingImpl(DataBindingComponent bindingComponent, View root, EditText etBookName, ImageView ivBack, ImageView ivDelBook, RoundImageView ivBookCover, TextView tvTitle, TextView tvBookFile, LinearLayout llDelBook, StkRelativeLayout flChooseClassify, StkRelativeLayout rlBookChoose, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView tvClassifyName, TextView tvEditSave, TextView tvSaveBook) {
        // All fourteen views go to the abstract base in the same order they arrive.
        super(bindingComponent, root, etBookName, ivBack, ivDelBook, ivBookCover, tvTitle, tvBookFile, llDelBook, flChooseClassify, rlBookChoose, event1Container, event5Container, tvClassifyName, tvEditSave, tvSaveBook);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock, so a concurrent invalidateAll or executeBindings is
            // seen whole.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set before the request, so when the rebind runs it finds work pending.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Takes any variable id and value, stores nothing, and returns true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no field is registered for observation.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Binding just resets the flag, since no expression reads a view or variable.
            dirtyFlags = 0;
        }
    }
}
