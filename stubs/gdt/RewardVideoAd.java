package gdt;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class RewardVideoAd {
    public AdCallback callback;
}
