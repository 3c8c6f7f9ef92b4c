/*
 * Wraps a Runnable so that running it does nothing when the wrapped task is null.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

class NullSafeRunnable implements Runnable {
    final Runnable delegate;

    NullSafeRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (delegate != null) {
            delegate.run();
        }
    }
}
