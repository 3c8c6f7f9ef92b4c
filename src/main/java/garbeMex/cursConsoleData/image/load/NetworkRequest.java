/*
 * Holds one request's headers, URL, cache key, body, content type, result callback, progress
 * listener and config, all fixed at construction, plus an override cache key that may be set
 * afterwards. resolveCacheKey chooses between the two keys, and toString joins the constructor
 * fields into one description.
 */
package garbeMex.cursConsoleData.image.load;

import garbeMex.cursConsoleData.media.net.image.callback.ProgressListener;
import garbeMex.cursConsoleData.media.net.image.callback.ResultCallback;

import crypto.StringDecoder;

import java.util.Map;

public class NetworkRequest {
    private ResultCallback responseListener;

    private Map<String, String> headers;

    private String url;

    private String cacheKey;

    private String body;

    private String contentType;

    /**
     * Returned unchanged by getErrorListener; nothing in this class calls it.
     */
    private ProgressListener errorListener;

    private RequestConfig config;

    /**
     * Set after construction; when non-blank it replaces cacheKey in resolveCacheKey, and it never
     * changes cacheKey itself.
     */
    private String overrideCacheKey;

    public void setOverrideCacheKey(String key) {
        overrideCacheKey = key;
    }

    public NetworkRequest(Map<String, String> headers, String url, String cacheKey, String body, String contentType, ResultCallback listener, ProgressListener errorListener, RequestConfig config) {
        this.headers = headers;
        this.url = url;
        this.cacheKey = cacheKey;
        this.body = body;
        this.contentType = contentType;
        this.responseListener = listener;
        this.errorListener = errorListener;
        this.config = config;
    }

    public String getBody() {
        return body;
    }

    public ProgressListener getErrorListener() {
        return errorListener;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public RequestConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        // Listener and config objects appear through their own toString, null fields print as
        // null, and overrideCacheKey is left out.
        return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 63) + responseListener
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + headers
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + url + '\'' + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + cacheKey + '\'' + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + body + '\''
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + contentType + '\'' + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{})
                + errorListener + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 63, new byte[]{}) + config + '}';
    }

    public ResultCallback getResponseListener() {
        return responseListener;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }

    // Prefers a non-blank override key over the request's own cache key
    public String resolveCacheKey() {
        // Example: an override of "thumb" wins, while null or "  " (which trims to empty) falls
        // through to cacheKey.
        if (overrideCacheKey != null && !overrideCacheKey.trim().equals("")) {
            return overrideCacheKey;
        }
        return cacheKey;
    }

}
