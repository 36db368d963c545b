/*
 * A lazily created singleton keeps the collected idiom ids in memory, loaded once from a JSON
 * array in the default preferences. collect and unCollect change the list, write the whole list
 * back, then tell each listener. A call that changes nothing neither saves nor notifies.
 */
package com.valtaza.idiom.lib.model;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.valtaza.idiom.lib.model.bean.Idiom;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected idioms: their ids, in the order they were collected, kept in the app's
 * preferences; listeners hear of each change.
 */
public class CollectManager {

    private static final String KEY_COLLECT_IDS = "idiom_collect_ids";
    private static CollectManager sInstance;

    private final List<Integer> mIds;
    private final List<CollectListener> mListeners = new ArrayList<>();

    private CollectManager() {
        // A missing key reads as an empty JSON array, and a null parse result also falls back to
        // an empty list.
        List<Integer> ids = GsonUtils.fromJson(SPUtils.getInstance().getString(KEY_COLLECT_IDS, "[]"),
                new TypeToken<List<Integer>>() {}.getType());
        mIds = ids == null ? new ArrayList<>() : ids;
    }

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) sInstance = new CollectManager();
        return sInstance;
    }

    /** A copy of the collected ids, oldest first. */
    public List<Integer> getCollectIdiomIds() {
        // A copy, so callers cannot change the stored list.
        return new ArrayList<>(mIds);
    }

    public boolean hasCollectIdioms() {
        return !mIds.isEmpty();
    }

    public boolean isIdiomCollect(Idiom idiom) {
        return idiom != null && mIds.contains(idiom.getId());
    }

    public void collect(Idiom idiom) {
        if (idiom == null || isIdiomCollect(idiom)) return;
        // Appended at the end to keep collection order; the isIdiomCollect check above keeps ids
        // unique.
        mIds.add(idiom.getId());
        save();
        // Iterates over a copy so a listener may add or remove listeners during its callback.
        for (CollectListener listener : new ArrayList<>(mListeners)) listener.onCollectChanged(true, idiom);
    }

    public void unCollect(Idiom idiom) {
        // Integer.valueOf selects remove(Object), not remove by index; false means the idiom was
        // not collected, so nothing is saved.
        if (idiom == null || !mIds.remove(Integer.valueOf(idiom.getId()))) return;
        save();
        for (CollectListener listener : new ArrayList<>(mListeners)) listener.onCollectChanged(false, idiom);
    }

    public void addCollectListener(CollectListener listener) {
        // A listener is registered at most once and stays registered until delCollectListener.
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void delCollectListener(CollectListener listener) {
        mListeners.remove(listener);
    }

    private void save() {
        // The whole list is rewritten on each change.
        SPUtils.getInstance().put(KEY_COLLECT_IDS, GsonUtils.toJson(mIds));
    }
}
