package com.qq.e.ads.interstitial2;

/** Stand-in for the GDT ad SDK (com.qq.e, not served): the called members only; it loads and shows no ads. */
public class UnifiedInterstitialAD {
}
