/*
 * Initializes every registered AdManager, then starts the SessionManager2 it was built with. For
 * each manager in deferOver.pluginRegistry, init runs if isRewarded is false, and initSecondary
 * runs if isSecondaryInitialized is false, both with deferOver.currentActivity. The two checks are
 * independent, so a manager may get one call, both or neither. manager.start() runs only after the
 * loop finishes without an exception.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import app.ads.banner.core.AdManager;

    class StartSessionTask implements Runnable {
        final SessionManager2 manager;

        StartSessionTask(SessionManager2 sessionManager2) {
            this.manager = sessionManager2;
        }

        @Override
        public void run() {
            try {
                // The logged number is the registry size at the moment of logging.
                AdLogger.logWarning(SessionManager2.tag, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + deferOver.pluginRegistry.values().size());
                for (AdManager jy : deferOver.pluginRegistry.values()) {
                    if (!jy.isRewarded()) {
                        AdLogger.logInfo(SessionManager2.tag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 111) + jy.buildEndpoint() + StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}));
                        jy.init(deferOver.currentActivity);
                    }
                    if(!jy.isSecondaryInitialized()) {
                        AdLogger.logInfo(SessionManager2.tag, StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}) + jy.buildEndpoint() + StringDecoder.decodeWithMiddleByte(new byte[]{}, (byte) 111, new byte[]{}));
                        jy.initSecondary(deferOver.currentActivity);
                    }
                }
                // Starting after the loop means every manager has had its init calls first. For
                // example, with three managers where one is already fully initialized, only the
                // other two get init calls before start.
                this.manager.start();
            } catch (Exception e) {
                AdLogger.logError(StringDecoder.decodeWithLeadingByte((byte) 111, new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
