/*
 * Gathers a context, an executor or thread counts, a cache and a CallbackDelivery service, then
 * build() runs applyDefaults and passes itself to ClientConfig. The thread counts matter only when
 * no executor was set, because only then does ExecutorFactory create one from them. The thread
 * setters log an info message if an executor is already present.
 */
package garbeMex.cursConsoleData.firOv.http.config;

import android.content.Context;

import garbeMex.cursConsoleData.deviceInfo.http.config.delivery.CallbackDelivery;
import garbeMex.cursConsoleData.firOv.kq84t.ubvf5mqq.upload.ResponseCache;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.concurrent.Executor;

public class ClientConfigBuilder {

    public static final int DEFAULT_CORE_THREADS = 3;
    public static final int DEFAULT_MAX_THREADS = 4;

    private int coreThreads = DEFAULT_CORE_THREADS;
    private int maxThreads = DEFAULT_MAX_THREADS;

    Context context;

    Executor executor;

    boolean customExecutor;

    ResponseCache cache;

    CallbackDelivery service;

    public ClientConfigBuilder(Context context) {

        // Keeps the application context rather than the passed one; a null context throws
        // NullPointerException here.
        this.context = context.getApplicationContext();

    }

    public ClientConfigBuilder setCache(ResponseCache cache) {
        this.cache = cache;
        return this;
    }

    public ClientConfigBuilder setService(CallbackDelivery service) {

        this.service = service;

        return this;
    }
    public ClientConfigBuilder setMaxThreads(int maxThreads) {

        // The new count is still stored, but it has no effect while an executor is set, because
        // applyDefaults then does not create one.
        if (executor != null) {

            Logger.logInfo(ClientConfig.LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 50, new byte[]{}));

        }

        // Clamped to 1..10: 0 becomes 1, 25 becomes 10 and 6 stays 6.
        if (maxThreads < 1) {

            this.maxThreads = 1;

        } else if (maxThreads > 10) {

            this.maxThreads = 10;

        } else {
            this.maxThreads = maxThreads;
        }

        return this;
    }

    private void applyDefaults() {

        if (this.executor == null) {

            this.executor = ExecutorFactory.createDefaultExecutor(coreThreads, maxThreads);

        } else {

            // Marks an executor that was present before build(), whether from setExecutor or from
            // an earlier build().
            customExecutor = true;

        }
        if (this.cache == null) {

            this.cache = ExecutorFactory.createDefaultCache();

        }
        if (this.service == null) {

            this.service = ExecutorFactory.createDefaultCallbackDelivery();

        }

    }

    public ClientConfigBuilder setExecutor(Executor executor) {

        this.executor = executor;

        return this;
    }


    public ClientConfigBuilder setCoreThreads(int coreThreads) {

        if (executor != null) {

            Logger.logInfo(ClientConfig.LOG_TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 50, new byte[]{}));

        }

        // Unlike maxThreads, the value is stored as given and passed on to createDefaultExecutor.
        this.coreThreads = coreThreads;

        return this;

    }

    public ClientConfig build() {

        // A second build() on the same builder sees the executor made by the first, so it reports
        // customExecutor as true.
        applyDefaults();

        return new ClientConfig(this);

    }
}
