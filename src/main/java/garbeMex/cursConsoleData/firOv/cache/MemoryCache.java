package garbeMex.cursConsoleData.firOv.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import crypto.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存实现
 *
 */
public final class MemoryCache implements TimeConstants {

    private static final int DEFAULT_MAX_SIZE = 1024 * 1024;
    private final LruCache<String, CacheEntry> cache;
    private final String name;
    private static final Map<String, MemoryCache> instances = new HashMap<>();

    private MemoryCache(String name, LruCache<String, CacheEntry> cache) {
        this.name = name;
        this.cache = cache;
    }

    public static MemoryCache getInstance() {
        return getInstance(DEFAULT_MAX_SIZE);
    }

    /**
     * 获取缓存组
     *
     * @param maxSize 最大长度
     * @return 缓存组
     */
    public static MemoryCache getInstance(int maxSize) {
        return getInstance(String.valueOf(maxSize), maxSize);
    }

    /**
     * 获取缓存组
     *
     * @param name 组名
     * @param maxSize 最大长度
     * @return 缓存组
     */
    public static MemoryCache getInstance(String name, int maxSize) {
        MemoryCache cacheManager = instances.get(name);
        if (cacheManager == null) {
            synchronized (MemoryCache.class) {
                cacheManager = instances.get(name);
                if (cacheManager == null) {
                    cacheManager = new MemoryCache(name, new LruCache<>(maxSize));
                    instances.put(name, cacheManager);
                }
            }
        }
        return cacheManager;
    }

    /**
     * 获取键的的数据
     * @param key 键
     * @param <T> 类型
     * @return 对应值
     */
    public <T> T get(@NonNull String key) {
        return get(key, null);
    }

    /**
     * 获取键的的数据
     * @param key 键
     * @param defaultValue 获取失败的默认值
     * @param <T> 类型
     * @return 对应值
     */
    public <T> T get(@NonNull String key, T defaultValue) {
        CacheEntry val = cache.get(key);
        if (val == null) return defaultValue;
        if (val.expiresAt != -1 && val.expiresAt < System.currentTimeMillis()) {
            cache.remove(key);
            return defaultValue;
        } else {
            return (T)val.value;
        }
    }

    /**
     * 存入缓存，不过期
     *
     * @param key 键
     * @param val 值
     */
    public void put(@NonNull String key, Object val) {
        put(key, val, -1);
    }

    /**
     * 存入缓存，到期失效
     *
     * @param key 键
     * @param val 值
     * @param seconds 过期时间，-1为永不过期
     */
    public void put(@NonNull String key, Object val, int seconds) {
        if (val == null) {
            return;
        }
        long expiresAt = seconds < 0 ? -1 : System.currentTimeMillis() + (long) seconds * 1000;
        cache.put(key, new CacheEntry(expiresAt, val));
    }

    /**
     * 移除缓存
     * @param key 键
     * @return 移除的值
     */
    public Object remove(@NonNull String key) {
        CacheEntry cacheEntry = cache.remove(key);
        if (cacheEntry == null) return null;
        return cacheEntry.value;
    }

    /**
     * 清空
     */
    public void evictAll() {
        cache.evictAll();
    }

    /**
     * 获取当前对象中的数据数量
     * @return 缓存数据数量
     */
    public int size() {
        return cache.size();
    }

    @Override
    public String toString() {
        return name + StringDecoder.decode(new byte[]{}, (byte) 97, new byte[]{}) + Integer.toHexString(hashCode());
    }
}
