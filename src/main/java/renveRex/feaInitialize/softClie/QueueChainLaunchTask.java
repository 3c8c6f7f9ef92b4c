/*
 * Queues message on the downloader's prefOverDi, using the manager's own type, the downloader's
 * requestId as the channel, flags 0 and no payload.
 */
package renveRex.feaInitialize.softClie;

class QueueChainLaunchTask implements Runnable {
    final CacheDownloader holder;
    final String message;

    QueueChainLaunchTask(CacheDownloader handle, String str) {
        this.holder = handle;
        this.message = str;
    }

    @Override
    public void run() {
        prefOverDi manager = holder.prefs;
        manager.queueChain(manager.type, holder.requestId, 0, message, null);
    }
}
