/*
 * Static hooks for activity create, start and resume; every method body is empty, so calls have no
 * effect.
 */
package garbeMex.cursConsoleData.firOv.diagnostics;

import android.app.Activity;
import android.os.Bundle;

public class ActivityHooks {
    private static final String TAG = "";

    public static void onActivityCreate(Activity activity, Bundle savedState) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }
}
