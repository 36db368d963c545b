package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad, not served): the called members only; no ads. */
public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
    }
}
