package garbeMex.natHand.r4eerpcw.diskcache;

import java.security.AccessController;
import java.security.PrivilegedAction;

/** Runs a task of CacheThreadFactory with the class loader and access context the factory was made in. */
class PrivilegedRunnable implements Runnable {

	final CacheThreadFactory owner;
	final Runnable task;

	PrivilegedRunnable(CacheThreadFactory owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		AccessController.doPrivileged(new PrivilegedAction<Void>() {
			@Override
			public Void run() {
				Thread.currentThread().setContextClassLoader(owner.ccl);
				task.run();
				return null;
			}
		}, owner.acc);
	}
}
