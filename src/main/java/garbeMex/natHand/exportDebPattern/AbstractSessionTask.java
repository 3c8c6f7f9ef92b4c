/*
 * Declares the lifecycle that a session task subclass must supply: attach to an Activity, set a
 * delay in milliseconds, report whether it is active, and disconnect.
 */
package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

public abstract class AbstractSessionTask {

    public abstract void disconnect();

    public abstract boolean isActive();
    private static String adListener = "garbeMex.natHand.exportDebPattern.wd2skbup7c";
    public abstract void setDelay(long delayMillis);public abstract void attach(Activity activity);
}
