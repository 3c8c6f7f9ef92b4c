/*
 * Applies the result of initialisation. It stores success in DeferredDispatcher.isInitialized and
 * posts the startup finish. It then applies priorities from the dispatcher's counter map on
 * success, or from the current activity's preferences on failure.
 */
package garbeMex.natHand.exportDebPattern;

import garbeMex.cursConsoleData.deviceInfo.AppPrefs;

class ResultTask implements Runnable {
	final boolean success;
	final int code;

	ResultTask(boolean success, int code) {
		this.success=success;
		this.code=code;
	}

	@Override
	public void run() {
		DeferredDispatcher.isInitialized =this.success;
		StartupController.postFinish();
		if(success) {
			StartupController.applyPriorities(DeferredDispatcher.counterMap);
			ItemCache cache =DeferredDispatcher.itemCache;
			// On success the code becomes the item cache threshold; this step is skipped while no
			// cache exists.
			if (cache!=null) {
				cache.setThreshold(this.code);
			}
		}
		else {
			StartupController.applyPriorities(AppPrefs.collectKeyValues(DeferredDispatcher.currentActivity));
		}
	}
}
