/*
 * Holds the download settings that other classes read: the application context, the executor that
 * runs tasks, whether that executor came from the caller, and the base directory for files. The
 * package-private constructor copies every value from a CacheConfigBuilder, so instances are made
 * only through the builder's build step. The static getDiskCacheDir helper picks a folder under
 * the app's external Downloads files directory when the storage-state and permission checks pass.
 * Otherwise it falls back to the internal cache directory.
 */
package garbeMex.cursConsoleData.firOv.kq84t.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import crypto.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 缓存配置
 */

public class CacheConfig {
    static final String TAG = "";
    /**
     * Asks the system whether the calling process or this app holds the permission named by the
     * decoded string; any result other than PERMISSION_GRANTED gives false.
     */
    private static boolean hasStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(StringDecoder.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) -67));
        return perm == PackageManager.PERMISSION_GRANTED;
    }
    public static File getDiskCacheDir(Context context, String cacheDir) {
        File appCacheDir = null;
        // The external folder is tried only when the storage state equals the decoded expected
        // state and the permission check passes; if either fails, appCacheDir stays null.
        if (StringDecoder.decodeKeyFirst((byte) -67, new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState())
                && hasStoragePermission(context)) {
            appCacheDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), cacheDir);
        }

        // Falls back to context.getCacheDir() when no external folder was chosen, or when the
        // folder neither exists nor can be created by mkdirs.
        return (appCacheDir != null && (appCacheDir.exists() || appCacheDir.mkdirs()))
                ? appCacheDir : context.getCacheDir();
    }

    private final Context context;
    private final Executor executor;
    private final File directory;
    /**
     * True only when the builder was given an executor through setExecutor rather than making one
     * from the pool sizes.
     */
    private final boolean customExecutor;

    public File getDirectory() {
        return directory;
    }

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }
    /**
     * 构造方法
     */
    CacheConfig(CacheConfigBuilder builder) {
        context = builder.context;
        executor = builder.executor;
        customExecutor = builder.customExecutor;
        directory = builder.directory;
    }
}
