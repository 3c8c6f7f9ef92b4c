/*
 * Registered as the application's activity lifecycle callbacks, it logs each lifecycle step with
 * the activity's local class name under the owner's logTag. On create and destroy it also keeps
 * the activity stack and the keep-screen-on flag in step with the live activities, whatever the
 * process. Only when the owner is the main process are steps reported to the SessionManager
 * singleton. There, start and stop mark entry and exit, resume starts a page and records the
 * current activity, and pause ends it. Every reported step then sends an event through
 * sendEventInternal with the application context and the activity's class name.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import garbeMex.cursConsoleData.ads.bracketOperand.SessionManager;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.natHand.activity.ActivityStack;

import crypto.StringDecoder;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies logTag, isMainProcess and the application context; every callback reads them, so
     * the owner must be fully set up before registration.
     */
    final MainApplication owner;

    ActivityLifecycleTracker(MainApplication owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AdLogger.logWarning(this.owner.logTag, activity.getLocalClassName() + StringDecoder.decode(new byte[0x0], (byte)0xb3, new byte[0x0]) + activity);

        ActivityStack mgr = ActivityStack.getInstance();
        // Pushed here and removed in onActivityDestroyed, so the stack holds exactly the created
        // activities that are not yet destroyed.
        mgr.pushActivity(activity);

        // Adds FLAG_KEEP_SCREEN_ON to the window; onActivityDestroyed clears the same flag (value
        // 128) with clearFlags.
        pareOp.applyTrackingState(activity);

        // Other processes of the app still log and track the stack but send no session events.
        if (this.owner.isMainProcess) {
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0xb3));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decode(new byte[0x0], (byte)0xb3, new byte[0x0]) + activity);

        ActivityStack stack = ActivityStack.getInstance();
        // Removal comes before the flag is cleared; getWindow() is assumed non-null here, unlike
        // in applyTrackingState.
        stack.removeActivity(activity);
        // FLAG_KEEP_SCREEN_ON
        activity.getWindow().clearFlags(128);
        if(this.owner.isMainProcess) {
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0xb3));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0xb3) + activity);

        if (this.owner.isMainProcess) {
            // The page is paused before its event goes out, so the session state is already
            // updated when the event is sent.
            SessionManager.getInstance().pauseActivity(activity.getLocalClassName());
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decodeKeyFirst((byte)0xb3, new byte[0x0], new byte[0x0]));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decode(new byte[0x0], (byte)0xb3, new byte[0x0]) + activity);
        if (this.owner.isMainProcess) {
            // Set only on resume in the main process and not cleared on pause or destroy, so it
            // keeps pointing at the last resumed activity.
            MainApplication.currentActivity = activity;

            // Pairs with pauseActivity in onActivityPaused for the same class name.
            SessionManager.getInstance().startPage(activity.getLocalClassName());
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0xb3));
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyFirst((byte)0xb3, new byte[0x0], new byte[0x0]) + activity);
        if (this.owner.isMainProcess) {
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decodeKeyFirst((byte)0xb3, new byte[0x0], new byte[0x0]));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyFirst((byte)0xb3, new byte[0x0], new byte[0x0]) + activity);
        if (this.owner.isMainProcess) {
            // Pairs with exitEvent in onActivityStopped, bracketing the visible span of the
            // activity.
            SessionManager.getInstance().enterEvent(activity.getLocalClassName());
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(),
                 activity.getLocalClassName(), StringDecoder.decodeKeyFirst((byte)0xb3, new byte[0x0], new byte[0x0]));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdLogger.logWarning(owner.logTag, activity.getLocalClassName() + StringDecoder.decodeKeyLast(new byte[0x0], new byte[0x0], (byte)0xb3) + activity);
        if (this.owner.isMainProcess) {
            SessionManager.getInstance().exitEvent(activity.getLocalClassName());
            SessionManager.getInstance().sendEventInternal(this.owner.getApplicationContext(), 
                activity.getLocalClassName(), StringDecoder.decode(new byte[0x0], (byte)0xb3, new byte[0x0]));
        }
    }

}
