/*
 * Runnable that calls the owner's scheduleReload with the delay value fixed when the runnable was
 * built.
 */
package app.ads.banner;

class DelayedRunnable implements Runnable {
    final BaseAdLoader owner;
    final long delay;

    DelayedRunnable(BaseAdLoader baseAdLoader, long delay) {
        this.owner = baseAdLoader;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.owner.scheduleReload(this.delay);
    }
}
