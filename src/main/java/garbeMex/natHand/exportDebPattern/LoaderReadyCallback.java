package garbeMex.natHand.exportDebPattern;

/** InitTask's callback once a plugin has an ad: runs the loop requests still pending. */
class LoaderReadyCallback implements Runnable {
    final InitTask owner;

    LoaderReadyCallback(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        scrLoopOn.flushPending();
    }
}
