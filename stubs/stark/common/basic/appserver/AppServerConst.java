package stark.common.basic.appserver;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class AppServerConst {
    public static String getBaseUrl() { return "http://127.0.0.1/"; }
}
