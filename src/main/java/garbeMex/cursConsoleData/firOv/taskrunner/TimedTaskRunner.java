package garbeMex.cursConsoleData.firOv.taskrunner;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

/**
 * Handles individual task execution with timing, error handling, and priority management
 */
class TimedTaskRunner implements Runnable {
  final ScheduledTask task;
  final TaskScheduler owner;

  // Constructor
  TimedTaskRunner(TaskScheduler owner, ScheduledTask task) {
    this.owner = owner;
    this.task = task;
  }

  /**
   * Main execution logic with priority handling and error management
   */
  @Override
  public void run() {
    // Check if we should skip execution when paused
    if (owner.paused && task.isStopOnError()) {
      // Requeue the task instead of running it
      owner.resumePending = true;
      task.setPriority(0);
      AdLogger.logWarning(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -120), StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -120, new byte[] {}) + task.toString());
      TaskScheduler.queue.add(task);
      return;
    }

    // Track execution start time
    long startTime = System.currentTimeMillis();
    AdLogger.logWarning(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -120),
        StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -120) + startTime + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -120, new byte[] {}) + task.toString());

    try {
      // Execute the task
      task.getRunnable().run();
    } catch (Exception ex) {
      // Handle task execution errors
      AdLogger.logInfo(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -120), StringDecoder.decodeKeyFirst((byte) -120, new byte[] {}, new byte[] {}) + ex.getMessage());

      // Terminate scheduler for non-repeatable tasks on error
      if (!task.isRepeatable()) {
        owner.shutdown = true;
        throw new RuntimeException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -120, new byte[] {}), ex);
      }
    }

    // Calculate execution time and log
    long duration = System.currentTimeMillis() - startTime;
    AdLogger.logWarning(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) -120),
        StringDecoder.decodeKeyFirst((byte) -120, new byte[] {}, new byte[] {}) + duration + StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -120, new byte[] {}) + task.toString());

    // Trigger processing of next task
    owner.processNext();
  }
}
