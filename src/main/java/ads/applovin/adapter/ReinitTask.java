/*
 * Runnable that, when run, calls onClosing on the controller it holds and does nothing else.
 */
package ads.applovin.adapter;

class ReinitTask implements Runnable {
    final AdController host;
    ReinitTask(AdController controller) {
        this.host = controller;
    }
    @Override // java.lang.Runnable
    public void run() {
        this.host.onClosing();
    }
}
