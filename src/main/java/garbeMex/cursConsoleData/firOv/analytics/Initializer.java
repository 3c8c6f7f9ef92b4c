/*
 * Startup hook whose only action is calling GameAnalyticsTracker.getInstance(), discarding the
 * returned value.
 */
package garbeMex.cursConsoleData.firOv.analytics;

import crypto.StringDecoder;

public class Initializer {
    private static final String TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -15);

    public static void init() {
        GameAnalyticsTracker.getInstance();
    }
}
