package renveRex.feaInitialize.softClie;

class QueueChainLaunchTask implements Runnable {
    final RequestHandle holder;
    final String message;

    QueueChainLaunchTask(RequestHandle handle, String str) {
        this.holder = handle;
        this.message = str;
    }

    @Override
    public void run() {
        RequestManager manager = holder.prefs;
        manager.queueChain(manager.type, holder.requestId, 0, message, null);
    }
}
