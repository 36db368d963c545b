package com.bytedance.msdk.adapter.gdt.base.config;

import com.bytedance.msdk.api.Bridge;

/** Stand-in for the mediation ad SDK (com.bytedance.msdk, not served): the called members only; no ads. */
public class MediationInitConfig {
    private Bridge initCallback;
    public Bridge getInitCallback() { return initCallback; }
}
