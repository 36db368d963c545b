package com.qq.e.comm.listeners;

import java.util.Map;

/** Stand-in for the GDT ad SDK (com.qq.e, not served): the called members only; it loads and shows no ads. */
public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
