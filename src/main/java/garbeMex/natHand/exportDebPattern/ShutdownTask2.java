package garbeMex.natHand.exportDebPattern;

class ShutdownTask2 implements Runnable {
	@Override
	public void run() {
		ItemCache cache =DeferredDispatcher.itemCache;
		if (cache!=null) {
			cache.stopAllLists();
		}
		StartupController.deactivateAll();
	}
}
