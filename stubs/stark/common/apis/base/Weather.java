package stark.common.apis.base;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class Weather {
    public String city;
    public String weather;
}
