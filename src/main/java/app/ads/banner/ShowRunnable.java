/*
 * Runnable that passes the owner's built endpoint to recordEnd and then calls onShown2, in that
 * order.
 */
package app.ads.banner;

class ShowRunnable implements Runnable {
    final BaseAdLoader owner;

    ShowRunnable(BaseAdLoader baseAdLoader) {
        this.owner = baseAdLoader;
    }

    @Override
    public void run() {
        this.owner.recordEnd(this.owner.buildEndpoint());
        this.owner.onShown2();
    }
}
