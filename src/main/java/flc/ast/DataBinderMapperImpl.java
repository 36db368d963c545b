package flc.ast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Makes the binding of a layout: the Impl class named after the layout (item_novel_style is
 * ItemNovelStyleBindingImpl) in the app's or a module's databinding package. An Impl that takes
 * its views as arguments gets, in argument order, the views of its id map in ascending id order
 * (ids follow their names' alphabetical order, as the arguments do), each the
 * first unused one of the argument's type; an argument that is a binding gets the included layout of that name, and one
 * that no id fills gets the root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Order matters here. The first package that holds the Impl wins, so a layout name found in
     * two packages binds to the earlier one.
     */
    private static final String[] PACKAGES = {"flc.ast.databinding.", "com.valtaza.bitai.lib.databinding.",
            "com.valtaza.calculator.databinding.", "com.valtaza.camera.kit.databinding."};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        for (String pkg : PACKAGES) {
            try {
                return create(Class.forName(pkg + toClassName(name) + "Impl"), component, view);
            } catch (ClassNotFoundException ignored) {
            }
        }
        // Returns null when no package has an Impl for this layout.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag such as "layout/item_novel_style_0" gives "item_novel_style". The tag must hold an
        // underscore after the prefix, or substring throws.
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        try {
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            // Returns 0 when R.layout has no field of that name.
            return 0;
        }
    }

    /**
     * For example, "item_novel_style" becomes "ItemNovelStyleBinding". Empty parts from doubled or
     * edge underscores are skipped.
     */
    private static String toClassName(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }

    /**
     * The reverse of toClassName: "ItemNovelStyleBinding" gives "item_novel_style". Every
     * "Binding" in the name is removed.
     */
    private static String toLayoutName(Class<?> bindingClass) {
        String simple = bindingClass.getSimpleName().replace("Binding", "");
        return simple.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    private static ViewDataBinding create(Class<?> impl, DataBindingComponent component, View root) {
        try {
            Constructor<?> widest = null;
            for (Constructor<?> c : impl.getConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                if (types.length == 2) return (ViewDataBinding) c.newInstance(component, root);
                // The int argument gets 0.
                if (types.length == 3 && types[2] == int.class) return (ViewDataBinding) c.newInstance(component, root, 0);
                if (widest == null || types.length > widest.getParameterCount()) widest = c;
            }
            // View arguments are filled from the id map by type, starting at argument 2.
            int[] ids = viewIds(impl);
            Class<?>[] types = widest.getParameterTypes();
            Object[] args = new Object[types.length];
            args[0] = component;
            args[1] = root;
            boolean[] used = new boolean[ids.length];
            for (int i = 2; i < types.length; i++) {
                // A binding-typed argument gets the included layout named after its type, bound.
                // It is null when the root has no such include.
                if (ViewDataBinding.class.isAssignableFrom(types[i])) {
                    View included = ViewDataBinding.findIncluded(root, toLayoutName(types[i]));
                    args[i] = included == null ? null : DataBindingUtil.bind(included);
                    continue;
                }
                // The used flags keep two arguments of the same type from getting the same view.
                for (int k = 0; k < ids.length && args[i] == null; k++) {
                    View view = used[k] ? null : root.findViewById(ids[k]);
                    if (types[i].isInstance(view)) {
                        args[i] = view;
                        used[k] = true;
                    }
                }
                // An argument that no id filled falls back to the root if the type fits, and
                // otherwise stays null.
                if (args[i] == null && types[i].isInstance(root)) args[i] = root;
            }
            return (ViewDataBinding) widest.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is thrown on as IllegalStateException naming the Impl.
            throw new IllegalStateException("Cannot bind " + impl.getName(), e);
        }
    }

    /** The ids of the Impl's static id map, in ascending order. */
    private static int[] viewIds(Class<?> impl) throws IllegalAccessException {
        // Only the first static SparseIntArray field is used. SparseIntArray keeps its keys
        // sorted, so keyAt gives the ids in ascending order. With no such field every view
        // argument gets the root or null.
        for (Field f : impl.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == SparseIntArray.class) {
                SparseIntArray map = (SparseIntArray) f.get(null);
                int[] ids = new int[map.size()];
                for (int i = 0; i < ids.length; i++) ids[i] = map.keyAt(i);
                return ids;
            }
        }
        return new int[0];
    }
}
