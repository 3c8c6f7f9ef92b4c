package ads.applovin.adapter;

class ResetTask implements Runnable {
    final AdController host;
    ResetTask(AdController controller) {
        this.host = controller;
    }
    @Override // java.lang.Runnable
    public void run() {
        this.host.onCleared();
    }
}
