/*
 * Runnable that, when run, only asks the controller it holds to retry its load.
 */
package ads.applovin.adapter;

class ResumeTask implements Runnable {

    final AdController host;
    ResumeTask(AdController controller) {
        this.host = controller;
    }
    @Override // java.lang.Runnable
    public void run() {
        this.host.retryLoad();
    }
}
