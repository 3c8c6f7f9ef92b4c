/*
 * Runnable that passes the owner's built endpoint to markFillStart and then calls onHidden, in
 * that order.
 */
package app.ads.banner;

class FetchRunnable implements Runnable {
    final BaseAdLoader owner;

    FetchRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.markFillStart(this.owner.buildEndpoint());
        this.owner.onHidden();
    }
}
