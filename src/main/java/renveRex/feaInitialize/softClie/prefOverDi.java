/*
 * Dispatches HTTP requests through one OkHttpClient per instance while capping how many run at
 * once. enHarGui wraps a request in a CacheDownloader, then either posts it to the UI thread or
 * queues it. completeRequest drops the finished call, frees a slot, queues a QueueChainTask so the
 * result reaches native code, and drainQueue then starts waiting work. The running counter and the
 * pending queue change together under the pending lock.
 */
package renveRex.feaInitialize.softClie;

import crypto.StringDecoder;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class prefOverDi {
    private static String tag;
    static ConcurrentHashMap<String, Boolean> flags;
    String label;
    int type;
    private int maxConcurrent;
    OkHttpClient client = null;
    ConcurrentHashMap<Integer, Call> requests = new ConcurrentHashMap<>();
    private Queue<Runnable> pending = new LinkedList<>();
    /**
     * Counts requests that were started but not yet completed. It changes only under the pending
     * lock, so it stays consistent with the queue.
     */
    private int running = 0;

    native void resolutionPane(int param1, int param2, long param3, long param4, long param5);

    final void scheduleResolve(int num, long dnsPtr, long objPtr, long cbkPtr) {
        bitSeGl.queueEvent(new ResolveTask(this, num, dnsPtr, objPtr, cbkPtr));
    }

    native void queueChain(int param1, int param2, int param3, String param4, byte[] param5);

    static String getTag() {
        return tag;
    }

    public static void enHarGui(prefOverDi dispatcher, int requestID, String body, String url, String[] headers) {
        dispatcher.postOrQueue(new CacheDownloader(url, body, dispatcher, headers, requestID));
    }

    final void drainQueue() {
        synchronized(this.pending) {
            // Starts queued work while free slots remain. For example, with maxConcurrent 2,
            // running 1 and three queued requests, one starts and two stay queued.
            while(this.running < this.maxConcurrent && this.pending.size() > 0) {
                Runnable r = (Runnable)this.pending.poll();
                bitSeGl.getActivity().runOnUiThread(r);
                ++this.running;
            }
        }

    }

    public static void infoCoveFea(prefOverDi dispatcher) {
        bitSeGl.getActivity().runOnUiThread(new FlushAllTask(dispatcher));
    }

    public static prefOverDi opeRepr(int type, int timeout, String label, int maxConcurrent) {
        prefOverDi dispatcher = new prefOverDi();
        dispatcher.type = type;
        // A timeout of zero or less keeps OkHttp's default connect timeout; a positive value is
        // read as seconds.
        if (timeout > 0) {
            dispatcher.client = (new OkHttpClient()).newBuilder().retryOnConnectionFailure(true).followRedirects(true).connectTimeout(timeout, TimeUnit.SECONDS).build();
        } else {
            dispatcher.client = (new OkHttpClient()).newBuilder().retryOnConnectionFailure(true).followRedirects(true).build();
        }

        dispatcher.label = label;
        // With a maxConcurrent of zero or less, every request goes to the queue and none is ever
        // started.
        dispatcher.maxConcurrent = maxConcurrent;
        return dispatcher;
    }

    public static void optiChar(prefOverDi dispatcher, int clientHandle) {
        bitSeGl.getActivity().runOnUiThread(new EntryRemovalTask(dispatcher, clientHandle));
    }

    final void completeRequest(int requestID, int httpCode, String response, byte[] responseBody) {
        // Only an id still present in requests is handled, so a duplicate or unknown completion
        // does nothing and cannot lower running twice.
        if (this.requests.get(requestID) != null) {
            this.requests.remove(requestID);
            synchronized(this.pending) {
                --this.running;
            }
            // The result is queued for native code before drainQueue runs, so it is delivered
            // before the freed slot is reused.
            bitSeGl.queueEvent(new QueueChainTask(this, requestID, httpCode, response, responseBody));
            this.drainQueue();
        }
    }

    private void postOrQueue(Runnable req) {
        synchronized(this.pending) {
            if (this.running < this.maxConcurrent) {
                bitSeGl.getActivity().runOnUiThread(req);
                ++this.running;
            } else {
                this.pending.add(req);
            }
        }

    }

    static {
        tag = StringDecoder.decode(new byte[]{}, (byte)-63, new byte[]{});
        flags = new ConcurrentHashMap<>();
    }
}
