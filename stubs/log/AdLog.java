package log;

import android.util.Log;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class AdLog {
    public static void d(String msg) { Log.d("AdLog", msg); }
}
