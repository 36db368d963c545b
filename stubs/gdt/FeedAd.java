package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class FeedAd {
    public boolean registered;
    public Object eventListener;
    public NativeUnifiedADData adData;
    public Bridge callback;
    public void notifyClicked() {
    }
}
