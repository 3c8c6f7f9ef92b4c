/*
 * Checks MemoryCache eviction and expiry on two named instances from getInstance (capacities 2 and
 * 8), plus a put and get round trip through CacheFacade.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import garbeMex.cursConsoleData.firOv.cache.CacheFacade;
import garbeMex.cursConsoleData.firOv.cache.MemoryCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The keyed memory cache: least recently used out first, expired entries answer the default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheTest {

    @Test
    public void evictsLeastRecentlyUsedKey() {
        // Capacity 2: after a and b, reading a makes b the least recently used, so putting c
        // evicts b while a and c stay.
        MemoryCache cache = MemoryCache.getInstance("evict-test", 2);
        cache.put("a", "1");
        cache.put("b", "2");
        assertEquals("1", cache.get("a"));
        cache.put("c", "3");
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));
        assertEquals("3", cache.get("c"));
    }

    @Test
    public void expiredEntryAnswersDefaultAndKeysStaySeparate() throws Exception {
        MemoryCache cache = MemoryCache.getInstance("expiry-test", 8);
        // Lifetime 0, so k has expired by the time of the 5 ms sleep. "K" differs only in case and
        // is stored as a separate key.
        cache.put("k", "v", 0);
        cache.put("K", "w");
        Thread.sleep(5);
        assertEquals("none", cache.get("k", "none"));
        assertEquals("w", cache.get("K"));
        // Only K counts once the expired k has been read.
        assertEquals(1, cache.size());
        CacheFacade.put("splash", "shown");
        assertEquals("shown", CacheFacade.get("splash"));
    }
}
