/*
 * Runnable that calls markInitialized on the PopupScheduler given at construction.
 */
package garbeMex.natHand.exportDebPattern;

class PostRunTask implements Runnable {
    final PopupScheduler owner;

    PostRunTask(PopupScheduler manager) {
        owner = manager;
    }

    @Override
    public void run() {
        owner.markInitialized();
    }
}
