package garbeMex.natHand.exportDebPattern;

/** InitTask's first callback: starts the first ready plugin. */
class LoopStopCallback implements Runnable {
    final InitTask owner;

    LoopStopCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        scrLoopOn.stopNextTask();
    }
}
