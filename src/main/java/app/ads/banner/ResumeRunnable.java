/*
 * Runnable that calls the owner loader's onPaused method each time it runs.
 */
package app.ads.banner;

class ResumeRunnable implements Runnable {
    final BaseAdLoader owner;

    ResumeRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.onPaused();
    }
}
