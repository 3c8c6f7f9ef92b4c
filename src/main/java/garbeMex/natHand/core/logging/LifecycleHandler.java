/*
 * Callback contract for each activity life-cycle step and for activity results, plus a switch that
 * turns handling on or off for a context.
 */
package garbeMex.natHand.core.logging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface LifecycleHandler {

    void onActivityCreated(Activity activity);

    void onActivityAttached(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    /**
     * Receives the request code, result code and result intent of a finished activity.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void setEnabled(Context context, boolean enabled);
}
