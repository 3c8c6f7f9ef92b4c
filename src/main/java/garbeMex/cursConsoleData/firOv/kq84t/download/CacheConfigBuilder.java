/*
 * Collects download settings and turns them into a CacheConfig, filling in anything left unset.
 * Each setter returns the builder so calls can be chained. build() first runs applyDefaults and
 * then hands the builder's package-visible fields to the CacheConfig constructor. The default
 * executor is made from the core and max pool sizes, and the default directory comes from
 * getDiskCacheDir with a decoded folder name. The pool sizes are used only when no executor was
 * supplied, which is why their setters log a message once an executor is already set.
 */
package garbeMex.cursConsoleData.firOv.kq84t.download;

import android.content.Context;

import garbeMex.cursConsoleData.firOv.http.config.ExecutorFactory;
import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 配置类 Builder
 */

public class CacheConfigBuilder {

    public static final int DEFAULT_CORE_POOL_SIZE = 3;
    public static final int DEFAULT_MAX_POOL_SIZE = 4;
    private int corePoolSize = DEFAULT_CORE_POOL_SIZE;
    private int maxPoolSize = DEFAULT_MAX_POOL_SIZE;

    Context context;
    Executor executor;
    boolean customExecutor;
    File directory;

    /**
     * 构造方法
     */
    public CacheConfigBuilder(Context context) {
        // Keeps the application context rather than the given one, so the config does not hold a
        // short-lived context such as an activity.
        this.context = context.getApplicationContext();
    }
    /**
     * 配置缓存路径
     */
    public CacheConfigBuilder setDirectory(File directory) {
        this.directory = directory;
        return this;
    }
    public CacheConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }
    /**
     * 设置【最大线程池】大小，限制在 1 到 10 之间
     */
    public CacheConfigBuilder setMaxPoolSize(int maxPoolSize) {
        if (executor != null) {
            LogUtil.logInfo(CacheConfig.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -7,
                    new byte[]{}));
        }
        // Clamps the value to the range 1 to 10: for example 0 becomes 1, 15 becomes 10, and 4
        // stays 4.
        if (maxPoolSize < 1) {
            this.maxPoolSize = 1;
        } else if (maxPoolSize > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = maxPoolSize;
        }
        return this;
    }

    private void applyDefaults() {

        // customExecutor is set only on the else branch, so it ends up true exactly when a
        // non-null executor was supplied before build().
        if (executor == null) {
            // 调用线程池工厂类，生成线程池
            executor = ExecutorFactory.createExecutor(corePoolSize, maxPoolSize);
        } else {
            customExecutor = true;
        }

        if (directory == null) {
            // 获取项目在 Downloads 目录的位置
            directory = CacheConfig.getDiskCacheDir(context, StringDecoder.decodeKeyFirst((byte) -7, new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置【核心线程池】大小
     */
    public CacheConfigBuilder setCorePoolSize(int corePoolSize) {
        if (executor != null) {
            LogUtil.logInfo(CacheConfig.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -7,
                    new byte[]{}));
        }
        // Unlike the max size, no range limit is applied here; the value goes to
        // ExecutorFactory.createExecutor unchanged.
        this.corePoolSize = corePoolSize;
        return this;
    }
    /**
     * 创建配置对象
     */
    public CacheConfig build() {

        // 补全默认的线程池和目录
        applyDefaults();
        // 有初始化好的参数 （比如目录）
        return new CacheConfig(this);
    }
}
