/*
 * Wraps an LruCache keyed by string whose size unit is kilobytes, so eviction keeps the summed
 * bitmap sizes within the constructor's limit.
 */
package garbeMex.natHand.library.imageloader.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Bitmaps kept in memory, least recently used first out; the size is counted in kilobytes. */
public class MemoryCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache(int maxKilobytes) {
        // The capacity is at least 1 because LruCache rejects a maximum size that is not positive.
        cache = new LruCache<String, Bitmap>(Math.max(1, maxKilobytes)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each bitmap counts for at least 1, so bitmaps under 1 KB still add to the total.
                // For example, a 400x300 ARGB_8888 bitmap is 480000 bytes, which counts as 468.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }

    public Bitmap getBitmap(String key) {
        return get(key);
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
