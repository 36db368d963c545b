package com.bytedance.msdk.api;

import android.util.SparseArray;

/** Stand-in for the mediation ad SDK (com.bytedance.msdk, not served): the called members only; no ads. The callback an ad event is reported to. */
public interface Bridge {
    Object apply(SparseArray<Object> values);
}
