package app.task;

import android.app.Activity;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class SplashHelper {
    public static void recordShown(Activity activity, String tag) {
    }
}
