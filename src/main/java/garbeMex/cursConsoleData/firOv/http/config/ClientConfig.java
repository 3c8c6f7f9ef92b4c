/*
 * Read-only holder for the values a ClientConfigBuilder gathered. The package-private constructor
 * copies them field by field, so instances are made only from this package, normally through
 * build(), after applyDefaults has run.
 */
package garbeMex.cursConsoleData.firOv.http.config;

import android.content.Context;

import garbeMex.cursConsoleData.deviceInfo.http.config.delivery.CallbackDelivery;
import garbeMex.cursConsoleData.firOv.kq84t.ubvf5mqq.upload.ResponseCache;

import java.util.concurrent.Executor;

public class ClientConfig {

    /**
     * ClientConfigBuilder also logs under this tag.
     */
    static final String LOG_TAG = "";

    private final Context context;
    private final Executor executor;
    /**
     * True when an executor was already set when build() ran, so the executor was not made by
     * ExecutorFactory.
     */
    private final boolean customExecutor;
    private final ResponseCache cache;
   private final CallbackDelivery service;

    public ResponseCache getCache() {
        return cache;
    }
    public boolean isCustomExecutor() {
        return customExecutor;
    }


    public Executor getExecutor() {
        return executor;
    }

    public CallbackDelivery getService() {
        return service;
    }
    public Context getContext() {
        return context;
    }

    ClientConfig(ClientConfigBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.cache = builder.cache;
        this.service = builder.service;
    }

}
