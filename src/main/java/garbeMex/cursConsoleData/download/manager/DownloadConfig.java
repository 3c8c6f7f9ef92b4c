/*
 * Holds the download settings copied from a DownloadConfigBuilder: application context, executor,
 * whether that executor came from the caller, and the directory for downloaded files. The static
 * getDownloadDir picks a named subdirectory of the app's external downloads folder when a
 * storage-state check and a permission check both pass. Otherwise it falls back to the internal
 * cache directory.
 */
package garbeMex.cursConsoleData.download.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import crypto.StringDecoder;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig {

    static final String TAG = "";

    private final Context appContext;
    private final Executor executor;
    private final boolean customExecutor;

    private final File cacheDir;

    private static boolean hasExternalStoragePermission(Context context) {
        // Succeeds only when the permission named by the decoded string is granted to the caller
        // or to this app.
        int perm = context.checkCallingOrSelfPermission(StringDecoder.adListener((byte)51, new byte[]{},
                new byte[]{}));
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static File getDownloadDir(Context context, String dirName) {
        File diskLocation = null;

        if (StringDecoder.adListener((byte)51, new byte[]{},
                new byte[]{}).equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) { // external storage is available and accessible

            diskLocation = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), dirName);
        }

        // Falls back when external storage was not chosen, or when the directory is missing and
        // mkdirs fails; an existing directory is used as is.
        if (diskLocation == null || (!diskLocation.exists() && !diskLocation.mkdirs())) {
            diskLocation = context.getCacheDir();
        }

        return diskLocation;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * The builder's build() fills in the executor and cache directory before calling this, so
     * neither field is left null here.
     */
    DownloadConfig(DownloadConfigBuilder builder) {

        appContext = builder.context;
        executor = builder.executor;
        customExecutor = builder.customExecutor;

        cacheDir = builder.cacheDir;
    }
}
