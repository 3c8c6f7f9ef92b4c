/*
 * Callback that logs four startup flags and starts StartupController only if none of them is set
 * yet. It then applies a cached remote-config refresh interval through BaseAdLoader.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.net.hanDeductionParentheses.ResultCallback;
import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

class EnvironmentCheck implements ResultCallback {
	@Override
	public void onResult() {

		FileLogger.logWarning(StartupController.TAG, StringDecoder.decode(new byte[]{},new byte[]{},(byte)-74));

		FileLogger.logWarning(StartupController.TAG, StringDecoder.decode((byte)-74,new byte[]{},new byte[]{}) + StartupController.enabled + StringDecoder.decode(new byte[]{},new byte[]{},(byte)-74) + ScreenLoop.ready + StringDecoder.decode((byte)-74,new byte[]{},new byte[]{}) + AppLoop.pointerFormRequested + StringDecoder.decode(new byte[]{},new byte[]{},(byte)-74) + LoadScheduler.started);
		// Initialisation runs only when StartupController, ScreenLoop, the pointer form and
		// LoadScheduler are all inactive. Setting enabled afterwards stops a repeated callback
		// from initialising twice.
		if (!StartupController.enabled&&!ScreenLoop.ready &&!AppLoop.pointerFormRequested &&!LoadScheduler.started) {
			StartupController.init();
			StartupController.enabled = true;
		}
		int interval=RemoteConfig.getCachedIntOrDefault();
		// A zero or negative value leaves the current refresh interval unchanged.
		if (interval>0) {
			BaseAdLoader.setRefreshInterval(interval);
		}
	}
}
