/*
 * Collects settings for a ClientConfig: application context, optional executor, cache
 * (BaseDownloader), HTTP stack (BaseLoader) and pool sizes. build fills each unset collaborator
 * from ExecutorFactory, then passes the builder itself to ClientConfig's constructor.
 */
package garbeMex.cursConsoleData.image.load;

import android.content.Context;

import garbeMex.cursConsoleData.net.http.load.loader.BaseLoader;
import garbeMex.cursConsoleData.net.http.load.download.BaseDownloader;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.concurrent.Executor;

public class RequestQueueBuilder {


    public static final int DEFAULT_MAX_POOL_SIZE = 4;

    public static final int DEFAULT_CORE_POOL_SIZE = 3;

    Context appContext;

    /**
     * Set during build: true when the caller supplied an executor, false when one is created from
     * the pool sizes.
     */
    boolean executorProvided;

    Executor executor;

    private int corePoolSize = DEFAULT_CORE_POOL_SIZE;
    private int maxPoolSize = DEFAULT_MAX_POOL_SIZE;

    @SuppressWarnings("WeakerAccess")
    BaseLoader httpStack;

    @SuppressWarnings("WeakerAccess")
    BaseDownloader cache;

    public RequestQueueBuilder(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not retained.
        this.appContext = context.getApplicationContext();
    }

    public RequestQueueBuilder setCache(BaseDownloader cache) {
        this.cache = cache;
        return this;
    }

    public RequestQueueBuilder setHttpStack(BaseLoader stack) {
        this.httpStack = stack;
        return this;
    }

    /**
     * Example: 0 stores 1, 32 stores 10, and 6 stores 6.
     */
    public RequestQueueBuilder setMaxPoolSize(int maxPoolSize) {
        // Pool sizes are used only when build creates the executor; with one already supplied, a
        // message is logged and the value is still stored.
        if (executor != null) {
            FileLogger.logInfo(ClientConfig.EMPTY, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 38, new byte[]{}));
        }

        // Clamp to the range 1..10
        if (maxPoolSize < 1) {
            this.maxPoolSize = 1;
        } else if (maxPoolSize > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = maxPoolSize;
        }

        return this;
    }
    private void initDefaults() {
        if (executor == null) {
            executor = ExecutorFactory.newThreadPool(corePoolSize, maxPoolSize);
        } else {
            executorProvided = true;
        }

        if (cache == null) {
            cache = ExecutorFactory.createDefaultCallback();
        }
        if (httpStack == null) {
            httpStack = ExecutorFactory.newTaskFactory();
        }
    }

    public RequestQueueBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public RequestQueueBuilder setCorePoolSize(int corePoolSize) {
        if (executor != null) {
            FileLogger.logInfo(ClientConfig.EMPTY, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 38, new byte[]{}));
        }

        // Unlike the maximum, the core size is stored without clamping.
        this.corePoolSize = corePoolSize;
        return this;
    }

    public ClientConfig build() {
        // Defaults are filled before the builder is handed to ClientConfig.
        initDefaults();
        return new ClientConfig(this);
    }
}
