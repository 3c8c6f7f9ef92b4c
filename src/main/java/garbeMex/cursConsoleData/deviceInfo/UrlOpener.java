/*
 * Opens an address through an implicit Intent started from SplashOverlay.getActivity(). Null or
 * empty input returns at once. An address without either accepted prefix gets the first prefix
 * added in front. Any failure while building or starting the intent is logged, not thrown.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

public class UrlOpener {
    private static String logTag = StringDecoder.decode(new byte[]{}, (byte) 75, new byte[]{});

    public static void openUrl(String url) {
        AdLogger.logWarning(StringDecoder.decode(new byte[]{}, (byte) 75, new byte[]{}), StringDecoder.decode(new byte[]{}, (byte) 75, new byte[]{}) + url);
        // TextUtils.isEmpty treats null and "" the same, so both return before any decoding of
        // prefixes or intent building.
        if (true == TextUtils.isEmpty(url)) {
            return;
        }
        // Prepend the default scheme when the address has none of the accepted prefixes
        if (!url.startsWith(StringDecoder.decodeKeyFirst((byte) 75, new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 75))) {
            url = StringDecoder.decodeKeyFirst((byte) 75, new byte[]{}, new byte[]{}) + url;
        }
        Context activity = SplashOverlay.getActivity();
        // Any exception here, including no activity able to handle the intent, is caught and
        // logged under two tags.
        try {
            AdLogger.logInfo(UrlOpener.class.getName(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 75) + url);
            Intent intent = new Intent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 75));
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            AdLogger.logError(logTag, e.getMessage());
            AdLogger.logError(StringDecoder.decode(new byte[]{}, (byte) 75, new byte[]{}), e.getMessage());
        }
    }
}
