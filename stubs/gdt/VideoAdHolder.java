package gdt;

import com.bytedance.msdk.api.Bridge;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class VideoAdHolder {
    public Bridge target;
    public void notifyClicked() {
    }
}
