/*
 * Marks the splash overlay ready, tries to read a memory figure from PerfMonitor, and refreshes
 * the current activity. It then starts ad, refresh and reward loading on each registered loader
 * that reports consent. When the dispatcher resolves to ACTIVE mode, it starts them on every
 * loader.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.perf.PerfMonitor;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.ActivityTracker;
import renveRex.feaInitialize.softClie.HostActivity;

import app.ads.banner.BaseAdLoader;

class ParseAndUpdateTask implements Runnable {
	@Override
	public void run() {
		SplashOverlay.setReady(true);
		try {
			// Index 1 of the returned array is used. A shorter array or a null entry throws, and
			// the exception is logged rather than propagated.
			String mem=PerfMonitor.getMemInfo(DeferredDispatcher.currentActivity)[1];
			if (mem.indexOf(StringDecoder.decode((byte)-7, new byte[]{},new byte[]{}))!=-1) {
				// The parsed value is not stored. A non-numeric string throws
				// NumberFormatException, which is caught and logged below.
				Float.valueOf((mem.replace(StringDecoder.decode((byte)-7,new byte[]{},new byte[]{}),""))).floatValue();
			}
		}
		catch (Exception e) {
			FileLogger.logException(StringDecoder.decode(new byte[]{},new byte[]{},(byte)-7), e.getMessage());
		}

		// The activity is refreshed before the loop, so each loader starts against the activity
		// that is current at this point.
		DeferredDispatcher.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();

		for (BaseAdLoader t:DeferredDispatcher.pluginRegistry.values()) {
			// In ACTIVE mode every loader is started, whether or not it reports consent.
			if (t.hasConsent()||DeferredDispatcher.resolveMode()== ResolveMode.ACTIVE) {
				t.startAd(DeferredDispatcher.currentActivity);
				t.startRefreshLoad(DeferredDispatcher.currentActivity);
				t.startRewardLoad(DeferredDispatcher.currentActivity);
			}
		}
	}
}
