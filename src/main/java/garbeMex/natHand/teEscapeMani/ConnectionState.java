/*
 * Activity that ties the app's lifecycle to the evenIt and progPaleSear services, the session
 * event sender, LifecycleTracker and serverPair. Most lifecycle callbacks follow one pattern: if
 * TaskScheduler.isReady() they act at once, otherwise they enqueue a Runnable that receives this
 * activity. onCreate schedules the startup tasks, onStop marks the activity as in the background
 * and posts a delayed billing check, and onDestroy releases the services before ending every
 * process of the app. The two boolean flags are shared with onRestart, which clears inBackground
 * and runs the billing steps only while restartHandled is false.
 */
package garbeMex.natHand.teEscapeMani;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.firOv.taskrunner.TaskScheduler;
import garbeMex.cursConsoleData.firOv.tracking.LifecycleTracker;
import garbeMex.natHand.exportDebPattern.evenIt;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;
import garbeMex.pixelEnFlush.prSyPoll.dataStEx;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import app.ads.banner.BaseAdLoader;

public class ConnectionState extends callbackEquivalentSplitter {

    /**
     * Computed once when the class loads and used as the log tag for every message below, and as
     * the first string of the back-key session event.
     */
    private static final String TAG = StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{});
    /**
     * Starts false and is only read in this class, in onRestart, where true skips the serverPair
     * call and the billing setup.
     */
    boolean restartHandled;
    /**
     * Set true in onStop and back to false in onRestart, so it stays false until the first stop.
     */
    boolean inBackground;

    public ConnectionState() {
        this.restartHandled = false;
        this.inBackground = false;
    }

    /**
     * Stops evenIt before progPaleSear; onStop calls it directly once the scheduler is ready.
     */
    final void shutdownServices() {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        evenIt.stop();
        progPaleSear.stop();
    }

    // Kills every other process of this app, then this one.
    private void killAppProcesses() {
        try {
            final ActivityManager am = (ActivityManager) this.getSystemService(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
            for (final ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Skipping this process's pid keeps the loop running until every other listed pid
                // has been killed.
                if (info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        catch (Exception ex) {}
        // Runs even when the lookup or listing above throws, since the catch swallows the error;
        // it must stay last because the process ends here.
        Process.killProcess(Process.myPid());
    }

    /**
     * Boots evenIt with the shared context from bitSeGl; any exception is logged by its message
     * instead of propagating, so onRestart carries on.
     */
    final void initBilling() {
        try {
            AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
            evenIt.bootstrap((Context) bitSeGl.getContext());
        }
        catch (Exception e) {
            AdLogger.logError(ConnectionState.TAG, e.getMessage());
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK, so this fires on the press of
        // the back key and not again on its release.
        if (event.getAction() == 0 && event.getKeyCode() == 4) {
            SessionManager.getInstance().sendEventWithContext(this.getApplicationContext(), ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
            AdLogger.logInfo(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
            SharedLock.getInstance().showConfirmDialog(this);
        }
        // super.dispatchKeyEvent is never called, so no key reaches the default handling such as
        // onBackPressed; the confirm dialog decides what back does, and false reports the event as
        // unhandled.
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // progPaleSear.handleActivityResult returns true when it has consumed the result; only
        // otherwise is the superclass called here.
        if (!progPaleSear.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return; // a second copy that is not the task root closes at once
        }
        // Only a copy that passed the finishing check sends this session event.
        SessionManager.getInstance().sendEventWithContext(this.getApplicationContext(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        // Tracker failures, even Errors, are logged and swallowed so the rest of setup still runs.
        try {
            LifecycleTracker.onCreated(this);
        }
        catch (Throwable t) {
            AdLogger.logError(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}) + t.getMessage());
        }
        serverPair.startWithActivity(this);
        this.getWindow().setBackgroundDrawableResource(android.R.color.black);
        // A new ErrorReporter is registered with bitSeGl on every creation of this activity.
        bitSeGl.register(new ErrorReporter());
        this.scheduleTasks();
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
    }

    /**
     * Queues StartupCheckTask and SetupTask with the scheduler; onCreate calls it after serverPair
     * has been started with this activity.
     */
    public void scheduleTasks() {
        TaskScheduler.enqueue(new StartupCheckTask(this), 1);
        TaskScheduler.enqueue(new SetupTask(this), 40, true, true);
    }

    @Override
    protected void onDestroy() {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        super.onDestroy();
        // Services are torn down after super.onDestroy and before killAppProcesses, because
        // nothing runs once the own process is killed.
        evenIt.destroy();
        progPaleSear.release();
        this.killAppProcesses();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest launch intent
        // rather than the one that created the activity.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
        // When the scheduler is ready evenIt pauses at once; otherwise a PrimaryTask with this
        // activity is queued instead.
        if (TaskScheduler.isReady()) {
            AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
            evenIt.pause();
        }
        else {
            AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
            TaskScheduler.enqueue(new PrimaryTask(this), 1010, false);
        }
        // The tracker and serverPair calls sit in separate try blocks so a failure in one neither
        // skips the other nor escapes onPause.
        try {
            LifecycleTracker.onPaused(this);
        }
        catch (Throwable t2) {
            AdLogger.logError(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33) + t2.getMessage());
        }
        try {
            serverPair.refresh();
        }
        catch (Throwable t3) {
            AdLogger.logError(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33) + t3.getMessage());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdLogger.logInfo(ConnectionState.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}));
        // Cleared before the restartHandled check, so it is false even when the billing steps are
        // skipped.
        this.inBackground = false;
        if (!this.restartHandled) {
            serverPair.deCustomClone(StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}), null);
            // Billing starts now when the scheduler is ready, otherwise through InitBillingTask
            // once it runs.
            if (TaskScheduler.isReady()) {
                this.initBilling();
            }
            else {
                TaskScheduler.enqueue(new InitBillingTask(this), 45, false, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        // Same ready-or-queue choice as onPause, with SecondaryTask as the deferred form of
        // evenIt.resume.
        if (TaskScheduler.isReady()) {
            evenIt.resume();
        }
        else {
            TaskScheduler.enqueue(new SecondaryTask(this), 80, false, true);
        }
        try {
            LifecycleTracker.onResumed(this);
        }
        catch (Throwable t) {
            AdLogger.logError(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}) + t.getMessage());
        }
        try {
            serverPair.resume();
        }
        catch (Throwable t2) {
            AdLogger.logError(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}) + t2.getMessage());
        }
    }

    @Override
    protected void onStart() {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        super.onStart();
        // evenIt starts before progPaleSear; StartTask runs the same two calls when the scheduler
        // was not ready.
        if (TaskScheduler.isReady()) {
            evenIt.start();
            progPaleSear.start();
        }
        else {
            TaskScheduler.enqueue(new StartTask(this), 60, false, true);
        }
    }

    @Override
    protected void onStop() {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyFirst((byte) -33, new byte[]{}, new byte[]{}));
        super.onStop();
        this.inBackground = true;
        // new Handler() binds to the current thread's looper, the main thread here, and runs
        // BillingCheckTask with this activity about 200 ms later whatever the scheduler state.
        new Handler().postDelayed(new BillingCheckTask(this), 200L);
        // When the scheduler is not ready, the stop work is deferred to a RefreshRunnable holding
        // this activity.
        if (TaskScheduler.isReady()) {
            this.shutdownServices();
        }
        else {
            TaskScheduler.enqueue(new RefreshRunnable(this), 2000, false);
        }
    }

    /**
     * Sends a session event, then initDataStore sends a second one and initializes dataStEx, after
     * which this activity is attached to progPaleSear and the ad load time is stamped with the
     * current wall-clock milliseconds.
     */
    protected void refAtomic() {
        AdLogger.logWarning(ConnectionState.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        SessionManager.getInstance().sendEventWithContext(this.getApplicationContext(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        this.initDataStore();
        progPaleSear.attachActivity(this);
        BaseAdLoader.setLoadTime(System.currentTimeMillis());
    }

    protected void initDataStore() {
        SessionManager.getInstance().sendEventWithContext(this.getApplicationContext(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -33, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -33));
        // dataStEx.init receives the activity itself, while the event above uses the application
        // context.
        dataStEx.init(this);
    }
}
