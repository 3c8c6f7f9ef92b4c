package renveRex.feaInitialize.softClie;

/**
 * The first task of the game screen: loads the engine's native library, makes the dialog
 * handler, gives the engine helper the activity and asks the engine for its GL context
 * attributes (red, green, blue, alpha, depth, stencil, samples).
 */
class StartupRunnable implements Runnable {
    final callbackEquivalentSplitter activity;

    StartupRunnable(callbackEquivalentSplitter activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNativeLibrary();
        activity.messageHandler = new DialogHandler(activity);
        bitSeGl.init(activity);
        activity.eglConfig = callbackEquivalentSplitter.refaEsca();
    }
}
