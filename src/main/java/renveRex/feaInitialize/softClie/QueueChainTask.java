/*
 * Holds the arguments of a queueChain call so it can run later; the owner's type is read when the
 * task runs, not when it is built.
 */
package renveRex.feaInitialize.softClie;

class QueueChainTask implements Runnable {
    final prefOverDi owner;
    final int channel;
    final int flags;
    final String message;
    final byte[] payload;

    QueueChainTask(prefOverDi manager, int channel, int flags, String message, byte[] payload) {
        this.owner = manager;
        this.channel = channel;
        this.flags = flags;
        this.message = message;
        this.payload = payload;
    }

    @Override
    public void run() {
        owner.queueChain(owner.type, channel, flags, message, payload);
    }
}
