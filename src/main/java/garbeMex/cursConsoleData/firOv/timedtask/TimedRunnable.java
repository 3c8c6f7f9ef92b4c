/*
 * Wraps a PrioritizedTask so TaskQueueManager can run it with pause handling, timing logs and
 * failure handling, then continues the chain through owner.runNext. It reads and writes the
 * manager's paused, pendingResume and released fields and its static queue.
 */
package garbeMex.cursConsoleData.firOv.timedtask;

import crypto.StringDecoder;

import garbeMex.natHand.logging.Logger;

// Runnable that handles logging, pause behavior, and timing
class TimedRunnable implements Runnable {

    final PrioritizedTask task;

    final TaskQueueManager owner;

    TimedRunnable(TaskQueueManager manager, PrioritizedTask task)
    {
        this.owner = manager;
        this.task = task;
    }

    @Override
    public void run()
    {
        // While paused, optional tasks are put back into the queue instead of running
        if (owner.paused && task.isOptional()) {
            // Marks that work is waiting for when the manager resumes.
            owner.pendingResume = true;
            // Requeued tasks drop to priority 0 before they go back on the shared queue.
            task.setPriority(0);
            Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -87) + task.toString());
            TaskQueueManager.queue.add(task);
            // Returning here skips runNext, so no further task is started from this run.
            return;
        }

        long startTime = System.currentTimeMillis(); // Start timing just before execution
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -87) + startTime + StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}) + task.toString());

        try {
            // Execute the actual task
            task.getTask().run();
        } catch (Exception e) {
            Logger.logError(StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -87) + e.getMessage());
            // A pinned task's failure is only logged, and the chain goes on to runNext. An
            // unpinned failure sets released and rethrows, so runNext is never reached.
            if (!task.isPinned()) {
                owner.released = true;
                throw new RuntimeException(StringDecoder.decodeWithRandom((byte) -87, new byte[]{}, new byte[]{}), e);
            }
        }

        // Holds the elapsed milliseconds, not an end timestamp.
        long endTime = System.currentTimeMillis() - startTime; // Finish timing
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}) + endTime + StringDecoder.decodeWithByte(new byte[]{}, (byte) -87, new byte[]{}) + task.toString());

        owner.runNext();
    }
}
