/*
 * Implements a binding with no bound variables. Its only instance state is a dirty flag:
 * invalidateAll raises it and asks for a rebind, and executeBindings clears it without touching
 * any view. A static table, filled once when the class loads, pairs twenty-four integer keys with
 * the indices 1 through 24. Variables passed in are accepted and then discarded, and field-change
 * callbacks are never handled.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentGeneralCalBindingImpl extends FragmentGeneralCalBinding {

    /**
     * Filled only in the static block below, before any instance can exist. Each key appears once,
     * so every key maps to exactly one index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297668, 1);
        sViewsWithIds.put(2131298355, 2);
        sViewsWithIds.put(2131298351, 3);
        sViewsWithIds.put(2131298346, 4);
        sViewsWithIds.put(2131296421, 5);
        sViewsWithIds.put(2131296428, 6);
        sViewsWithIds.put(2131296426, 7);
        sViewsWithIds.put(2131296425, 8);
        sViewsWithIds.put(2131296418, 9);
        sViewsWithIds.put(2131296419, 10);
        sViewsWithIds.put(2131296420, 11);
        sViewsWithIds.put(2131296430, 12);
        sViewsWithIds.put(2131296415, 13);
        sViewsWithIds.put(2131296416, 14);
        sViewsWithIds.put(2131296417, 15);
        sViewsWithIds.put(2131296436, 16);
        sViewsWithIds.put(2131296412, 17);
        sViewsWithIds.put(2131296413, 18);
        sViewsWithIds.put(2131296414, 19);
        sViewsWithIds.put(2131296422, 20);
        sViewsWithIds.put(2131296411, 21);
        sViewsWithIds.put(2131296432, 22);
        sViewsWithIds.put(2131296427, 23);
        sViewsWithIds.put(2131297954, 24);
    }

    /**
     * 0 means no rebind is pending, and 1 is the only other value written here. Every read and
     * write of this field in the class happens while holding this object's monitor.
     */
    public long dirtyFlags;

    public FragmentGeneralCalBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so clearing the flag is the whole rebind. Afterwards
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the synchronized block ends, so the base class schedules the rebind without
        // this monitor held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. For example, the flag is 1 right after
            // invalidateAll and 0 after executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId, including unknown ones, but keeps no reference to the
        // value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // There are no observable fields, so every localFieldId lands here and the change is
            // reported as not handled.
            default:
                return false;
        }
    }
}
