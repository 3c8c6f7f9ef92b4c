/*
 * Thread factory that records the caller's access control context and context class loader when
 * built, then passes each task to the parent factory wrapped in a PrivilegedRunnable holding this
 * factory.
 */
package garbeMex.natHand.r4eerpcw.diskcache;

import java.security.AccessControlContext;
import java.security.AccessController;

class CacheThreadFactory extends DefaultThreadFactory {

	final AccessControlContext acc;
	final ClassLoader ccl;

	CacheThreadFactory() {
		acc = AccessController.getContext();
		ccl = Thread.currentThread().getContextClassLoader();
	}

	@Override
	public Thread newThread(Runnable r) {
		return super.newThread(new PrivilegedRunnable(this, r));
	}
}
