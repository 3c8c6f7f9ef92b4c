package garbeMex.cursConsoleData.deviceInfo;

/** Told when a refreshed state is there (ads.applovin.adapter.ActivityAdCallback restarts the ads). */
public interface RefreshCallback {
    void onRefresh();
}
