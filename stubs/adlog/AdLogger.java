package adlog;

import android.util.Log;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class AdLogger {
    public static void log(String msg) { Log.d("AdLogger", msg); }
}
