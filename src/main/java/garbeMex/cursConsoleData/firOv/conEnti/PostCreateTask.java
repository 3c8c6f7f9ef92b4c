package garbeMex.cursConsoleData.firOv.conEnti;

/** Posted once the activity is created: refreshes the Wi-Fi state, then again every DELAY_MS. */
class PostCreateTask implements Runnable {
    @Override
    public void run() {
        functionalityModule.updateWifiState();
        functionalityModule.mainHandler.postDelayed(this, 1000);
    }
}
