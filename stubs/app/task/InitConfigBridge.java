package app.task;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class InitConfigBridge {
    public MediationInitConfig initConfig;
    public void applyConfig(MediationInitConfig config) { this.initConfig = config; }
}
