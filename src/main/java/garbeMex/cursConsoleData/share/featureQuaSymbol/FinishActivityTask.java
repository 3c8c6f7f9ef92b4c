/*
 * Runnable that SplashController.finishSplash posts to the UI thread. It advances the shared
 * splash session's progress, but only when a session exists and the captured activity is not
 * already finishing.
 */
package garbeMex.cursConsoleData.share.featureQuaSymbol;

import android.app.Activity;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class FinishActivityTask implements Runnable {
    final Activity activity;

    FinishActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SplashController.session != null && !activity.isFinishing()) {
            Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 101,
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    (byte) 101, new byte[]{}));
            SplashController.session.updateProgress();
        }
    }
}
