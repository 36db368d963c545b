package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.comm.util.AdError;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class NativeAdHolder {
    public Bridge callback;
    public static void notifyError(NativeAdHolder holder, AdError error) {
    }
}
