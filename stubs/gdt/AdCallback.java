package gdt;

import android.util.SparseArray;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public interface AdCallback {
    Object apply(SparseArray<Object> values);
}
