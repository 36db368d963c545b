package adparams;

import android.util.SparseArray;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class AdEventHelper {
    /** Puts the event code under codeKey and the type marker under typeKey. */
    public static void report(int code, SparseArray<Object> values, int codeKey, int typeKey, Class<?> type) {
        values.put(codeKey, code);
        values.put(typeKey, type);
    }
}
