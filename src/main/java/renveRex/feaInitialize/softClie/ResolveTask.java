/*
 * Captures a request id and three byte counts at construction. run passes them to
 * owner.resolutionPane, together with owner.type as it stands at that moment.
 */
package renveRex.feaInitialize.softClie;

/** Hands a download's progress to the engine on its thread. */
class ResolveTask implements Runnable {
    final prefOverDi owner;
    final int requestId;
    final long received;
    final long current;
    final long total;

    ResolveTask(prefOverDi owner, int requestId, long received, long current, long total) {
        this.owner = owner;
        this.requestId = requestId;
        this.received = received;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        owner.resolutionPane(owner.type, requestId, received, current, total);
    }
}
