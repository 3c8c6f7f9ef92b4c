/*
 * Runnable that passes the owner's built endpoint to recordStart and then calls onAdClosed3, in
 * that order.
 */
package app.ads.banner;

class StartRunnable implements Runnable {
    final BaseAdLoader owner;

    StartRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.recordStart(this.owner.buildEndpoint());
        this.owner.onAdClosed3();
    }
}
