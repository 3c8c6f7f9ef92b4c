/*
 * Runnable that sets the shared DeferredDispatcher.currentActivity to the activity ActivityTracker
 * reports as current.
 */
package garbeMex.natHand.exportDebPattern;

import renveRex.feaInitialize.softClie.ActivityTracker;
import renveRex.feaInitialize.softClie.HostActivity;

class ClientLoadTask implements Runnable {
	@Override
	public void run() {
		// The cast throws ClassCastException if the tracked activity is not a HostActivity.
		DeferredDispatcher.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
	}
}
