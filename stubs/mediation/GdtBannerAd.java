package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class GdtBannerAd extends MediationBaseAdBridge {
    public boolean notified;
    public UnifiedBannerView bannerView;
    public GdtBannerLoader loader;
}
