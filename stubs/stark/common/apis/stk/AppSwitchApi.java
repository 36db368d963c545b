package stark.common.apis.stk;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class AppSwitchApi {
    /** The cache key a switch's last answer is kept under. */
    public static String buildCacheKey(String switchName) { return "appSwitch_" + switchName; }
}
