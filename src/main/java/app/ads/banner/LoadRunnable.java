/*
 * Runnable that calls the owner loader's onRewarded method each time it runs.
 */
package app.ads.banner;

class LoadRunnable implements Runnable {
    final BaseAdLoader owner;

    LoadRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.onRewarded();
    }
}
