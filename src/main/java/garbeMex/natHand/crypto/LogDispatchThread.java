/*
 * Passes log records from callers to one background thread through an unbounded blocking queue,
 * and that thread writes each record to the FileLogger2 in arrival order. The running flag, read
 * and written under this object's lock, lets start3 launch the thread only once. The thread clears
 * the flag when it is interrupted and stops.
 */
package garbeMex.natHand.crypto;

import crypto.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Writes queued log records to the file logger on a background thread. */
class LogDispatchThread implements Runnable {

  final FileLogger2 handler;
  private BlockingQueue<LogRecord> queue;
  private volatile boolean running;

  LogDispatchThread(FileLogger2 handler) {
    this.handler = handler;
    this.queue = new LinkedBlockingQueue<LogRecord>();
  }

  void enqueue(LogRecord record) {
    try {
      // put on an unbounded LinkedBlockingQueue never waits for space, so this only fails when the
      // calling thread is interrupted.
      queue.put(record);
    } catch (InterruptedException e) {
      AdLogger.logVerbose(StringDecoder.decode((byte) -37,
          new byte[]{},
          new byte[]{}), e.getMessage());
    }
  }

  @Override
  public void run() {
    try {
      LogRecord logRecord;
      // take blocks until a record arrives and never returns null, so the loop ends only when the
      // thread is interrupted.
      while ((logRecord = queue.take()) != null) {
        handler.writeRecord(logRecord.time, logRecord.level, logRecord.tag, logRecord.message);
      }
    } catch (InterruptedException e) {
      AdLogger.logVerbose(StringDecoder.decode((byte) -37,
          new byte[]{},
          new byte[]{}), e.getMessage());
      synchronized (this) {
        running = false;
      }
    }
  }

  void start3() {
    // Tested and set under the lock, so two callers cannot both start a thread.
    synchronized (this) {
      if (!running) {
        new Thread(this).start();
        running = true;
      }
    }
  }

  boolean isRunning() {
    synchronized (this) {
      return running;
    }
  }
}
