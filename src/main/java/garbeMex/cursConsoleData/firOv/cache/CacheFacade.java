package garbeMex.cursConsoleData.firOv.cache;

import androidx.annotation.NonNull;

/**
 * 缓存门面类
 *
 */
public final class CacheFacade {

    private static MemoryCache defaultCache;


    private static MemoryCache getDefault() {
        return defaultCache == null ? MemoryCache.getInstance() : defaultCache;
    }

    public static void setDefault(MemoryCache cache) {
        defaultCache = cache;
    }

    /**
     * 获取数据
     *
     * @param key 键
     * @param <T> 类型
     * @return 缓存数据
     */
    public static <T> T get(@NonNull String key) {
        return get(key, getDefault());
    }

    /**
     * 获取数据，自定义缓存组
     *
     * @param key   键
     * @param cache 缓存组
     * @param <T>   类型
     * @return 缓存数据
     */
    public static <T> T get(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.get(key);
    }

    /**
     * 获取数据
     *
     * @param key          键
     * @param defaultValue 获取失败返回的默认值
     * @param <T>          类型
     * @return 缓存数据
     */
    public static <T> T get(@NonNull String key, T defaultValue) {
        return get(key, defaultValue, getDefault());
    }

    /**
     * 获取数据，自定义缓存组
     *
     * @param key          键
     * @param defaultValue 获取失败的默认值
     * @param cache        缓存组
     * @param <T>          类型
     * @return 缓存数据
     */
    public static <T> T get(@NonNull String key, T defaultValue, @NonNull MemoryCache cache) {
        return cache.get(key, defaultValue);
    }

    /**
     * 存入数据
     *
     * @param key   键
     * @param value 值
     */
    public static void put(@NonNull String key, Object value) {
        put(key, value, getDefault());
    }

    /**
     * 存入缓存，自定义缓存组
     *
     * @param key   键
     * @param value 值
     * @param cache 缓存
     */
    public static void put(@NonNull String key, Object value, @NonNull MemoryCache cache) {
        cache.put(key, value);
    }

    /**
     * 存入数据，带超时时间，单位秒
     *
     * @param key   键
     * @param value 值
     * @param time  单位秒
     */
    public static void put(@NonNull String key, Object value, int time) {
        put(key, value, time, getDefault());
    }

    /**
     * 存入数据，带超时时间，单位秒
     *
     * @param key   键
     * @param value 值
     * @param time  单位秒
     * @param cache 缓存
     */
    public static void put(@NonNull String key, Object value, int time, @NonNull MemoryCache cache) {
        cache.put(key, value, time);
    }

    /**
     * 移除缓存
     *
     * @param key 键
     * @return 缓存的对象
     */
    public static Object remove(@NonNull String key) {
        return remove(key, getDefault());
    }

    /**
     * 从缓存中移除，自定义缓存组
     *
     * @param key   键
     * @param cache 自定义缓存组
     * @return 缓存对象
     */
    public static Object remove(@NonNull String key, @NonNull MemoryCache cache) {
        return cache.remove(key);
    }

    /**
     * 清除所有缓存
     */
    public static void evictAll() {
        evictAll(getDefault());
    }

    /**
     * 清除所有自定义缓存组的数据
     *
     * @param cache 自定义缓存组
     */
    public static void evictAll(@NonNull MemoryCache cache) {
        cache.evictAll();
    }

    /**
     * 获取缓存内缓存数量
     *
     * @return size
     */
    public static int size() {
        return size(getDefault());
    }

    /**
     * 获取自定义缓存组内数据数量
     *
     * @param cache 自定义缓存
     * @return size
     */
    public static int size(@NonNull MemoryCache cache) {
        return cache.size();
    }

}
