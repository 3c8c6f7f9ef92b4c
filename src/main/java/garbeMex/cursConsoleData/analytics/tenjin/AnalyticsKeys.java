/*
 * Holds string constants, each built once when the class initializes, from a StringDecoder call
 * that takes a byte argument of 32 and two byte arrays.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

import crypto.StringDecoder;

public class AnalyticsKeys {
    public static final String PREFS_NAME_KEY = StringDecoder.decodeWithRandom((byte) 32,
            new byte[]{}, new byte[]{});
    public static final String REVENUE_KEY = StringDecoder.decodeWithRandom((byte) 32,
            new byte[]{}, new byte[]{});
    public static final String CURRENCY_KEY = StringDecoder.decodeWithRandom((byte) 32,
            new byte[]{}, new byte[]{});
    public static final String AD_UNIT_KEY = StringDecoder.decodeWithRandom((byte) 32,
            new byte[]{}, new byte[]{});
    public static final String AD_FORMAT_KEY = StringDecoder.decodeWithRandom((byte) 32,
            new byte[]{}, new byte[]{});
    /**
     * Unlike the other constants, this one comes from decodeWithKey, whose parameter order puts
     * the byte last instead of first.
     */
    public static final String PLACEMENT_KEY = StringDecoder.decodeWithKey(new byte[]{},
            new byte[]{}, (byte) 32);
}
