/*
 * When the dispatcher is blocked or ScreenLoop reports availability, it sets
 * AppLoop.screenRequested and asks each registered ad loader to retry loading, logging each
 * loader's endpoint. Otherwise it logs and asks AppLoop to schedule startup again.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import app.ads.banner.BaseAdLoader;

class ConnectionCheckTask implements Runnable {
	@Override
	public void run() {
		if (DeferredDispatcher.isBlocked ||ScreenLoop.isAvailable()) {
			AppLoop.screenRequested = true;
			// An exception from one loader ends the loop, so later loaders in the registry are not
			// retried; the exception is only logged.
			try {
				for (BaseAdLoader t : DeferredDispatcher.pluginRegistry.values()) {
					FileLogger.logWarning(AppLoop.logTag, t.buildEndpoint() + StringDecoder.decode((byte)-7,new byte[]{},new byte[]{}));
					t.retryLoad3();
				}
			}
			catch (Exception e) {
				FileLogger.logException(StringDecoder.decode(new byte[]{},(byte)-7,new byte[]{}), e.getMessage());
			}
		}
		else {
			FileLogger.logException(StringDecoder.decode((byte)-7,new byte[]{}, new byte[]{}), StringDecoder.decode((byte)-7,new byte[]{}, new byte[]{}));
			AppLoop.scheduleStartup();
		}
	}
}
