package garbeMex.cursConsoleData.download.manager;

import android.content.Context;

import garbeMex.cursConsoleData.image.load.ExecutorFactory;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfigBuilder {

    public static final int DEFAULT_CORE_THREADS = 3;
    public static final int DEFAULT_MAX_THREADS = 4;

    Context context;

    /**
     * Directory for persisting downloaded files.
     */
    File cacheDir;

    Executor executor;

    /**
     * Flag used to check whether a custom executor has been set by the
     * consumer.
     */
    boolean customExecutor;

    private int coreThreads = DEFAULT_CORE_THREADS;
    private int maxThreads = DEFAULT_MAX_THREADS;

    public DownloadConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Sets a custom directory to use as the persistent on disk cache.
     *
     * @param directory The directory to use.
     *
     * @return This builder.
     */
    public DownloadConfigBuilder setCacheDir(File directory) {
        cacheDir = directory;
        return this;
    }

    /**
     * Sets a specific {@link Executor} for processing download tasks.
     *
     * <p>Normally {@link DownloadConfigBuilder#setMaxThreads(int)} is preferred, but if more
     * fine grained control is necessary this can be used to provide a custom
     * {@link Executor}. If an {@link Executor} is provided,
     * {@link DownloadConfigBuilder#setMaxThreads(int)} will have no effect.</p>
     *
     * @param executor An {@link Executor}.
     *
     * @return This builder.
     */
    public DownloadConfigBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Set the maximum number of threads to use for concurrently processing
     * download requests. The value is clamped to the range 1 to 10.
     *
     * @param maxThreads The number of threads to use.
     *
     * @return This builder for chaining.
     */
    public DownloadConfigBuilder setMaxThreads(int maxThreads) {
        if (executor != null) {
            AdLogger.logInfo(DownloadConfig.TAG, StringDecoder.encodedText02(new byte[]{}, (byte)-104,
                    new byte[]{}));
        }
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

        if (executor == null) {
            executor = ExecutorFactory.newThreadPool(coreThreads, maxThreads);
        } else {
            customExecutor = true;
        }

        if (cacheDir == null) {
            cacheDir = DownloadConfig.getDownloadDir(context, StringDecoder.adListener((byte)-104, new byte[]{},
                    new byte[]{}));
        }
    }

    public DownloadConfigBuilder setCoreThreads(int coreThreads) {

        if (executor != null) {
            AdLogger.logInfo(DownloadConfig.TAG, StringDecoder.encodedText02(new byte[]{}, (byte)-104,
                    new byte[]{}));
        }
        this.coreThreads = coreThreads;
        return this;
    }

    public DownloadConfig build() {

        applyDefaults();
        return new DownloadConfig(this);
    }
}
