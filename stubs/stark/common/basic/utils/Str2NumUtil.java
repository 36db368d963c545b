package stark.common.basic.utils;

/**
 * Stand-in for the maker's framework (stark.common, not served): a number from text, 0 when the
 * text is no number.
 */
public class Str2NumUtil {
    public static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
