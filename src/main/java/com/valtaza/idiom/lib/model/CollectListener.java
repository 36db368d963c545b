package com.valtaza.idiom.lib.model;

import com.valtaza.idiom.lib.model.bean.Idiom;

/** Told by CollectManager when an idiom is collected (isCollect) or no longer collected. */
public interface CollectListener {
    /**
     * Called after the change has been saved, on the thread that made it.
     */
    void onCollectChanged(boolean isCollect, Idiom idiom);
}
