package app.task;

import android.app.Activity;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class FullVideoAdBridge extends MediationBaseAdBridge {
    public void showAd(Activity activity) {
    }
    public int getRewardAmount() { return 0; }
    public String getRewardName() { return null; }
}
