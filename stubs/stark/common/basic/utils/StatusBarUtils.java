package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

/** Stand-in for the maker's framework (stark.common, not served): status bar look. */
public class StatusBarUtils {
    /** Draws the content under a transparent status bar; flags are View.SYSTEM_UI_FLAG_* bits. */
    public static void setStatusBarTranslate(Activity activity, int flags) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(flags | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
