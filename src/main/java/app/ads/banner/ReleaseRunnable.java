/*
 * Runnable that calls the owner loader's release method each time it runs.
 */
package app.ads.banner;

class ReleaseRunnable implements Runnable {
    final BaseAdLoader owner;

    ReleaseRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.release();
    }
}
