package garbeMex.cursConsoleData.deviceInfo;

/** Hands a message to the engine (native comHookPane), on the engine's thread. */
class ActionRunnableMessage implements Runnable {
    final String text;
    final int mode;

    ActionRunnableMessage(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        SplashOverlay.comHookPane(text, mode);
    }
}
