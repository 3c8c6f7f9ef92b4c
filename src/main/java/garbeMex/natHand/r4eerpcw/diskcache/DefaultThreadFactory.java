package garbeMex.natHand.r4eerpcw.diskcache;

import java.util.concurrent.ThreadFactory;

/** The cache's plain thread factory: non-daemon threads of normal priority in the caller's thread group. */
class DefaultThreadFactory implements ThreadFactory {

	private final ThreadGroup group;

	DefaultThreadFactory() {
		SecurityManager s = System.getSecurityManager();
		group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
	}

	@Override
	public Thread newThread(Runnable r) {
		Thread t = new Thread(group, r);
		if (t.isDaemon())
			t.setDaemon(false);
		if (t.getPriority() != Thread.NORM_PRIORITY)
			t.setPriority(Thread.NORM_PRIORITY);
		return t;
	}
}
