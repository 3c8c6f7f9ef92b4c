/*
 * Runnable that calls the owner loader's clearState method each time it runs.
 */
package app.ads.banner;

class ClearRunnable implements Runnable {
    final BaseAdLoader owner;

    ClearRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.clearState();
    }
}
