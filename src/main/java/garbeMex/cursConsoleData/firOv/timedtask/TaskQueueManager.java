package garbeMex.cursConsoleData.firOv.timedtask;

import android.os.Handler;
import android.os.Looper;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Central scheduler that dispatches {@link Runnable} tasks onto the Android
 * main (UI) thread in priority order.
 *
 * <p><b>Usage:</b></p>
 * <pre>{@code
 * TaskQueueManager.enqueue(myRunnable, PRIORITY_MID);
 * TaskQueueManager.getInstance().start();
 * }</pre>
 *
 * <p>Tasks with {@code immediate == true} are polled before the others.
 * Among immediate tasks the lower {@link PrioritizedTask#getSequence()} value
 * is polled first, then the one created earlier; the other tasks are polled
 * in the order they were created.</p>
 */
public class TaskQueueManager {

    	static final public int PRIORITY_TOP = 1010;
    	static final public int PRIORITY_HIGH_UPPER = 80;
    	static final public int PRIORITY_HIGH = 90;
    	static final public int PRIORITY_HIGH_MID = 70;
    	static final public int PRIORITY_ABOVE_MID = 60;
    	static final public int PRIORITY_MID = 50;
    	static final public int PRIORITY_BELOW_MID = 45;
    	static final public int PRIORITY_MEDIUM_LOW = 40;
    	static final public int PRIORITY_LOW = 30;
    	static final public int PRIORITY_LOWEST = 20;
    	static final public int PRIORITY_NONE = 0;
    	static final public int PRIORITY_MIN = 1;
    	static final public int PRIORITY_MIN_ALT = 1;
    	static final public boolean RETRY_ON_FAILURE = true;
    	static final public boolean AUTO_START = true;
    	static final public int DELAY_MS = 1000;
    	static final public boolean DEBUG_ENABLED = false;
    	static final public int TIMEOUT_MS_A = 2000;
    	static final public int TIMEOUT_MS_B = 2000;
    	static final public int TIMEOUT_MS_C = 2000;
    /** Singleton instance; {@code null} after {@link #clearQueue()}. */
    	private static TaskQueueManager instance = null;
    /** Thread-safe priority queue backing the scheduler. */
    static Queue<PrioritizedTask> queue = new PriorityBlockingQueue<PrioritizedTask>();
    /** Set to {@code true} when the manager is released, to prevent further dispatch. */
    boolean released = false;
    /** Tracks whether a task is currently executing or waiting to execute. */
    	private boolean running = false;
    /** Tracks whether {@link #start()} has been called. */
    	private boolean started = false;
    /** When {@code true}, task dispatch is suspended until {@link #resume()} is called. */
    boolean paused = false;
    /** Defers a {@link #runNext()} call that arrived while {@link #paused} was {@code true}. */
    boolean pendingResume = false;
    /** Handler attached to the main Looper for dispatching tasks onto the UI thread. */
    private Handler handler = new Handler(Looper.getMainLooper());
	private static final String LOG_TAG = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74);

    /** Private constructor; use {@link #getInstance()} to obtain the singleton. */
    private TaskQueueManager() {
	}

    /**
     * Returns {@code true} when there are no pending tasks in the queue.
     *
     * @return {@code true} if the queue is empty
     */
    static public boolean isQueueEmpty() {
		return queue.size() == 0;
	}

    /**
     * Discards all pending tasks, clears the singleton reference and
     * releases this instance via {@link #release()}.
     */
    public void clearQueue() {
		LogUtil.logVerbose(LOG_TAG,StringDecoder.decodeWithRandom((byte) 74, new byte[]{}, new byte[]{}) + queue.size());
		queue.clear();
		instance = null;
		release();
	}

    /**
     * Returns {@code true} if a task is currently executing or has just been
     * dispatched and not yet completed.
     *
     * @return running state
     */
    public boolean isRunning() {
		return running;
	}

    /**
     * Polls the next highest-priority task from the queue and dispatches it to
     * the main thread.  If the queue is empty, marks itself as not running.
     * If the manager has been released, logs an error and returns immediately.
     */
    public synchronized void runNext() {
		if (released) {
			running = false;
			LogUtil.logError(LOG_TAG,StringDecoder.decodeWithRandom((byte) 74, new byte[]{}, new byte[]{}));
			return;
		}

		if (queue.size() > 0) {
			PrioritizedTask task = queue.poll();
			if (task != null){
				running = true;
				dispatch(task);
			}
		} else {
			running = false;
			LogUtil.logVerbose(LOG_TAG,StringDecoder.decodeWithRandom((byte) 74, new byte[]{}, new byte[]{}));
		}

	}

    /**
     * Returns a direct reference to the underlying priority queue.
     *
     * @return the live task queue
     */
    public Queue<PrioritizedTask> getQueue() {
		return queue;
	}

    /**
     * Returns {@code true} if task dispatch is currently suspended.
     *
     * @return paused state
     */
    public boolean isPaused() {
		return paused;
	}

    /**
     * Starts the scheduler by dispatching the first queued task.  Only the
     * first call has an effect; later calls are ignored.
     */
    public void start() {
		if (!started) {
			started = true;
			LogUtil.logVerbose(LOG_TAG,StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74)+queue.size());
			runNext();
		}
	}

    /** Suspends task dispatch. In-flight tasks are not interrupted. */
    public void pause() {
		paused = true;
	}

    /**
     * Resumes task dispatch. If a dispatch was deferred via {@code pendingResume},
     * {@link #runNext()} is called immediately.
     */
    public void resume() {
		paused = false;

		if (pendingResume) {
			pendingResume = false;
			runNext();
		}
	}

    /**
     * Removes all pending handler callbacks and nulls the handler reference.
     * Subsequent calls to {@link #runNext()} will log an error and return
     * immediately.
     */
    public void release() {
		released = true;
		if (handler != null) handler.removeCallbacksAndMessages(null);
		handler = null;
	}

    /**
     * Returns the global {@code TaskQueueManager} singleton, creating it if
     * necessary.
     *
     * @return the singleton instance
     */
    public static TaskQueueManager getInstance() {
		if (instance == null)
			instance = new TaskQueueManager();
		return instance;
	}



    /**
     * Posts the given {@link PrioritizedTask} to the main-thread handler,
     * wrapped in a {@link TimedRunnable}.
     * Any exception is logged; if the task is not pinned the manager is
     * marked released and a {@link RuntimeException} is thrown.
     *
     * @param task the task to dispatch; if its runnable is {@code null} an
     *             error is logged and nothing is posted
     */
    private synchronized void dispatch(PrioritizedTask task) {
		try {
			if (task.getTask() == null) {
				LogUtil.logError(LOG_TAG,StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74));
				return;
			}
			LogUtil.logVerbose(LOG_TAG, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74) + task.toString());

			handler.post(new TimedRunnable(this, task));

		} catch (Exception e) {
			LogUtil.logError(LOG_TAG,StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74) + e.getMessage());
			if (!task.isPinned()) {
				released = true;
				throw new RuntimeException(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74), e);
			}
		}

	}

    /**
     * Convenience overload: enqueues with {@code immediate=true},
     * {@code optional=false}, {@code pinned=false}.
     *
     * @param task     the runnable to enqueue
     * @param priority numeric priority (see PRIORITY_* constants)
     */
    public static void enqueue(final Runnable task, int priority) {
		enqueue(task, priority, true);
	}

    /**
     * Convenience overload: enqueues with {@code optional=false},
     * {@code pinned=false}.
     *
     * @param task     the runnable to enqueue
     * @param priority numeric priority
     * @param immediate whether this task goes ahead of non-immediate tasks
     */
    public static void enqueue(final Runnable task, int priority, boolean immediate) {
		enqueue(task, priority, immediate, false);
	}

    /**
     * Convenience overload: enqueues with {@code pinned=false}.
     *
     * @param task     the runnable to enqueue
     * @param priority numeric priority
     * @param immediate whether this task goes ahead of non-immediate tasks
     * @param optional  optional flag stored on the task
     */
    public static void enqueue(final Runnable task, int priority, boolean immediate, boolean optional) {
		enqueue(task, priority, immediate, optional, false);
	}

    /**
     * Primary enqueue method; all other overloads delegate here.
     *
     * <p>The task is wrapped in a {@link PrioritizedTask} and added to the
     * priority queue. The caller is responsible for ensuring
     * {@link #start()} or {@link #runNext()} is invoked to begin execution.</p>
     *
     * <p>If {@code task} is {@code null} an error is logged and the task is
     * not enqueued.</p>
     *
     * @param task      the runnable to enqueue
     * @param priority  numeric priority (see PRIORITY_* constants)
     * @param immediate whether this task goes ahead of non-immediate tasks
     * @param optional  optional flag stored on the task
     * @param pinned    when {@code true}, dispatch failure does NOT release the manager
     */
    public static void enqueue(final Runnable task, int priority, boolean immediate, boolean optional, boolean pinned) {
		PrioritizedTask mTask = new PrioritizedTask(task, priority, immediate, optional, pinned);

		if (task == null) {
			LogUtil.logError(LOG_TAG,StringDecoder.decodeWithRandom((byte) 74, new byte[]{}, new byte[]{}) + mTask);
			return;
		}

		LogUtil.logVerbose(LOG_TAG,StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 74) + mTask);

		queue.add(mTask);
	}

}
