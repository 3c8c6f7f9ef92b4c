/*
 * Tracks the app's activities in one static stack ordered by addActivity calls, and finishes them
 * for exit or restart. Activities register with addActivity and leave through removeActivity or
 * the finish methods, and the top of the stack is the most recently added one. Without restart,
 * exitApp finishes every activity, notifies the exit listeners, kills the processes named after
 * the package and ends the JVM. With restart it only finishes all activities and their tasks.
 * Listeners belong to an instance, while the stack is shared by the whole class.
 */
package garbeMex.natHand.r4eerpcw.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

@SuppressLint("NamingConventionWarning")
public final class AppActivityStack {

	//--------------------------------------------------------------------------------
	// Singleton area

	public static AppActivityStack getInstance() {
		// The constructor is package-visible, so another instance made in this package would share
		// the static stack but keep its own listeners.
		return AppActivityStackHolder.INSTANCE;
	}
	
	//*********************************************************************************

	private static final String TAG = StringDecoder.decodeString((byte) 32, new byte[]{}, new byte[]{});
	/**
	 * Static, so every instance sees the same stack, and the last element is the top activity.
	 */
	private static Stack<Activity> activities = new Stack<Activity>();

	/**
	 * LinkedHashSet ignores a listener added twice and keeps registration order for
	 * notifyListeners.
	 */
	private Set<ExitListener> listeners = new LinkedHashSet<ExitListener>();
	
	//*********************************************************************************

	private static List<Integer> getAppPids(Context context) {
		List<Integer> pids = new ArrayList<Integer>();
		
		Iterator<RunningAppProcessInfo> procs = getRunningProcesses(context);
		if (procs != null) {
			String pName = context.getPackageName();
			while (procs.hasNext()) {
				RunningAppProcessInfo appInfo = procs.next();
				// Only exact name matches count, so a process whose name adds a suffix to the
				// package name is not collected.
				if (appInfo.processName.equals(pName)) {
					pids.add(appInfo.pid);
				}
			}
		}
		
		return pids;
	}

	//*********************************************************************************

	private static Iterator<RunningAppProcessInfo> getRunningProcesses(Context context) {
		List<RunningAppProcessInfo> procs = ((ActivityManager)context.getSystemService(StringDecoder.decodeString((byte) 32, new byte[]{}, new byte[]{}))).getRunningAppProcesses();
		// Null for both a null and an empty list, which lets getAppPids skip its loop with one
		// check.
		if ((procs != null) && !procs.isEmpty()) {
			return procs.iterator();
		}
		return null;
	}

	//*********************************************************************************

	public void notifyListeners() {
		LogUtil.logInfo(StringDecoder.decodeString((byte) 32, new byte[]{}, new byte[]{}));
		// Listeners run on the calling thread in registration order. An exception from one skips
		// the rest and reaches the caller.
		for (ExitListener listener : this.listeners) {
			listener.onExit();
		}
	}

	//*********************************************************************************

	public void exitApp(Context context, boolean restart) {
		LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32));
		
		if (!restart) {
			try {
				// Order matters here: activities are finished and listeners told before any
				// process is killed.
				this.finishActivities();

				this.notifyListeners();
				
				for (int pid : getAppPids(context)) {
					if (pid != 0) {
						android.os.Process.killProcess(pid);
					}
				}

				LogUtil.logInfo(StringDecoder.decodeString((byte) 32, new byte[]{}, new byte[]{}));
				System.exit(0);
			}
			catch (Exception ex) {
				LogUtil.logInfoWithError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32), ex.getMessage());
				// Exit status is 0 after the steps above succeed and -1 if any of them throws, so
				// the process ends either way.
				System.exit(-1);
			}
		}
		else {
			try {
				// The restart path neither notifies listeners nor kills processes, and the process
				// keeps running.
				this.finishAll();
				
				LogUtil.logInfo(StringDecoder.decodeString((byte) 32, new byte[]{}, new byte[]{}));
			}
			catch (Exception ex) {
				LogUtil.logInfoWithError(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32), ex.getMessage());
			}
		}
	}

	//*********************************************************************************

	AppActivityStack() {
		//Singleton
	}
	
	//*********************************************************************************

	public void addListener(ExitListener listener) {
		this.listeners.add(listener);
	}

	//*********************************************************************************

	public Activity findActivity(Class<?> activityClass) {
		// Compares exact classes, so a subclass instance does not match. The walk starts at the
		// bottom, so the oldest match wins.
		for (Activity activity : activities) {
			if(true == activity.getClass().equals(activityClass)) {
				return activity;
			}
		}
		return null;
	}

	//*********************************************************************************

	public void finishAll() {
		LogUtil.logInfoWithError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32));
		// Walks a copy so the stack is not read while it may change. The stack is cleared once at
		// the end, whatever happened to each activity.
		List<Activity> copy = new ArrayList<Activity>(activities);
		for (Activity activity : copy) {
			if(activity != null && !activity.isFinishing()) {
				try {
					activity.finishAndRemoveTask();
				}
				catch (Exception ex) {
					try {
						// Falls back to plain finish when finishAndRemoveTask throws. If that also
						// fails, the error is logged and the loop moves on.
						activity.finish();
					}
					catch (Exception ex2) {
						LogUtil.logException(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32) + activity.getClass().getName(), ex2);
					}
				}
			}
		}
		activities.clear();
	}

	//*********************************************************************************

	public void finishCurrent() {
		// Needs a non-empty stack, because lastElement throws NoSuchElementException on an empty
		// one.
		finishActivity(activities.lastElement());
	}

	//*********************************************************************************

	public int activityCount() {
		return activities.size();
	}

	//*********************************************************************************

	public void finishAllOnUiThread() {
		try {
			for (Activity a : activities) {
				// runOnUiThread runs the task at once when already on that thread and queues it
				// otherwise. A Throwable in the loop is logged and stops the remaining posts.
				a.runOnUiThread(new FinishActivityRunnable(this, a));
			}
		}
		catch (Throwable t) {
			LogUtil.logError(TAG, t.getMessage());
		}		
	}

	//*********************************************************************************

	public void removeActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
		}
	}

	//*********************************************************************************

	public Activity getTopActivity() {
		if(true == activities.isEmpty()) {
			// Returns null when empty rather than letting lastElement throw.
			return null;
		}
        return activities.lastElement();		
	}

	//*********************************************************************************

	public void addActivity(Activity activity) {
		if (activity != null) {
			// Null is ignored. The same activity added twice is stored twice, and remove drops
			// only the first occurrence.
			activities.add(activity);
		}
	}

	//*********************************************************************************

	public void updateAllActivities() {
		try {
			for (Activity a : activities) {
				// Uses the same posting pattern as finishAllOnUiThread, with
				// RefreshActivityRunnable.
				a.runOnUiThread(new RefreshActivityRunnable(this, a));
			}
		}
		catch (Throwable t) {
			LogUtil.logError(TAG, t.getMessage());
		}		
	}

	//*********************************************************************************

	public void finishOtherActivities(Class<?> cls) {
		// iterate over a copy, finishActivity removes from the stack
		for(Activity a: new ArrayList<Activity>(activities)) {
			// Example: for a stack of A, B and another A with cls set to A's class, only B is
			// finished and removed.
			if(!a.getClass().equals(cls)) {
				finishActivity(a);
			}
		}
	}

	//*********************************************************************************

	public void finishActivities() {
		LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 32));
		// Calls plain finish on each activity, and the stack is cleared only after the whole loop
		// completes.
		for (Activity a : activities) {
			a.finish();
		}
		activities.clear();
	}

	//*********************************************************************************

	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Removing first keeps the stack from listing an activity that is already finishing.
			activities.remove(activity);
			activity.finish();
		}
	}

	//*********************************************************************************

	public void finishActivitiesOf(Class<?> cls) {
		// iterate over a copy, finishActivity removes from the stack
		for (Activity a : new ArrayList<Activity>(activities)) {
			// Mirror of finishOtherActivities: only exact class matches are finished.
			if(true == a.getClass().equals(cls)) {
				finishActivity(a);
			}
		}
	}

	//*********************************************************************************
}
