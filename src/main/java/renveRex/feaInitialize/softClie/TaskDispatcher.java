package renveRex.feaInitialize.softClie;

/** Runs a result task on the engine's thread, as prefOverDi does with its own results. */
final class TaskDispatcher {

    private TaskDispatcher() {
    }

    static void dispatch(Runnable task) {
        bitSeGl.queueEvent(task);
    }
}
