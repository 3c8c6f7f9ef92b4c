/*
 * Opens a URL string through an Intent started from the current activity. Null or empty input
 * returns at once, and input that starts with neither of two decoded prefixes gets a decoded
 * prefix prepended. Errors from building or starting the intent are caught and logged.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class BrowserLauncher
{
    private static String TAG = StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2);

    public static void openUrl(String urlString)
    {
        Logger.logVerbose(StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2),StringDecoder.de(new byte[]{},(byte)0x2,new byte[]{}) +  urlString);
        
        // TextUtils.isEmpty is true for both null and "", so no intent is built for either.
        if (true == TextUtils.isEmpty(urlString))
        {
            return;
        }
        // The prefix is added only when both startsWith checks fail; a string that matches either
        // one is passed on unchanged.
        if ( !(   urlString.startsWith(StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2))
               || urlString.startsWith(StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2))) )
        {
            urlString = StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2) + urlString;
        }

        // A null activity makes startActivity throw a NullPointerException, which the catch below
        // logs.
        Context context = AppState.getActivity();
        try
        {
            Logger.logInfo(BrowserLauncher.class.getName(),StringDecoder.de(new byte[]{},(byte)0x2,new byte[]{}) + urlString);
            Intent intent = new Intent(StringDecoder.de(new byte[]{},(byte)0x2,new byte[]{}));
            intent.setData(Uri.parse(urlString));
            context.startActivity(intent);
        }
        catch(Exception anyException)
        {
            // The error is written under TAG and again under a freshly decoded tag.
            Logger.logError(TAG,anyException.getMessage());
            Logger.logError(StringDecoder.dec(new byte[]{},new byte[]{},(byte)0x2),anyException.getMessage());
        }
    }
}
