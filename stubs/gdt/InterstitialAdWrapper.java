package gdt;

import com.bytedance.msdk.api.Bridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class InterstitialAdWrapper {
    public UnifiedInterstitialAD unifiedAd;
    public Bridge callback;
}
