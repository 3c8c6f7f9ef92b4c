package garbeMex.cursConsoleData.firOv.taskrunner;

import crypto.StringDecoder;

/**
 Task to be run on the main thread by the TaskScheduler class.
 The Comparable interface is implemented to enforce priority-based scheduling.
 Urgent tasks come before the others and are ordered by their priority value, lowest first.
 Ties and non-urgent tasks are ordered by creation, the task that was created first taking precedence. */
public class ScheduledTask implements Comparable<ScheduledTask> {
  private static int nextSerial;
  private boolean repeatable;
  private Runnable runnable;
  private int priority;
  private int serial;
  private boolean stopOnError;
  private boolean urgent;
  public ScheduledTask (Runnable runnable, int priority, boolean urgent,
                        boolean stopOnError, boolean repeatable) {
    this.runnable     = runnable;
    this.priority     = priority;
    this.urgent       = urgent;
    this.stopOnError  = stopOnError;
    this.repeatable   = repeatable;
    this.serial       = ++nextSerial;
  }
  /*
   * Getters
   * */
  public boolean isUrgent() {
    return urgent;
  }
  public int getPriority() {
    return priority;
  }
  public Runnable getRunnable() {
    return runnable;
  }
  public boolean isStopOnError() {
    return stopOnError;
  }
  public boolean isRepeatable() {
    return repeatable;
  }
  @Override
  public String toString() {
    return  StringDecoder.encodedText04(new byte[]{}, new byte[]{},
        (byte) -55) + serial +
      StringDecoder.encodedText02(new byte[]{}, (byte) -55, new byte[]{}) +
      priority + StringDecoder.encodedText04(new byte[]{}, new byte[]{},
      (byte) -55) + urgent + StringDecoder.adListener((byte) -55,
      new byte[]{}, new byte[]{}) + repeatable +
      StringDecoder.encodedText02(new byte[]{}, (byte) -55, new byte[]{}) +
      runnable + "}";
  }
  public int getSerial() {
    return serial;
  }
  public  void setStopOnError  (boolean stopOnError) {
    this.stopOnError = stopOnError;
  }
  public  void setPriority(int priority) {
    this.priority = priority;
  }
  public void setRepeatable(boolean repeatable) {
    this.repeatable = repeatable;
  }
  public void setUrgent(boolean urgent) {
    this.urgent = urgent;
  }
  @Override
  public int compareTo(ScheduledTask task2) {
    if (this.isUrgent() && task2.isUrgent()) {
      // Both are urgent; compare based on priority
      int thisPriority = this.getPriority();
      int task2Priority = task2.getPriority();
      if (thisPriority < task2Priority) {
        return -1;
      } else if (thisPriority > task2Priority) {
        return 1;
      } else {
        // Same priority and urgency; compare based on creation order
        int thisSerial = this.getSerial();
        int task2Serial = task2.getSerial();
        return Integer.compare(thisSerial, task2Serial);
      }
    } else if (this.isUrgent() && !task2.isUrgent()) {
      // This is urgent, but task2 is not; give priority to this
      return -1;
    } else if (!this.isUrgent() && task2.isUrgent()) {
      // task2 is urgent, but this is not; give priority to task2
      return 1;
    } else { // Neither is urgent; compare based on creation order
      int thisSerial = this.getSerial();
      int task2Serial = task2.getSerial();
      return Integer.compare(thisSerial, task2Serial);
    }
  }
}
