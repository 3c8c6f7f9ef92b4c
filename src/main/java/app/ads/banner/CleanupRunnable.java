/*
 * Runnable that calls the owner loader's cleanup method each time it runs.
 */
package app.ads.banner;

class CleanupRunnable implements Runnable {
    final BaseAdLoader owner;

    CleanupRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.cleanup();
    }
}
