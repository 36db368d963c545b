package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the maker's framework (stark.common, not served): the intent that starts an activity. */
public class IntentUtil {
    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }
}
