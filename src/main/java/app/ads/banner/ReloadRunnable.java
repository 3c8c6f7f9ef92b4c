/*
 * Runnable that calls the owner loader's scheduleFetch method each time it runs.
 */
package app.ads.banner;

class ReloadRunnable implements Runnable {
    final BaseAdLoader owner;

    ReloadRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.scheduleFetch();
    }
}
