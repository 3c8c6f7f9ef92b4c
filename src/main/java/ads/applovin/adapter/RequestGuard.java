package ads.applovin.adapter;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;

/**
 * Limits the quick retries of one ad type: load() takes a failed load as long as attempts are
 * left (posting the retry check, when given, after a growing delay) and answers false once they
 * are used up, so that the failure is reported. A loaded ad resets it.
 */
public class RequestGuard {
    final AdController owner;
    final int type;
    private int attempts;

    RequestGuard(AdController owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    public boolean load(Runnable retryCheck) {
        if (attempts >= ConfigCache.getInt("maxRetries", 3))
            return false;
        attempts++;
        if (retryCheck != null)
            AdController.mainHandler.postDelayed(retryCheck, AdController.delayMillis * attempts);
        return true;
    }

    public boolean load() {
        return load(null);
    }

    public void reset() {
        attempts = 0;
    }

    public int getAttempts() {
        return attempts;
    }
}
