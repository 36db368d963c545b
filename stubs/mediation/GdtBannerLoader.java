package mediation;

import com.bytedance.msdk.api.Bridge;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class GdtBannerLoader {
    public MediationLoader mediationLoader;

    public static class MediationLoader {
        public boolean isClientBidding() { return false; }
        public boolean isMultiBidding() { return false; }
        public void notifyAdSuccess(GdtBannerAd ad, Bridge gmAd) {
        }
        public void notifyAdFailed(int code, String msg) {
        }
    }
}
