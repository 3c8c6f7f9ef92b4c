/*
 * Wraps the HttpUtil calls. The blocking ones catch IOException, log its message with Logger.warn
 * under LOG_TAG and return null, so callers test for null instead of catching. Only IOException is
 * caught; other exceptions still reach the caller. The short overloads pass null headers and a
 * null tag, so those requests send no headers and cannot be cancelled by cancelByTag. The callback
 * methods and cancelByTag forward to HttpUtil unchanged.
 */
package garbeMex.cursConsoleData.firOv.http;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import renveRex.feaInitialize.xhmk3rp.hrrisq;

public class SafeHttpUtil {

    private static final String LOG_TAG = StringDecoder.decodeWithByte(new byte[]{}, (byte) -17, new byte[]{});

    public static String getStringSafe(String url,
                                       Map<String, String> headers,
                                       Map<String, String> params,
                                       String tag) {
        try {
            return HttpUtil.getString(url, headers, params, tag);
        } catch (IOException e) {
            Logger.warn(LOG_TAG, e.getMessage());
            // Null covers both a transport failure and a failed response check; the caller cannot
            // tell them apart from the return value.
            return null;
        }
    }

    public static InputStream getStreamSafe(String url,
                                            Map<String, String> headers,
                                            String tag) {
        try {
            return HttpUtil.getStream(url, headers, tag);
        } catch (IOException e) {
            Logger.warn(LOG_TAG, e.getMessage());
            // On failure no stream is returned, so the caller has nothing to close.
            return null;
        }
    }

    public static void cancelByTag(String tag) {
        HttpUtil.cancelByTag(tag);
    }

    public static void postBodyAsync(String url, String body, final hrrisq callback) {
        // No headers and a null tag, so cancelByTag cannot reach this request.
        HttpUtil.postBodyAsync(url, null, body, null, callback);
    }

    public static void getAsync(String url, final hrrisq callback) {
        HttpUtil.enqueueGet(url, null, null, callback);
    }

    public static void postAsync(String url, Map<String, String> params, final hrrisq callback) {
        HttpUtil.postAsync(url, null, params, null, callback);
    }

    public static String postStringSafe(String url,
                                        Map<String, String> headers,
                                        String body,
                                        String tag) {
        try {
            return HttpUtil.postString(url, headers, body, tag);
        } catch (IOException e) {
            Logger.warn(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static String getTextSafe(String url, Map<String, String> headers, String tag) {
        try {
            return HttpUtil.getText(url, headers, tag);
        } catch (IOException e) {
            Logger.warn(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static String getStringSafe(String url, Map<String, String> params) {
        // Delegates with null headers and tag; params still go into a form through getString.
        return getStringSafe(url, null, params, null);
    }

    public static InputStream getStreamSafe(String url) {
        return getStreamSafe(url, null, null);
    }

    public static String postStringSafe(String url, String body) {
        return postStringSafe(url, null, body, null);
    }

    public static String getTextSafe(String url) {
        return getTextSafe(url, null, null);
    }
}
