package garbeMex.cursConsoleData.deviceInfo;

/** Hands a titled message to the engine (native busEnPop), on the engine's thread. */
class BusPopRunnable implements Runnable {
    final String title;
    final String message;

    BusPopRunnable(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        SplashOverlay.busEnPop(title, message);
    }
}
