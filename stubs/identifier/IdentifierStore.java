package identifier;

import app.task.ResultDispatcher;

/** Stand-in for a device-identifier SDK (stripped package, not served): request counters only. */
public class IdentifierStore {
    public static int oaid1, oaid2, oaid3, oaid4, vaid1, vaid2, vaid3, vaid4, aaid1, aaid2, aaid3, aaid4;
    public static ResultDispatcher dispatcher;
    public static String readId(IdentifierStore store, int count1, int count2, int count3, int count4) {
        return count1 + "," + count2 + "," + count3 + "," + count4;
    }
}
