/*
 * Runnable that SplashController.showSplash posts to the UI thread. On first use it creates the
 * shared ViewHost session, and it shows the session if it is not already running. Because the
 * creation check looks only for null, the session is reused on later calls, even when a different
 * activity is passed in.
 */
package garbeMex.cursConsoleData.share.featureQuaSymbol;

import android.app.Activity;

import garbeMex.cursConsoleData.firOv.exifview.ViewHost;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class SplashInitTask implements Runnable {
    final Activity activity;

    SplashInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 101,
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) 101));
        if (SplashController.session == null) {
            SplashController.session = new ViewHost(activity, "",
                    StringDecoder.decode(new byte[]{}, new byte[]{},
                    (byte) 101));
        }
        // The null check always holds after the block above, so the choice really turns on
        // isRunning; a session that is already running only produces an error log.
        if (SplashController.session != null && !SplashController.session.isRunning()) {
            Logger.logVerbose(StringDecoder.decode(new byte[]{}, (byte) 101,
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) 101,
                    new byte[]{}));
            SplashController.session.show();
        } else {
            Logger.logError(StringDecoder.decode(new byte[]{}, (byte) 101,
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 101));
        }
    }
}
