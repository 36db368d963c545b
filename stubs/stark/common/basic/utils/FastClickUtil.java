package stark.common.basic.utils;

/** Stand-in for the maker's framework (stark.common, not served): true for a tap within 500 ms of the last one. */
public class FastClickUtil {
    private static long sLastClick;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = sLastClick != 0 && now - sLastClick < 500;
        sLastClick = now;
        return fast;
    }
}
