/*
 * Runnable that walks every AdManager in deferOver.pluginRegistry; those reporting isRewarded()
 * true and isLoadedState() false are hidden and given scheduleTask(startTime), while every other
 * manager is logged. On the first logged manager it calls owner.scheduleDismiss with the stored
 * start and end times, at most once per run.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import ads.sdk.core.manager.AdManager;

class ResumeSessionsTask implements Runnable {

    final long startTime;

    final long endTime;

    final SessionManager2 owner;

    ResumeSessionsTask(SessionManager2 owner, long startTime, long endTime) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    @Override public void run() {
        AdLogger.logWarning(
                SessionManager2.tag, StringDecoder.decode((byte) 112, new byte[]{}, new byte[]{}));

        // Reset on each run, so a repeated run can schedule the dismiss again.
        boolean dismissScheduled = false;

        for(AdManager adManager : deferOver.pluginRegistry.values()) {

            // These managers skip the dismiss step through continue, so a registry holding only
            // such managers, or an empty one, never calls scheduleDismiss.
            if(adManager.isRewarded() && ! adManager.isLoadedState()) {
                adManager.setHidden(true);
                adManager.scheduleTask(startTime);
                continue;
            } else {
                AdLogger.logWarning(
                        SessionManager2.tag,
                        StringDecoder.decode((byte) 112, new byte[]{}, new byte[]{}) +
                        adManager.buildEndpoint() +
                        StringDecoder.decodeSwapped(new byte[]{}, new byte[]{}, (byte) 112) + adManager.isRewarded() +
                        StringDecoder.decodeMiddle(new byte[]{}, (byte) 112, new byte[]{}) + adManager.failureCount2() +
                        StringDecoder.decode((byte) 112, new byte[]{}, new byte[]{})
                );
            }

            // only once, for the first entry not handled above
            if(!dismissScheduled) {
                owner.scheduleDismiss(startTime, endTime);
                dismissScheduled = true;
            }

        }
    }

}
