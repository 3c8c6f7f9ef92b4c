/*
 * Keeps a stack of activities that callers push and remove, with lookups and bulk finishing by
 * exact runtime class, access to the top, and screen-on flag changes posted to each activity's UI
 * thread. The one instance comes from ActivityStackHolder; the activity stack is a static field,
 * while cleanup listeners belong to the instance. exitApp finishes every activity, notifies
 * listeners, kills processes named after the package, then exits the VM.
 */
package garbeMex.natHand.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

@SuppressLint("NamingConventionWarning")
public final class ActivityStack {

	private final static String logTag = StringDecoder.adListener((byte) 3, new byte[]{}, new byte[]{});

	/**
	 * Returns null rather than an empty iterator when the system reports no processes, so callers
	 * must check for null.
	 */
	private static Iterator<ActivityManager.RunningAppProcessInfo> runningProcessIterator(Context context) {
		ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.adListener((byte) 3, new byte[]{}, new byte[]{}));
		List<ActivityManager.RunningAppProcessInfo> runninPprocesses = am.getRunningAppProcesses();
		if(runninPprocesses == null || runninPprocesses.isEmpty()) return null;
		else return runninPprocesses.iterator();
	}

	/**
	 * Insertion-ordered set: listeners are notified in the order first added, and adding the same
	 * listener twice has no effect.
	 */
	private final Set<CleanupListener> listeners;
	
	ActivityStack() {
		super();
		this.listeners= new LinkedHashSet<CleanupListener>();
	}

	private void notifyCleanup() {
		FileLogger.logInfo(StringDecoder.encodedText08(new byte[]{}, new byte[]{}, (byte) 3));
		for(CleanupListener listener : this.listeners) listener.onCleanup();
	}

	public static ActivityStack getInstance() {
		return ActivityStackHolder.instance;
	}

	/**
	 * Matches only processes whose name equals the package name exactly, so a name with any suffix
	 * is left out; no process list gives an empty result.
	 */
	private static List<Integer> findAppPids(Context context) {
		List<Integer> processIds = new ArrayList<Integer>();
		final Iterator<ActivityManager.RunningAppProcessInfo> iter = runningProcessIterator(context);
		if(iter != null) {
			final String packageName = context.getPackageName();
			while (iter.hasNext()) {
				ActivityManager.RunningAppProcessInfo procInfo = iter.next();
				if (procInfo.processName.equals(packageName)) processIds.add(procInfo.pid);
			}
		}
		return processIds;
	}

	/**
	 * Static, so shared by every ActivityStack object; index 0 is the oldest push and the last
	 * element is the top.
	 */
	private static Stack<Activity>activities = new Stack<Activity>();

	// Finishes all activities, notifies the listeners and kills every process of this app.
	public void exitApp(final Context context) {
		FileLogger.logInfo(StringDecoder.adListener((byte) 3, new byte[]{}, new byte[]{}));
		try {
			finishAll();
			notifyCleanup();
			for (int PID : findAppPids(context)) {
				if (0 != PID) android.os.Process.killProcess(PID);
			}
			FileLogger.logInfo(StringDecoder.encodedText02(new byte[]{}, (byte) 3, new byte[]{}));
			System.exit(0);
		} catch (Exception ex) {
			FileLogger.logInfo(StringDecoder.encodedText02(new byte[]{}, (byte) 3, new byte[]{}), ex.getMessage());
			System.exit(-1);
		}
	}

	/**
	 * Exact class comparison, so subclasses of clazz do not match; iteration starts at the bottom,
	 * so the oldest match is returned, or null if none.
	 */
	public Activity findActivity(Class<?> clazz) {
		final Iterator<Activity> iter = activities.iterator();
		while(iter.hasNext()) {
			Activity activity = iter.next();
			if(true == activity.getClass().equals(clazz)) return activity;
		}
		return null;
	}

	public void finishTop() {
		// lastElement throws NoSuchElementException on an empty stack, so at least one activity
		// must be pushed first.
		Activity activity = activities.lastElement();
		this.finishActivity(activity);
	}
	
	public int getStackSize() {
		return activities.size();
	}

	/**
	 * Each flag change runs later on that activity's UI thread, not before this returns; any
	 * Throwable while posting is logged with logTag, not rethrown.
	 */
	public void keepScreenOnAll() {
		try {
			final Iterator<Activity> iter = activities.iterator();
			while (iter.hasNext()) {
				Activity activity = iter.next();
				activity.runOnUiThread(new KeepScreenOnRunnable(this, activity));
			}
		} catch(Throwable t) {
			FileLogger.logError(logTag, t.getMessage());
		}
	}

	/**
	 * Removes only the first occurrence of this object; null is ignored.
	 */
	public void removeActivity(Activity activity) {
		if(activity != null) {
			activities.remove(activity);
		}
	}

	public Activity getTopActivity() {
		if(true == activities.isEmpty()) return null;
		Activity activity = activities.lastElement();
		return activity; 
	}

	/**
	 * The same activity can be pushed twice and then appears twice.
	 */
	public void pushActivity(Activity activity) {
		if(activity != null) {
			activities.add(activity);
		}
	}
	
	public void clearScreenOnAll() {
		try {
			final Iterator<Activity> iter = activities.iterator();
			while (iter.hasNext()) {
				Activity activity = iter.next();
				activity.runOnUiThread(new ReleaseScreenOnRunnable(this, activity));
			}
		} catch(Throwable t) {
			FileLogger.logError(logTag, t.getMessage());
		}
	}

	/**
	 * Exact class match: only activities whose runtime class is clazz stay; subclasses are
	 * finished.
	 */
	public void finishOthersExcept(Class<?> clazz) {
		// Iterates over a copy, since finishActivity removes from the stack.
		final Iterator<Activity> iter = new ArrayList<Activity>(activities).iterator();
		while(iter.hasNext()) {
			Activity activity = iter.next();
			if(false == activity.getClass().equals(clazz)) this.finishActivity(activity);
		}
	}

	public void finishAll() {
		FileLogger.logInfo(StringDecoder.adListener((byte) 3, new byte[]{}, new byte[]{}));
		final Iterator<Activity> iter = activities.iterator();
		while(iter.hasNext()) {
			Activity activity = iter.next();
			activity.finish();
		}
		// Cleared once after the loop instead of removing inside it, which would break the live
		// iterator.
		activities.clear();
	}

	public void finishActivity(Activity activity) {
		if(null != activity) {
			this.activities.remove(activity);
			activity.finish();
		}
	}

	public void addListener(CleanupListener listener) {
		this.listeners.add(listener);
	}

	public void finishActivities(Class<?> clazz) {
		// Iterates over a copy, since finishActivity removes from the stack.
		final Iterator<Activity> iter = new ArrayList<Activity>(this.activities).iterator();
		while(iter.hasNext()) {
			Activity activity = iter.next();
			if(true == activity.getClass().equals(clazz)) this.finishActivity(activity);
		}
	}

}
