package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class BannerAdLoader {
    public BannerAd bannerAd;
    public Bridge loadCallback;
    public UnifiedBannerView bannerView;
    public static void notifyLoadError(BannerAdLoader loader, AdError error) {
    }
}
