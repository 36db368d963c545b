package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class RewardAdSource {
    public RewardVideoAD rewardAd;
    public Bridge target;
}
