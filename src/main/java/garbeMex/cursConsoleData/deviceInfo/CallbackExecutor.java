package garbeMex.cursConsoleData.deviceInfo;

/**
 * Runs a task on the owner's own thread; the game screen queues it on its GL thread.
 */
public interface CallbackExecutor {
    void execute(Runnable r);
}
