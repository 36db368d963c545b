package stark.common.basic.utils;

/** Stand-in for the maker's framework (stark.common, not served): maps a seek bar's progress onto a value range. */
public class ProgressConvertUtil {
    /** Progress 0..maxProgress onto min..max linearly, e.g. 50 of 100 onto -2..2 gives 0. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
