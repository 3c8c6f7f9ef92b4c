/*
 * Both methods ignore the context and return an empty string. getVersion logs a verbose line
 * first, so callers always get "" from either method.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class VersionHelper
{
    private static final String TAG = StringDecoder.decodeWithRandom((byte) 0x62, new byte[]{}, new byte[]{});
    
    public static String getLabel(Context context)
    {
        return "";
    }

    public static String getVersion(Context context)
    {
        Logger.logVerbose(TAG,StringDecoder.de(new byte[]{},(byte)0x62,new byte[]{}));

        return "";
    }
}
