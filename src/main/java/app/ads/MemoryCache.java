package app.ads;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory up to a size in bytes; the least recently used go first.
 */
public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counts each entry by its bytes, so maxSize is a byte budget, not an entry count.
        return value.getByteCount();
    }
}
