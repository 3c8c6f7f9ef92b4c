/*
 * Calls AnalyticsTracker.getInstance() and discards the result, so start() matters only for that
 * call's side effects.
 */
package garbeMex.cursConsoleData.events.dispatch;

import crypto.StringDecoder;

public class Starter {
    private static final String TAG = StringDecoder.decodeWithRandom((byte)3,new byte[]{},new byte[]{});
    public static void start(){
        AnalyticsTracker.getInstance();
    }
}
