package stark.common.core.appconfig;

import android.app.Activity;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    public static AppConfigManager getInstance() { return INSTANCE; }
    /** Ads are off in this build. */
    public boolean isAdDisabled(Activity activity) { return true; }
    public boolean isAdSwitchOn() { return false; }
}
