package com.bytedance.msdk.adapter.gdt.base.proto;

import com.bytedance.msdk.api.Bridge;

/** Stand-in for the mediation ad SDK (com.bytedance.msdk, not served): the called members only; no ads. */
public class MediationBaseAdBridge {
    public Bridge mGMAd;
    public double cpm;
    public String cpmLevel;
    public void setCpm(double cpm) { this.cpm = cpm; }
    public void setCpmLevel(String level) { this.cpmLevel = level; }
}
