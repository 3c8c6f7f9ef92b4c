/*
 * Keeps one shared manager that either queues downloads on the configured executor or runs them on
 * the caller's thread. setConfig must be called before enqueue, cancel or download, because each
 * of them checks for a config first. Queued requests report to the internal CallbackDispatcher and
 * ProgressForwarder, which look up the caller's listeners in the two maps keyed by DownloadJob.
 * Progress reaches the UI through mainHandler. The tasks list, guarded by its own lock, lets
 * enqueue skip a repeated url and file name pair and lets cancel find a job by that same pair.
 */
package garbeMex.cursConsoleData.download.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;
import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;
import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;

import crypto.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single entry point for enqueueing downloads and managing listeners.
 */
public class DownloadManager  {

    private static DownloadManager dm;
    private Context appContext;
    /**
     * Jobs created by enqueue; this class touches the list only inside synchronized (tasks), and
     * each job's url plus file name serves as its key.
     */
    List<DownloadJob> tasks = new ArrayList();
    /**
     * Caller listeners keyed by job, read by the internal forwarders on whatever thread a job
     * reports from, hence the synchronized wrappers.
     */
    Map<DownloadJob, FileListener> completionListeners = Collections.synchronizedMap(new HashMap<DownloadJob, FileListener>());
    Map<DownloadJob, ProgressListener> progressListeners = Collections.synchronizedMap(new HashMap<DownloadJob, ProgressListener>());
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a view's hash code to a tag, which enqueue sets to the url; two views with equal hash
     * codes share one entry.
     */
    private Map<Integer, String> tags = Collections.synchronizedMap(new HashMap<Integer, String>());
    private FileListener innerCompletionListener = new CallbackDispatcher(this);
    private ProgressListener innerProgressListener = new ProgressForwarder(this);
    private DownloadConfig config;

    private DownloadManager(Context context) {
        appContext = context.getApplicationContext();
    }

    private void ensureConfigured() {
        if (config == null) {
            throw new IllegalStateException(StringDecoder.encodedText02(new byte[]{}, (byte) -39, new byte[]{}));
        }
    }

    /**
     * Creates the instance lazily; the first context passed in wins, and only its application
     * context is kept.
     */
    public static DownloadManager getInstance(Context appCtx) {
        if (dm == null) {
            dm = new DownloadManager(appCtx);
        }
        return dm;
    }

    /**
     * Associates a tag, normally the url, with a view.
     */
    public void putTagName(ViewTarget view, String tag) {
        tags.put(view.getViewHashCode(), tag);
    }


    public void enqueue(int dm, String url, String fn, FileListener fl) {
        this.enqueue(dm, url, fn, fl, null);
    }

    public synchronized void setConfig(DownloadConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -39));
        }
        this.config = config;
    }

    public String getTagName(ViewTarget view) {
        return tags.get(view.getViewHashCode());
    }

    /**
     * Matches the first queued job with the same url and file name, gives it the view and
     * main-thread handler, then cancels it; a null url matches jobs stored with an empty url, and
     * no match does nothing.
     */
    public void cancel(String url, String fn, ViewTarget view) {
        ensureConfigured();
        synchronized (tasks) {
            if (url == null) {
                url = "";
            }
            for (DownloadJob r : tasks) {
                DownloadRequest req = r.getRequest();
                if (url.equals(req.getUrl()) && fn.equals(req.getFileName())) {
                    ViewTarget view2 = view;
                    r.attachProgressHandler(view2, mainHandler);
                    r.cancel();
                    break;
                }
            }
        }
    }

    public void removeTag(ViewTarget view) {
        tags.remove(view.getViewHashCode());
    }

    public File download(String url, String fn) {
        // mode 3 places the file directly in the cache dir
        File destFile = buildCacheFile(fn, 3);
        return this.download(destFile, url, fn);
    }

    /**
     * @param completionListener set null to discard
     */
    public void enqueue(int dm, String url, String fn, FileListener completionListener, ProgressListener progressListener) {
        this.enqueue(dm, url, fn, null, completionListener, progressListener);
    }

    /**
     * The check, creation and start of a job happen in one block under the tasks lock, so two
     * callers with the same url and file name cannot both start a job; a repeated call returns
     * early and its listeners are dropped.
     */
    public void enqueue(int dm, String url, String fn, ViewTarget view, FileListener completionListener, ProgressListener progressListener) {
        ensureConfigured();
        synchronized (tasks) {
            if (hasTask(url, fn)) {
                return;
            }

            File destFile = buildCacheFile(fn, dm);
            DownloadRequest req = new DownloadRequest(url, fn, destFile, innerCompletionListener, innerProgressListener);
            DownloadJob runner = new DownloadJob(req, this, view);
            tasks.add(runner);
            // Listeners go into the maps before execute, so the job's first callbacks can already
            // find them.
            if (completionListener != null) {
                completionListeners.put(runner, completionListener);
            }

            if (progressListener != null) {
                progressListeners.put(runner, progressListener);
            }
            if (view != null) {
                putTagName(view, req.getUrl());
            }
            config.getExecutor().execute(runner);
        }
    }

    /**
     * When hasTask is true, any subsequent download task will be ignored.
     */
    private boolean hasTask(String url, String fn) {
        // A null url becomes empty so equals can be called on it; the caller already holds the
        // tasks lock.
        if (url == null) {
            url = "";
        }
        for (DownloadJob r : tasks) {
            DownloadRequest req = r.getRequest();
            if (url.equals(req.getUrl()) && fn.equals(req.getFileName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a file for download usage in a subfolder of the cache dir chosen by the mode; the file name is based on the name's hash and the current time.
     */
    private File buildCacheFile(String fn, int dm) {
        // Modes 0, 1 and 2 each pick a subfolder; any other value, such as 3, keeps the cache dir
        // itself. Modes 1 and 2 pass identical arguments for the folder name.
        File cacheFile = config.getCacheDir();
        if (dm == 0) {
            cacheFile = new File(cacheFile.getAbsolutePath() + File.separator + StringDecoder.encodedText02(new byte[]{}, (byte) -39, new byte[]{}));
        } else if (dm == 1) {
            cacheFile = new File(cacheFile.getAbsolutePath() + File.separator + StringDecoder.adListener((byte) -39, new byte[]{}, new byte[]{}));
        } else if (dm == 2) {
            cacheFile = new File(cacheFile.getAbsolutePath() + File.separator + StringDecoder.adListener((byte) -39, new byte[]{}, new byte[]{}));
        }

        // Creates the folder on demand so the returned file's parent exists before the job writes
        // to it.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        String tempFileName = buildFileName(fn);
        cacheFile = new File(cacheFile, tempFileName);
        return cacheFile;
    }

    private String buildFileName(String fn) {
        // Joins fn's hash code, a separator string and the current time in milliseconds; for fn
        // "a" the name starts with 97, so repeated downloads of one name get distinct files unless
        // they fall in the same millisecond.
        return fn.hashCode() + StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -39) + System.currentTimeMillis();
    }

    /**
     * Downloads on the calling thread and returns the resulting file.
     */
    public File download(File file, String url, String fn) {
        return this.download(file, url, fn, null);
    }

    public File download(File file, String url, String fn, ProgressListener pl) {
        return this.download(file, url, fn, null, pl);
    }

    /**
     * Runs the job on this thread with a FileCaptureListener wired straight into the request, so
     * getFile has the result once run returns; the job never enters tasks, so it is not
     * deduplicated and cancel cannot find it.
     */
    public File download(File file, String url, String fn, ViewTarget view, ProgressListener pl) {
        ensureConfigured();
        FileCaptureListener completionListener = new FileCaptureListener(this);
        DownloadRequest req = new DownloadRequest(url, fn, file, completionListener, pl);
        DownloadJob runner = new DownloadJob(req, this, view);
        runner.setDone(true);
        completionListeners.put(runner, completionListener);
        if (pl != null) {
            progressListeners.put(runner, pl);
        }
        runner.run();
        return completionListener.getFile();
    }

}
