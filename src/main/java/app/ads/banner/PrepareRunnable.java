/*
 * Runnable that calls the owner loader's prepare method each time it runs.
 */
package app.ads.banner;

class PrepareRunnable implements Runnable {
    final BaseAdLoader owner;

    PrepareRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.prepare();
    }
}
