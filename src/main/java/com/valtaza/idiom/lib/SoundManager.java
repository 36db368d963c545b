package com.valtaza.idiom.lib;

/**
 * The sounds of the idiom pages, one instance shared by them. The dictionary pages play none;
 * release frees the shared instance, and the next getInstance makes a new one.
 */
public class SoundManager {

    private static SoundManager sInstance;

    public static synchronized SoundManager getInstance() {
        if (sInstance == null) sInstance = new SoundManager();
        return sInstance;
    }

    public void release() {
        synchronized (SoundManager.class) {
            // Only the current instance clears the slot, so a late release from an old instance
            // keeps the newer one.
            if (sInstance == this) sInstance = null;
        }
    }
}
