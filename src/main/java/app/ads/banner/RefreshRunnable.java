/*
 * Runnable that calls the owner loader's onFailed method each time it runs.
 */
package app.ads.banner;

class RefreshRunnable implements Runnable {
    final BaseAdLoader owner;

    RefreshRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.onFailed();
    }
}
