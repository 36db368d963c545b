package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class BannerAd {
    public UnifiedBannerView bannerView;
    public Bridge callback;
}
