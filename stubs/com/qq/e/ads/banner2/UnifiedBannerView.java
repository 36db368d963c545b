package com.qq.e.ads.banner2;

/** Stand-in for the GDT ad SDK (com.qq.e, not served): the called members only; it loads and shows no ads. */
public class UnifiedBannerView {
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
}
