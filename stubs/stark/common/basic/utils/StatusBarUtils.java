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

    public static void setStatusTransparent(Activity activity) {
        setStatusBarTranslate(activity, 0);
    }

    /** Dark status bar text when dark is true. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
