package renveRex.feaInitialize.softClie;

class QueueChainTask implements Runnable {
    final prefOverDi owner;
    final int channel;
    final int flags;
    final String message;
    final byte[] payload;

    QueueChainTask(prefOverDi manager, int i, int i2, String str, byte[] bArr) {
        this.owner = manager;
        this.channel = i;
        this.flags = i2;
        this.message = str;
        this.payload = bArr;
    }

    @Override
    public void run() {
        owner.queueChain(owner.type, channel, flags, message, payload);
    }
}
