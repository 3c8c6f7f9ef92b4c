package garbeMex.natHand.exportDebPattern;

import android.app.Activity;

/** Base of ConfigManager, the session manager (AbstractSessionTask under the names ConfigManager uses). */
public abstract class DisplayScheduler {
    public abstract void show();

    public abstract boolean isReady();

    public abstract void showAfter(long delayMillis);

    public abstract void showIn(Activity activity);
}
