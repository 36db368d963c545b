package kuaishou;

import com.kwad.sdk.api.KsInterstitialAd;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class KsInterstitialLoader {
    public KsInterstitialAd mAd;
}
