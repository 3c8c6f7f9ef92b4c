/*
 * Runnable that calls the owner loader's scheduleShow2 method each time it runs.
 */
package app.ads.banner;

class ReinitRunnable implements Runnable {

    final BaseAdLoader owner;

    ReinitRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.scheduleShow2();
    }
}
