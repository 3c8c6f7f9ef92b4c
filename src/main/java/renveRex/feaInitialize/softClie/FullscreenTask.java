package renveRex.feaInitialize.softClie;

/**
 * Turns the immersive full screen mode on or off on the UI thread.
 */
class FullscreenTask implements Runnable {
    final callbackEquivalentSplitter activity;
    final boolean fullscreen;

    FullscreenTask(callbackEquivalentSplitter activity, boolean fullscreen) {
        this.activity = activity;
        this.fullscreen = fullscreen;
    }

    @Override
    public void run() {
        activity.setImmersiveDisabled(!fullscreen);
        if (fullscreen) {
            activity.applyImmersiveFlags();
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }
}
