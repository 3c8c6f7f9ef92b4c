package garbeMex.cursConsoleData.firOv.taskrunner;

import android.os.Handler;
import android.os.Looper;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

/* Singleton that keeps a priority queue of tasks and posts them
   to a handler on the main thread.
   Tasks are ordered by ScheduledTask.compareTo().
   If dispatching a task fails and the task is not repeatable,
   the scheduler shuts down and a RuntimeException is thrown. */
public class TaskScheduler {
  public static final int PRIORITY_HIGHEST    = 90;
  public static final int PRIORITY_HIGHER     = 80;
  public static final int PRIORITY_HIGH       = 70;
  public static final int PRIORITY_MEDIUM_HIGH= 60;
  public static final int PRIORITY_MEDIUM     = 50;
  public static final int PRIORITY_LOW_MID    = 45;
  public static final int PRIORITY_LOW        = 40;
  public static final int PRIORITY_LOWER      = 30;
  public static final int PRIORITY_LOWEST     = 20;
  public static final int DELAY_RETRY_MS      = 2000;
  public static final int DELAY_TIMEOUT_MS    = 2000;
  public static final int DELAY_LONG_MS       = 2000;
  public static final int DELAY_SHORT_PLUS_MS = 1010;
  public static final int DELAY_SHORT_MS      = 1000;
  public static final boolean FLAG_FALSE      = false;
  public static final boolean FLAG_TRUE_ALT   = TaskScheduler.FLAG_TRUE;
  public static final boolean FLAG_TRUE       = true;
  public static final int FLAG_ONE_ALT        = TaskScheduler.FLAG_ONE;
  public static final int FLAG_ONE            = 1;
  public static final int FLAG_ZERO           = 0;
  private static final String LOG_TAG         = StringDecoder.encodedText02(new byte[]{}, (byte) -5, new byte[]{});
  private static TaskScheduler instance       = null;
  private boolean running                     = false;
  private Handler handler                     = new Handler(Looper.getMainLooper());
  private boolean started                     = false;
  boolean paused                              = FLAG_FALSE;
  boolean shutdown                            = FLAG_FALSE;
  boolean resumePending                       = FLAG_FALSE;
  static Queue<ScheduledTask> queue           = new PriorityBlockingQueue<>();
  /**
   Empties the queue, drops the singleton instance and shuts this instance down.
   */
  public void reset (){
    FileLogger.logWarning(LOG_TAG, StringDecoder.adListener((byte) -5, new byte[]{}, new byte[]{}) + queue.size());
    queue.clear();
    instance = null;
    shutdown();
  }
  public  boolean isRunning() { return running; }
  /**
   * Returns true when no task is waiting in the queue. */
  public static boolean isQueueEmpty(){ return queue.size() == 0; }
  /**
   * Starts the queue, which must be called in order to run tasks on the queue.        */
  public void start(){
    if(!started) {
      started = true;
      FileLogger.logWarning(LOG_TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -5, new byte[]{}) + queue.size());
      processNext();
    }
  }
  private TaskScheduler() { }
  public void pause() { paused = FLAG_TRUE; }
  public void shutdown(){
    shutdown = FLAG_TRUE;
    if (handler != null) handler.removeCallbacksAndMessages(null);
    handler = null;
  }
  public void resume(){
    paused = FLAG_FALSE;
    if( resumePending ) {
      resumePending = FLAG_FALSE;
      processNext();
    }
  }
  synchronized public void processNext(){
    ScheduledTask task;
    if (shutdown) {
      running = FLAG_FALSE;
      FileLogger.logError(LOG_TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -5, new byte[]{}));
      return;
    }
    if (queue.size() > 0) {
      task = queue.poll();
      if (task != null) {
        running = FLAG_TRUE;
        dispatch(task);
      }
    } else {
      running = FLAG_FALSE;
      FileLogger.logWarning(LOG_TAG, StringDecoder.adListener((byte) -5,
          new byte[]{}, new byte[]{}));
    }
  }
  public Queue<ScheduledTask> getQueue() { return queue; }
  public boolean isPaused() { return paused; }
  /**
   * Get singleton instance of scheduler class.
   */
  public static TaskScheduler getInstance(){
    TaskScheduler inst = instance;
    if (inst == null){
      inst = new TaskScheduler();
      instance = inst;
    }
    return inst;
  }
  /**
   * Posts the given task to the main-thread handler.
   */
  synchronized private void dispatch(ScheduledTask task){
    try {
      if (task.getRunnable() == null) {
        FileLogger.logError(LOG_TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -5,
            new byte[]{}));
        return;
      }
      FileLogger.logWarning(LOG_TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -5, new byte[]{}) +
          task.toString());
      handler.post(new TimedTaskRunner(this, task));
    } catch (Exception e) {
      FileLogger.logError(LOG_TAG, StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -5) + e.getMessage());
      if (!task.isRepeatable()) {
        shutdown = FLAG_TRUE;
        throw new RuntimeException(StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -5), e);
      }
    }
  }
  /**
   * Enqueue a task with the given priority, marked as urgent.      */
  public static void enqueue(Runnable runnable, int priority) {
    enqueue(runnable, priority, TaskScheduler.FLAG_TRUE);
  }
  /**
   * Enqueue a task with specified priority and urgency flag.
   *
   * @param priority The priority of this task.
   * @param urgent   The urgency flag.
   */
  public static void enqueue(Runnable runnable, int priority,
                             boolean urgent) {
    enqueue(runnable, priority, urgent, TaskScheduler.FLAG_FALSE);
  }
  /**
   * Enqueue a task with specified priority, urgency flag and stop-on-error flag.
   *
   * @param priority    The priority of this task.
   * @param urgent      Specify whether this task is urgent or not.
   * @param stopOnError The stop-on-error flag stored on the task.
   */
  public static void enqueue(Runnable runnable, int priority,
                             boolean urgent, boolean stopOnError) {
    enqueue(runnable, priority, urgent,stopOnError, TaskScheduler.FLAG_FALSE);
  }
  /**
   * Enqueue a task with specified priority, urgency flag, stop-on-error flag and repeatability.
   *
   * @param priority    The priority of this task.
   * @param urgent      Specify whether this task is urgent or not.
   * @param stopOnError The stop-on-error flag stored on the task.
   * @param repeatable  If false, a failure while dispatching shuts the scheduler down.
   */
  public static void enqueue(Runnable runnable, int priority,
                             boolean urgent, boolean stopOnError, boolean repeatable) {
    ScheduledTask task = new ScheduledTask(runnable, priority,  urgent,
        stopOnError, repeatable);
    if (runnable == null ) {
      FileLogger.logError(LOG_TAG, StringDecoder.encodedText02(new byte[]{}, (byte) -5,
          new byte[]{}) + task);
      return;
    }
    FileLogger.logWarning(LOG_TAG, StringDecoder.encodedText04(new byte[]{}, new byte[]{}, (byte) -5) + task);
    queue.add(task);
  }
  /**
   * Returns true when no task is queued and none is dispatched, so callers may act at once. */
  public static boolean isReady() { return isQueueEmpty() && !getInstance().isRunning(); }
  /**
   * Enqueue a task with specified priority, urgency flag and stop-on-error flag. */
  public static void enqueueWithFlags(Runnable runnable, int priority, boolean urgent, boolean stopOnError) {
    enqueue(runnable, priority, urgent, stopOnError);
  }
}
