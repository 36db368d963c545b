package stark.common.bean;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class StkWeather {
    public String city;
    public String weather;
}
