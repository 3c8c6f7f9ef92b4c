package garbeMex.cursConsoleData.firOv.cache;

/**
 * 缓存实体
 *
 */
final class CacheEntry {
    long expiresAt;
    Object value;

    CacheEntry(long expiresAt, Object value) {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
