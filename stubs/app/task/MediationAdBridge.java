package app.task;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class MediationAdBridge extends MediationBaseAdBridge {
}
