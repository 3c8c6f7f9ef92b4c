/*
 * Runnable that tries to show one ad from the loaders in deferOver.pluginRegistry. It first
 * rewinds and reloads each loader whose ad index has run past its count. It then asks
 * ThrottleTimer whether a retry is allowed, and if not it reschedules itself through
 * literalCoTarg. After that, the expiry, readiness and pause guards must all pass. Finally it
 * picks a loader either by the order of the secondary item list or by registry iteration order,
 * and returns after the first candidate it finds, so at most one ad is shown per run.
 */
package garbeMex.natHand.exportDebPattern;

import app.ads.banner.BaseAdLoader;
import app.ads.banner.ScoreItem;

import crypto.StringDecoder;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.crypto.AdLogger;

import java.util.ArrayList;
import java.util.Iterator;

class AdCheckTask implements Runnable {
    /**
     * When false, run sets the static BaseAdLoader.isLoaded to true before looking for a
     * candidate; when true it leaves that flag unchanged.
     */
    final boolean silent;

    AdCheckTask(boolean value) {
        silent = value;
    }

    @Override
    public void run() {
        Iterator<BaseAdLoader> it = deferOver.pluginRegistry.values().iterator();
        int i;
        // Loaders that went past their last ad start again from the first one
        while (true) {
            boolean hasNext = it.hasNext();
            // Reset on every pass, so i is always 0 when the loop exits and serves as the start
            // index of the item scan below.
            i = 0;
            if (!hasNext) {
                break;
            }
            BaseAdLoader loader = it.next();
            // For example, a loader with index 3 and count 3 goes back to index 0 and loads again.
            if (loader.getAdIndex() >= loader.getAdCount()) {
                loader.setAdIndex(0);
                loader.loadAd();
            }
        }
        AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84));
        // When the throttle refuses, the check is rescheduled through literalCoTarg.scheduleCheck
        // and nothing is shown on this run.
        if (!ThrottleTimer.canRetry()) {
            literalCoTarg.scheduleCheck();
            AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
            return;
        }
        // Set here before the guards; the ordered branch reads it again and returns without
        // showing anything if it is false at that point, as ResetBroadcastTask leaves it.
        ThrottleTimer.active = true;
        // The guards are tested in this order, and each failing one only logs a line: not expired,
        // not ready, or paused each end the run with no ad shown.
        if (!deferOver.isExpired()) {
            AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}));
        } else if (!deferOver.isReady()) {
            AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84));
        } else if (ThrottleTimer.paused) {
            AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84));
        } else {
            if (!silent) {
                BaseAdLoader.isLoaded = true;
                AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
            } else {
                AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
            }
            // These modes show the first ready loader in the order of the item list
            if (deferOver.resolveMode() == ShowMode.ORDERED || deferOver.resolveMode() == ShowMode.PRIORITIZED) {
                AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
                // List position decides precedence, and a label with no loader in the registry
                // gives null and is skipped.
                ArrayList<ScoreItem> list = deferOver.getSecondaryItems();
                if (!ThrottleTimer.active) {
                    AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}) + ThrottleTimer.active);
                    return;
                }
                AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}) + ThrottleTimer.active);
                while (i < list.size()) {
                    ScoreItem item = list.get(i);
                    AdLogger.logWarning(literalCoTarg.logTag2, StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}) + item.getLabel());
                    try {
                        BaseAdLoader candidate = deferOver.pluginRegistry.get(item.getLabel());
                        // All three conditions must hold; with items [a, b], where a's loader
                        // lacks consent and b's is loading with consent, b is shown, its hit count
                        // rises and the run ends.
                        if (candidate != null && candidate.isLoading2() && candidate.hasConsent()) {
                            AdLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84), StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}));
                            candidate.showAd();
                            item.incrementHits();
                            SplashOverlay.showTitledMessage(StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}), item.getLabel());
                            return;
                        }
                    } catch (Exception e) {
                        AdLogger.logError(StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}), e.getMessage());
                    }
                    i++;
                }
                // Getting here means no item had a ready loader, so nothing was shown.
                return;
            }
            // Other modes take the first loader, in the registry's value order, that reports
            // isLoading2, and consent is not checked.
            for (BaseAdLoader candidate : deferOver.pluginRegistry.values()) {
                if (candidate.isLoading2()) {
                    try {
                        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -84), candidate.buildEndpoint() + StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}));
                        candidate.showAd();
                        SplashOverlay.showTitledMessage(StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}), candidate.buildEndpoint());
                    } catch (NullPointerException e2) {
                        AdLogger.logError(literalCoTarg.logTag2, StringDecoder.decode(new byte[]{}, (byte) -84, new byte[]{}));
                    } catch (NoClassDefFoundError e3) {
                        AdLogger.logError(literalCoTarg.logTag2, StringDecoder.decode((byte) -84, new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
    }
}
