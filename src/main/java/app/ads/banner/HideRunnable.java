/*
 * Runnable that calls the owner loader's onStop method each time it runs.
 */
package app.ads.banner;

class HideRunnable implements Runnable {
    final BaseAdLoader owner;

    HideRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.onStop();
    }
}
