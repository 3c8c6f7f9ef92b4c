/*
 * Wraps HttpRequests so that errors come back as null instead of exceptions. Each synchronous
 * method calls the matching HttpRequests method, catches IOException, logs its message through
 * FileLogger under LOG_TAG and returns null. Only IOException is caught. The async methods and
 * cancelByTag delegate directly, and the short overloads pass null headers and tags.
 */
package garbeMex.cursConsoleData.net.http;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Callback;

/**
 * Wrapper for HTTP requests that logs and returns null instead of throwing on error.
 */
public class SafeHttpRequests {

    /**
     * Decoded once when the class initialises and used as the tag for every error log here.
     */
    private static final String LOG_TAG = StringDecoder.decode((byte) 88,new byte[]{},new byte[]{});

    public static String getStringOrNull(String url, Map<String, String> headers,
                                          Map<String, String> params, String tag) {
        try {
            // HttpRequests throws IOException on a non-2xx status, so null here means either a
            // network failure or an unsuccessful response.
            return HttpRequests.executeForString(url, headers, params, tag);
        } catch (IOException e) {
            FileLogger.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static InputStream getStreamOrNull(String url, Map<String, String> headers, String tag) {
        try {
            // The stream is the live response body, so the caller must close it to release the
            // connection.
            return HttpRequests.executeForStream(url, headers, tag);
        } catch (IOException e) {
            FileLogger.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static void cancelByTag(String tag) {
        HttpRequests.cancelByTag(tag);
    }

    public static void enqueueForm(String url, String formData, Callback callback) {
        // formData is sent as a string POST body through the body overload, not form-encoded, with
        // null headers and tag, so cancelByTag cannot match it.
        HttpRequests.postAsync(url, null, formData, null, callback);
    }

    public static void enqueue(String url, Callback callback) {
        HttpRequests.enqueueGet(url, null, null, callback);
    }

    public static void enqueueWithParams(String url, Map<String, String> params, Callback callback) {
        // params are form-encoded, and buildFormRequest turns null values into empty strings.
        HttpRequests.postAsync(url, null, params, null, callback);
    }

    public static String postStringOrNull(String url, Map<String, String> headers,
                                           String body, String tag) {
        try {
            return HttpRequests.executeForString(url, headers, body, tag);
        } catch (IOException e) {
            FileLogger.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    public static String getTextOrNull(String url, Map<String, String> headers, String tag) {
        try {
            return HttpRequests.fetchText(url, headers, tag);
        } catch (IOException e) {
            FileLogger.error(LOG_TAG, e.getMessage());
            return null;
        }
    }

    // --- Convenience overloads without headers or tag ---

    public static String getStringOrNull(String url, Map<String, String> params) {
        return getStringOrNull(url, null, params, null);
    }

    public static InputStream getStreamOrNull(String url) {
        return getStreamOrNull(url, null, null);
    }

    public static String postStringOrNull(String url, String body) {
        return postStringOrNull(url, null, body, null);
    }

    public static String getTextOrNull(String url) {
        return getTextOrNull(url, null, null);
    }
}
