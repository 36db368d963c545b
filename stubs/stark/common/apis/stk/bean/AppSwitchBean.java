package stark.common.apis.stk.bean;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class AppSwitchBean {
    public int value;
}
