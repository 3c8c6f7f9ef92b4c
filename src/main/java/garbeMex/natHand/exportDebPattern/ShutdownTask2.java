/*
 * Stops all lists on deferOver's plugin manager, if one exists, then deactivates everything
 * through StartupController.
 */
package garbeMex.natHand.exportDebPattern;

class ShutdownTask2 implements Runnable {
	@Override
	public void run() {
		EventSink cache =deferOver.pluginManager;
		if (cache!=null) {
			cache.stopAllLists();
		}
		StartupController.deactivateAll();
	}
}
