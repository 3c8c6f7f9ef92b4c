/*
 * A Runnable that records a resolved orientation in slFrac's static fields and then applies it.
 * run stores orientationResolved and appliedLandscape before it notifies the listener, so both the
 * listener and applyOrientation run after the new state is stored. For portrait, when
 * shouldTrackRotation accepts the activity's requested orientation, run also saves and logs the
 * current display rotation before applying.
 */
package garbeMex.cursConsoleData.orientation.conLite;

import android.app.Activity;
import android.view.WindowManager;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class OrientationApplier implements Runnable {

    final boolean landscape;
    final Activity activity;

    OrientationApplier(boolean landscape, Activity activity) {
        this.landscape = landscape;
        this.activity = activity;
    }

    @Override
    public void run() {
        slFrac.orientationResolved = true;
        slFrac.appliedLandscape = landscape;

        // The listener is optional. If it is null, no notification is sent, but the orientation is
        // still applied.
        if (slFrac.listener != null) {
            slFrac.listener.onOrientationChanged(landscape);
        }

        if (!landscape && slFrac.shouldTrackRotation(activity.getRequestedOrientation())) {
            slFrac.displayRotation = ((WindowManager) activity.getSystemService(StringDecoder.decode((byte) 95, new byte[]{}, new byte[]{}))).getDefaultDisplay().getRotation();
            Logger.logError(slFrac.TAG, StringDecoder.decode((byte) 95, new byte[]{}, new byte[]{}) + slFrac.displayRotation);
        }

        slFrac.applyOrientation(landscape);
    }
}
