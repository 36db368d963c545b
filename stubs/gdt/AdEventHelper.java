package gdt;

import android.util.Log;
import android.util.SparseArray;
import java.util.Map;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class AdEventHelper {
    /** Puts the event code under codeKey and the type marker under typeKey. */
    public static void putEvent(int code, SparseArray<Object> values, int codeKey, int typeKey, Class<?> type) {
        values.put(codeKey, code);
        values.put(typeKey, type);
    }

    public static void log(String msg, Map<String, ?> map) {
        Log.d("AdEventHelper", msg + map);
    }
}
