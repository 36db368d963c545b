package stark.common.basic.device;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. Reports no real user device, so no ad path runs. */
public class DeviceCheckUtil {
    public static boolean isRealUserDevice() { return false; }
}
