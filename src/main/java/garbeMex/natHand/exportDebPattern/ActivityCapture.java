package garbeMex.natHand.exportDebPattern;

import renveRex.feaInitialize.softClie.bitSeGl;

/** compileParse.symbolFormPointer: takes the engine's current activity as the layer's activity. */
class ActivityCapture implements Runnable {
    @Override
    public void run() {
        deferOver.currentActivity = bitSeGl.getCurrentActivity();
    }
}
