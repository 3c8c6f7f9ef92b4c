/*
 * Runnable that calls the owner's scheduleReload2 with the delay value fixed when the runnable was
 * built.
 */
package app.ads.banner;

class DelayedSetRunnable implements Runnable {
    final BaseAdLoader owner;
    final long delay;

    DelayedSetRunnable(BaseAdLoader baseAdLoader, long delay) {
        this.owner = baseAdLoader;
        this.delay = delay;
    }

    @Override
    public void run() {
        this.owner.scheduleReload2(this.delay);
    }
}
