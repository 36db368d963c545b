package stark.common.basic.utils;

import android.text.TextUtils;

/** Stand-in for the maker's framework (stark.common, not served): argument checks that throw. */
public class AssertUtil {
    public static void assertForEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
    }

    public static void assertForNull(Object value, String message) {
        if (value == null) throw new IllegalStateException(message);
    }
}
