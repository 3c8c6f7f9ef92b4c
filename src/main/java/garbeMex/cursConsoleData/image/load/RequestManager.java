/*
 * Single shared entry point that wraps request arguments in a NetworkRequest and FetchTask, then
 * either runs the task on the calling thread or submits it to a TaskManager. initialize must run
 * first to store the ClientConfig and build the TaskManager; otherwise the sync path throws
 * IllegalStateException and the async path only logs it. Each shorter overload fills its missing
 * arguments with null and forwards to the fullest sync or async form. The cache methods ask the
 * TaskManager to bind a view target, and when binding fails they hide the view or pass it an error
 * code.
 */
package garbeMex.cursConsoleData.image.load;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import garbeMex.cursConsoleData.net.http.load.target.ViewTarget;
import garbeMex.cursConsoleData.media.net.image.callback.ProgressListener;
import garbeMex.cursConsoleData.media.net.image.callback.ResultCallback;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.Map;

public class RequestManager {
    private static final String TAG = StringDecoder.decodeByteStringXOR((byte) 80, new byte[]{}, new byte[]{});

    private TaskManager dispatcher;

    private ClientConfig requestQueue;

    private Handler mainHandler;

    /**
     * volatile so the double-checked getInstance cannot publish a partly constructed instance to
     * another thread.
     */
    private static volatile RequestManager instance;

    /**
     * Private, so the instance comes only from getInstance; the main-looper Handler is handed to
     * every FetchTask created here.
     */
    private RequestManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    private void checkInitialized() {
        if (requestQueue == null) {
            throw new IllegalStateException(StringDecoder.decodeByteStringXOR((byte) 80, new byte[]{}, new byte[]{}));
        }
    }

    public static RequestManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    private boolean checkCache(String url, String cacheKey, ViewTarget target) {
        boolean queued = dispatcher.bindListener(url, cacheKey, target);
        return queued;
    }

    private NetworkRequest createRequest(Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, ProgressListener errorListener, RequestConfig config) {
        return new NetworkRequest(headers, url, cacheKey, body, contentType, listener, errorListener, config);
    }

    /**
     * Calling it again replaces both the stored config and the TaskManager.
     */
    public synchronized void initialize(ClientConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 80));
        }
        requestQueue = config;
        dispatcher = new TaskManager(config);
    }

    public int getCacheStatus(String url) {
		return dispatcher.countTasks(url);
    }

    /**
     * Binds the target through the TaskManager without creating any request; when binding fails
     * the view is hidden instead of loaded, and when it succeeds the target is tagged with the
     * URL.
     */
    public void fetchFromCache(String url, String cacheKey, ViewTarget target) {
		if (target == null) {
			return;
		}
		boolean cached = dispatcher.bindListener(url, cacheKey, target);
        if (!cached) {
            target.setVisibility(View.GONE);
        } else {
		    dispatcher.setTag(target, url);
        }
    }

    public Object executeSync(Map<String, String> headers, String url, String cacheKey, String body, String contentType) {
        return executeSync(headers, url, cacheKey, body, contentType, null);
    }

    public void executeAsync(Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener) {
        executeAsync(headers, url, cacheKey, body, contentType, listener, null);
    }

    public Object executeSync(Map<String, String> headers, String url, String cacheKey, String body, String contentType, RequestConfig config) {
        return executeSync(null, headers, url, cacheKey, body, contentType, config);
    }

    public void executeAsync(Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, RequestConfig config) {
        executeAsync(headers, url, cacheKey, body, contentType, listener, null, config);
    }

    public Object executeSync(ViewTarget listener, Map<String, String> headers, String url, String cacheKey, String body, String contentType, RequestConfig config) {
        return executeSync(listener, headers, url, cacheKey, body, contentType, null, config);
    }

    public void executeAsync(Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, ProgressListener errorListener, RequestConfig config) {
        executeAsync(null, headers, url, cacheKey, body, contentType, listener, errorListener, config);
    }

    /**
     * Same as fetchFromCache, except that when binding fails the target receives errorCode instead
     * of being hidden.
     */
    public void fetchFromCacheWithCode(String url, String cacheKey, ViewTarget target, int errorCode) {
		if (target == null) {
			return;
		}
		boolean cached = dispatcher.bindListener(url, cacheKey, target);
		if (!cached) {
			target.setValueOnMainThread(errorCode);
		} else {
		    dispatcher.setTag(target, url);
		}
    }

    /**
     * A ResultCollector stands in as the result callback so the outcome can be returned. Unlike
     * the async path, there is no cache check first.
     */
    public Object executeSync(ViewTarget cacheTarget, Map<String, String> headers, String url, String cacheKey, String body, String contentType, ProgressListener errorListener, RequestConfig requestConfig) {
        checkInitialized();
		if (cacheTarget != null) {
			dispatcher.setTag(cacheTarget, url);
		}
        ResultCollector listener = new ResultCollector(this);

        NetworkRequest request = createRequest(headers, url, cacheKey, body, contentType, listener, errorListener, requestConfig);

        FetchTask taskRequest = new FetchTask(dispatcher, request, cacheTarget, mainHandler);

        // Runs the task on the calling thread and collects its result
        taskRequest.setSyncMode(true);
        taskRequest.run();

        // Read only after run has returned on this same thread.
        return listener.getResult();
    }

    public void executeAsync(ViewTarget cacheTarget, Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, RequestConfig config) {
        executeAsync(cacheTarget, headers, url, cacheKey, body, contentType, listener, null, config);
    }

    /**
     * Unlike the sync form, the task is skipped when checkCache reports the target bound, and
     * otherwise it is submitted to the TaskManager rather than run here.
     */
    public void executeAsync(ViewTarget cacheTarget, Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, ProgressListener errorListener, RequestConfig config) {
        try {
            checkInitialized();
			if (cacheTarget != null) {
				dispatcher.setTag(cacheTarget, url);
			}
            // The tag is set before this check, so the target carries the URL even when no task is
            // submitted.
            if (checkCache(url, cacheKey, cacheTarget)) {
                return;
            }
            NetworkRequest request = createRequest(headers, url, cacheKey, body, contentType, listener, errorListener, config);
            FetchTask taskRequest = new FetchTask(dispatcher, request, cacheTarget, mainHandler);
            dispatcher.submit(taskRequest);
        } catch (Exception e) {
           FileLogger.logError(TAG, e.getMessage());
        }
    }
}
