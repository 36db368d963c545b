package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

/** Stand-in for the mediation ad SDK (com.bytedance.msdk, not served): the called members only; no ads. */
public class MediationApiLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
