package renveRex.feaInitialize.softClie;

/**
 * Stores the frame interval the engine asks for, in units of 0.1 ms (1/60 s is the default 166).
 */
class FrameDelayRunnable implements Runnable {
    final float interval;

    FrameDelayRunnable(float interval) {
        this.interval = interval;
    }

    @Override
    public void run() {
        callbackEquivalentSplitter.setSessionTime((long) (interval * 10000));
    }
}
