/*
 * A shared thread pool runs decodeBitmap off the main thread, and the result is posted back
 * through a Handler on the main looper. execute submits the work. cancel sets a volatile flag that
 * is checked before decoding and again on the main thread, so onLoaded is skipped whenever cancel
 * came first.
 */
package garbeMex.natHand.r4eerpcw.diskcache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs decodeBitmap on a worker thread and hands the result to onLoaded on the main thread. */
public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * Static, so every task shares these three threads; further tasks wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean cancelled;
    private Future<?> future;

    protected abstract Result decodeBitmap(Params... params);

    protected void onLoaded(Result result) {
    }

    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> execute(final Params... params) {
        future = EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                final Result result = cancelled ? null : decodeBitmap(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            onLoaded(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    public final boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        // Returns false when execute has not run yet, since no future exists then.
        return future != null && future.cancel(mayInterrupt);
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
