/*
 * Runs as a Runnable to pick one AdManager and hand it to the owning SessionManager through
 * SessionManager.access$12300. When RemoteConfig.isFlagDelta() is set, no manager is picked; the
 * tracker is rewarded instead. In RANKED or PRIORITY mode, the scored items from
 * deferOver.getExtraItems() are checked in list order, and the first usable one wins and gets a
 * hit. In any other mode, the first ready manager found in deferOver.pluginRegistry wins, with no
 * consent check and no hit count. The boolean passed to the owner is true only when
 * slFrac.isAlternateMode() chose the alternate readiness checks.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.conLite.slFrac;
import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.util.ArrayList;

import app.ads.banner.ScoreItem;
import app.ads.banner.core.AdManager;

class AutoConnectTask implements Runnable {
        final SessionManager owner;

        AutoConnectTask(SessionManager session) {
            this.owner = session;
        }

        @Override
        public void run() {
            AdLogger.logWarning(SessionManager.TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 59, new byte[]{}));
            // This flag short-circuits all selection. Only the tracker's onReward runs, and only
            // when a tracker exists.
            if (RemoteConfig.isFlagDelta()) {
                AdLogger.logInfo(SessionManager.TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 59, new byte[]{}));
                if (AdManager.getTracker() != null) {
                    AdManager.getTracker().onReward();
                }
            } else if (deferOver.resolveMode() == SelectionMode.RANKED || deferOver.resolveMode() == SelectionMode.PRIORITY) {
                // در حالت اولویت‌دار، فهرست امتیازدار به ترتیب بررسی می‌شود
                AdLogger.logWarning(SessionManager.TAG, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 59, new byte[]{}));
                // Each item's label is the key used to look up its manager in pluginRegistry. A
                // label with no entry yields null and is skipped.
                ArrayList<ScoreItem> list = deferOver.getExtraItems();
                for (int i = 0; i < list.size(); i++) {
                    ScoreItem kwqq = list.get(i);
                    try {
                        AdManager jy = deferOver.pluginRegistry.get(kwqq.getLabel());
                        // Alternate mode needs blocked state, alternate readiness and consent.
                        // Normal mode needs isReady, isReady2 and consent. For example, with items
                        // [A, B] where A fails a check and B passes, B is handed over and only B's
                        // hits rise by one.
                        if (slFrac.isAlternateMode()) {
                            if (jy != null && jy.isBlockedState() && jy.isAlternateReady() && jy.hasConsent()) {
                                // Returning right after the hand-off means at most one manager is
                                // chosen per run.
                                SessionManager.access$12300(this.owner, jy, true);
                                kwqq.incrementHits();
                                return;
                            }
                        } else if (jy != null && jy.isReady() && jy.isReady2() && jy.hasConsent()) {
                            SessionManager.access$12300(this.owner, jy, false);
                            kwqq.incrementHits();
                            return;
                        }
                    } catch (Exception e) {
                        AdLogger.logError(SessionManager.TAG, e.getMessage());
                    }
                }
                // The error is logged only for an empty list. A non-empty list where nothing
                // qualified ends silently.
                if (list.size() == 0) {
                    AdLogger.logError(SessionManager.TAG, StringDecoder.decodeWithLeadingByte((byte) 59, new byte[]{}, new byte[]{}));
                }
            } else {
                // The registry's own iteration order decides which ready manager wins here.
                for (AdManager jy2 : deferOver.pluginRegistry.values()) {
                    if (slFrac.isAlternateMode()) {
                        if (jy2 != null && jy2.isAlternateReady()) {
                            SessionManager.access$12300(this.owner, jy2, true);
                            return;
                        }
                        continue;
                    }
                    if (jy2 != null && jy2.isReady2()) {
                        SessionManager.access$12300(this.owner, jy2, false);
                        return;
                    }
                }
            }
        }
    }
