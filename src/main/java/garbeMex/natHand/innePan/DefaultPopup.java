/*
 * Concrete popup handler whose lifecycle overrides all do nothing. check logs and reports false to
 * its callback, and release only logs. The shared instance comes from DefaultPopupHolder through
 * getInstance. The two init hooks forward to setEnabled and to the base initWithContext, and both
 * end in empty methods here.
 */
package garbeMex.natHand.innePan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class DefaultPopup extends BasePopup {

    private static final String logTag3 = "garbeMex.natHand.innePan.ewgpdbzt4r";

    public static DefaultPopup getInstance() {
        return DefaultPopupHolder.INSTANCE;
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void check(final Activity activity, ResultCallback callback) {
        Logger.logVerbose(logTag3, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -74));
        // A null callback is allowed, and the false result is then simply dropped.
        if (callback != null) {
            callback.onResult(false);
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
    }

    @Override
    public void release() {
        Logger.logVerbose(logTag3, StringDecoder.decodeWithByte(new byte[]{}, (byte) -74, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public void setEnabled(Context context, boolean z) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    public void clear() {
    }

    // The start's hooks: the application context (with the main-process flag), then the first activity
    public void initWithContext(Context context, boolean isMainProcess) {
        // setEnabled is empty in this class, so unless a subclass overrides it this call has no
        // effect.
        setEnabled(context, isMainProcess);
    }

    public void initWithActivity(Context context, Activity activity) {
        // This resolves to BasePopup.initWithContext(Context, Activity), which only calls the
        // empty attachContext, so the activity goes unused.
        initWithContext(context, activity);
    }
}
