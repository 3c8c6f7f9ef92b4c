/*
 * A task that resets every registered ad loader and then starts preloading on the first loader
 * eligible to show. It goes on past the reset only while deferOver is hidden or the trial check
 * passes. In sequential or prioritized mode it walks the pending request list in order and also
 * requires consent; otherwise it takes the first loader from the registry that can show. The
 * outcome is reported through serverPair.deCustomClone.
 */
package garbeMex.natHand.exportDebPattern.shutdown;

import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.exportDebPattern.DisplayMode;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import java.util.ArrayList;

import ads.mediation.core.loader.PendingRequest;
import app.ads.banner.BaseAdLoader;

class SessionCleaner implements Runnable {
    final TrialManager owner;


    SessionCleaner(TrialManager ownerTrail) {
        this.owner = ownerTrail;
    }

    @Override
    public void run() {
        for (BaseAdLoader baseAdHolder: deferOver.pluginRegistry.values()){
            AdLogger.logError(StringDecoder.currentActivity((byte) 80, new byte[]{}, new byte[]{}), baseAdHolder.buildEndpoint() + StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 80));
            // Every loader is set back to load state 0 and given a retry on the current activity
            // before any choice is made, even when the run ends early below.
            baseAdHolder.setLoadState(0);
            baseAdHolder.scheduleRetry(deferOver.currentActivity);
        }
        // When hidden, the trial check is skipped; otherwise a failed check ends the run right
        // after the reset.
        if(deferOver.isHidden){
            AdLogger.logWarning(TrialManager.tag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 80));
        }else if(!TrialManager.checkTrialPeriod()){
            return;
        }
        serverPair.deCustomClone(StringDecoder.currentActivity((byte) 80, new byte[]{}, new byte[]{}), null);
        // in these modes the loaders are tried in the order of the pending request list
        if(deferOver.resolveMode() == DisplayMode.SEQUENTIAL || deferOver.resolveMode() == DisplayMode.PRIORITIZED) {
            AdLogger.logWarning(TrialManager.tag, StringDecoder.currentActivity((byte) 80, new byte[]{}, new byte[]{}));
            ArrayList<PendingRequest> keys = deferOver.getExtraItems();
            for (int i = 0; i < keys.size(); i++) {
                PendingRequest resumeRequestCount = keys.get(i);
                AdLogger.logWarning(TrialManager.tag, StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 80) + resumeRequestCount.getLabel());
                // A failure on one entry is logged, and the loop moves on to the next label
                // instead of stopping the run.
                try {
                    BaseAdLoader baseAdHolder = deferOver.pluginRegistry.get(resumeRequestCount.getLabel());
                    // A label with no registered loader is skipped.
                    if (baseAdHolder != null && baseAdHolder.canShow(deferOver.currentActivity) && baseAdHolder.hasConsent()) {
                        serverPair.deCustomClone(StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 80), baseAdHolder.buildEndpoint());
                        baseAdHolder.preloadAd(deferOver.currentActivity);
                        resumeRequestCount.incrementHits();
                        deferOver.incrementFailure();
                        // markResume is called only when the signature flag is false.
                        if (!TrialManager.isValidSignature) {
                            BaseAdLoader.markResume();
                        }
                        return;
                    }
                } catch (Exception e) {
                    AdLogger.logError(TrialManager.tag, e.getMessage());
                }
            }
            // An empty list returns without sending the final reports.
            if(keys.size() == 0){
                return;
            }
            serverPair.deCustomClone(StringDecoder.decode(new byte[]{}, (byte) 80, new byte[]{}), null);
        }else{
            // Here the registry's own iteration order decides which loader wins, and consent is
            // not checked.
            for(BaseAdLoader baseAdLoader: deferOver.pluginRegistry.values()){
                if(baseAdLoader.canShow(deferOver.currentActivity)){
                    AdLogger.logWarning(TrialManager.tag, StringDecoder.decode(new byte[]{}, (byte) 80, new byte[]{})+baseAdLoader.buildEndpoint());
                    baseAdLoader.preloadAd(deferOver.currentActivity);
                    deferOver.incrementFailure();
                    serverPair.deCustomClone(StringDecoder.cacheKey(new byte[]{}, new byte[]{}, (byte) 80), baseAdLoader.buildEndpoint());
                    if(!TrialManager.isValidSignature){
                        BaseAdLoader.markResume();
                    }
                    return;
                }
            }
            serverPair.deCustomClone(StringDecoder.decode(new byte[]{}, (byte) 80, new byte[]{}), null);
        }
        // Reached only when no loader was started, right after the branch's own report call, so a
        // second call with the same arguments follows.
        serverPair.deCustomClone(StringDecoder.decode(new byte[]{}, (byte) 80, new byte[]{}), null);
    }
}
