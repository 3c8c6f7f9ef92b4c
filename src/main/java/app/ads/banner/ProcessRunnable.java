/*
 * Runnable that passes the owner's built endpoint to recordStart2 and then calls onResumed, in
 * that order.
 */
package app.ads.banner;

class ProcessRunnable implements Runnable {
    final BaseAdLoader owner;

    ProcessRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.recordStart2(this.owner.buildEndpoint());
        this.owner.onResumed();
    }
}
