/*
 * A single shared download manager: getInstance creates one instance around the application
 * context. setConfig must be called before enqueue, updateProgress or the full downloadSync;
 * otherwise those throw IllegalStateException. enqueue skips a name/URL pair already in the task
 * list, resolves a destination file under the configured directory, and wraps it in a DownloadTask
 * whose request carries the manager's default listeners. It stores the caller's listeners in maps
 * keyed by task and hands the task to the configured executor. downloadSync instead runs the task
 * on the calling thread with a SyncDownloadListener and returns the file that listener reports.
 * targetKeys links each target's key to a download name, which tasks check before updating that
 * target.
 */
package garbeMex.cursConsoleData.firOv.kq84t.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import garbeMex.cursConsoleData.deviceInfo.http.config.target.DownloadTarget;
import garbeMex.cursConsoleData.deviceInfo.http.download.listener.DownloadListener;
import garbeMex.cursConsoleData.deviceInfo.http.download.listener.ProgressListener;

import crypto.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载器：线程池下载，管理类
 */

public class Downloader {

    private Context context;
    private CacheConfig config;
    /**
     * Read and changed under synchronized(tasks) in enqueue and updateProgress; hasTask iterates
     * it without its own lock and is called only inside enqueue's block.
     */
    List<DownloadTask> tasks = new ArrayList<>();
    /**
     * Caller-supplied listeners per task, kept apart from the default listeners stored in each
     * request; the map is wrapped so that single calls are synchronized.
     */
    Map<DownloadTask, DownloadListener> listeners = Collections.synchronizedMap(new
            HashMap<DownloadTask, DownloadListener>());
    Map<DownloadTask, ProgressListener> progressListeners = Collections.synchronizedMap(new
            HashMap<DownloadTask, ProgressListener>());
    Handler mainHandler;
    /**
     * Maps DownloadTarget.getKey() to the download name recorded by putTargetKey.
     */
    private Map<Integer, String> targetKeys = Collections.synchronizedMap(new HashMap<Integer,
            String>());

    private DownloadListener defaultListener;
    private ProgressListener defaultProgressListener;

    private static Downloader instance;

    private Downloader(Context context) {
        // Handler on the main looper, passed to tasks so that target progress is posted to the
        // main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.defaultListener = new DefaultDownloadListener(this);
        this.defaultProgressListener = new DefaultProgressListener(this);
        this.context = context.getApplicationContext();
    }

    // 检查是否已设置配置
    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException(StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) 85, new byte[]{}));
        }
    }
    // 单例方法，构造函数私有化
    public static Downloader getInstance(Context context) {
        // Creates the instance on first use; later calls ignore their context argument and return
        // the existing instance.
        if (instance == null) {
            instance = new Downloader(context);
        }
        return instance;
    }


    // 判断任务是否存在
    private boolean hasTask(String name, String url) {
        // A null name is compared as the empty string; a task matches only when both its name and
        // its URL are equal.
        if (name == null) {
            name = "";
        }
        for (DownloadTask task : tasks) {
            DownloadRequest request = task.getRequest();
            if (name.equals(request.getName()) && url.equals(request.getUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回文件
     */
    private File resolveFile(String url, int type) {
        // 获取下载路径
        File file = config.getDirectory();
        // The type picks a subfolder with a decoded name: 0 uses one call, and 1 and 2 use the
        // same call. Any other type, such as the 3 passed by downloadSync, leaves the configured
        // directory itself.
        if (type == 0) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 85));
        } else if (type == 1) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) 85, new byte[]{}));
        } else if (type == 2) {
            file = new File(file.getAbsolutePath() + File.separator + StringDecoder.decodeKeyMiddle(new byte[]{},
                    (byte) 85, new byte[]{}));
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String filename = buildFileName(url);
        file = new File(file, filename);
        return file;
    }
    // 生成文件名
    private String buildFileName(String url) {
        // The URL's hash code is joined through a decoded string to the current time in
        // milliseconds, so repeated downloads of one URL get different file names.
        return url.hashCode() + StringDecoder.decodeKeyFirst((byte) 85, new byte[]{},
                new byte[]{}) + System.currentTimeMillis();
    }

    public void enqueue(int type, String name, String url, DownloadListener listener) {
        enqueue(type, name, url, listener, null);
    }
    // 记录目标对应的任务名
    public void putTargetKey(DownloadTarget target, String name) {
        this.targetKeys.put(target.getKey(), name);
    }

    public void enqueue(int type, String name, String url, DownloadListener listener,
                        ProgressListener progressListener) {
        enqueue(type, name, url, null, listener, progressListener);
    }

    /**
     * Rejects null with IllegalArgumentException, so after any successful call checkInitialized
     * finds a config.
     */
    public synchronized void setConfig(CacheConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{},
                    (byte) 85));
        }
        this.config = config;
    }

    public String getTargetKey(DownloadTarget target) {
        return this.targetKeys.get(target.getKey());
    }

    /**
     * Binds the target to the first queued task with the same name and URL, which posts that
     * task's current percentage; with no match nothing happens.
     */
    public void updateProgress(String name, String url, DownloadTarget target) {
        checkInitialized();
        synchronized (tasks) {
            if (name == null) {
                name = "";
            }
            for (DownloadTask task : this.tasks) {
                DownloadRequest request = task.getRequest();
                if (name.equals(request.getName())
                        && url.equals(request.getUrl())) {
                    task.setTarget(target, this.mainHandler);
                    break;
                }
            }
        }
    }

    public void removeTargetKey(DownloadTarget target) {
        this.targetKeys.remove(Integer.valueOf(target.getKey()));
    }
    // 同步下载
    public File downloadSync(String name, String url) {
        // Type 3 matches none of resolveFile's subfolder cases, so the file goes directly into the
        // configured directory.
        File file = resolveFile(url, 3);
        return downloadSync(file, name, url);
    }

    public void enqueue(int type, String name, String url, DownloadTarget target, DownloadListener
            listener,
                final ProgressListener progressListener) {
        checkInitialized();

        synchronized (tasks) {
            // The duplicate check and the add happen under the same lock, so two concurrent
            // enqueues of one name and URL create only one task.
            if (hasTask(name, url)) return;
            // 创建文件
            File file = resolveFile(url, type);
            // The request holds the manager's default listeners; the caller's listeners go into
            // listeners and progressListeners, keyed by this task.
            DownloadRequest request = new DownloadRequest(name, url, file, this.defaultListener,
                    this.defaultProgressListener);
            DownloadTask task = new DownloadTask(request, this, target);
            // 放到任务集合中
            this.tasks.add(task);
            // 监听
            if (listener != null) this.listeners.put(task, listener);
            // 进度
            if (progressListener != null) this.progressListeners.put(task, progressListener);
            // The target's name is recorded before the task is executed, so the task's
            // isTargetChanged check finds the mapping once it runs.
            if (target != null) putTargetKey(target, request.getName());
            // 提交到线程池执行
            this.config.getExecutor().execute(task);
        }
    }
    // 同步下载
    public File downloadSync(File file, String name, String url) {
        return downloadSync(file, name, url, null);
    }


    public File downloadSync(File file, String name, String url, ProgressListener progressListener)
    {
        return downloadSync(file, name, url, null, progressListener);
    }
    // 同步下载核心代码
    public File downloadSync(File file, String name, String url, DownloadTarget target,
             ProgressListener progressListener) {
        checkInitialized();

        // The sync task is never added to tasks, so enqueue's duplicate check and updateProgress
        // do not see it.
        SyncDownloadListener listener = new SyncDownloadListener(this);
        DownloadRequest request = new DownloadRequest(name, url, file, listener, progressListener);
        DownloadTask task = new DownloadTask(request, this, target);

        task.setSynchronous(true);
        this.listeners.put(task, listener);
        if (progressListener != null) this.progressListeners.put(task, progressListener);
        // run() executes on the calling thread, so this call blocks until the download succeeds or
        // fails; the result is whatever file the listener recorded.
        task.run();
        return listener.getFile();
    }
}
