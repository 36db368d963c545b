package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data-binding runtime (not served): the base of the generated bindings. A
 * layout's views are found by the ids that the binding names; an included layout by the tag
 * "layout/NAME_0" on its root.
 */
public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        sBindings.put(root, this);
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        // Always runs the bindings in this stub, while the library runs them only when a rebind is
        // pending.
        executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    protected void requestRebind() {
        // Runs the bindings at once in this stub, whereas the library schedules the rebind for a
        // later frame.
        executeBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    /**
     * Empty in this stub, so an included binding gets no link to its container, which the library
     * records.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            for (int i = 0; i < viewsWithIds.size(); i++) {
                bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
            }
        }
        if (includes != null) {
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] == null) continue;
                for (int j = 0; j < includes.layouts[i].length; j++) {
                    View included = findIncluded(root, includes.layouts[i][j]);
                    if (included != null) {
                        bindings[includes.indexes[i][j]] = DataBindingUtil.bind(bindingComponent, included, includes.layoutIds[i][j]);
                    }
                }
            }
        }
        return bindings;
    }

    /** The root of an included layout: the view tagged "layout/NAME_0", or one it already bound. */
    public static View findIncluded(View view, String layoutName) {
        String tag = "layout/" + layoutName + "_0";
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findIncluded(group.getChildAt(i), layoutName);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
