package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.net.http.load.download.BaseDownloader;
import garbeMex.cursConsoleData.net.http.load.download.FileDownloader;
import garbeMex.cursConsoleData.net.http.load.loader.BaseLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Factory for the default downloader, task factory and thread pool.
 */
public class ExecutorFactory {

    /** Creates the thread factory for the pool */
    private static NamedThreadFactory createHandler(int priority) {
        return new NamedThreadFactory(priority);
    }

    /** Creates the default downloader */
    public static BaseDownloader createDefaultCallback() {
        return new FileDownloader();
    }

    /** Creates a fixed-size thread pool for download tasks */
    public static ExecutorService newThreadPool(int poolSize, int priority) {
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
        NamedThreadFactory factory = createHandler(priority);
        return new ThreadPoolExecutor(
                poolSize, poolSize, 30L,
                TimeUnit.MILLISECONDS, queue, factory);
    }

    /** Creates the default string task factory */
    public static BaseLoader newTaskFactory() {
        return new StringTaskFactory();
    }
}
