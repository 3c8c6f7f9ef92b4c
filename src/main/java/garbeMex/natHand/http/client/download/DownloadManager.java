/*
 * Tracks in-flight OkHttp download calls in a map keyed by URL so they can be started,
 * deduplicated and cancelled. Both enqueue methods build a GET request, record its call, then
 * start it asynchronously with a callback that receives this manager.
 */
package garbeMex.natHand.http.client.download;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadManager {
    private static final String logTag = "";
    /**
     * Keyed by URL; calling enqueue again for the same URL replaces the entry, leaving the earlier
     * call running but untracked.
     */
    final Map<String, Call> activeCalls = new HashMap<>();
    private final OkHttpClient httpClient = new OkHttpClient();

    // Creates the path as directories, or as an empty file when that fails.
    final String ensureFileAndGetPath(String path) throws IOException {
        File file = new File(path);
        // mkdirs also returns false when the directory already exists; createNewFile then just
        // returns false.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.INSTANCE;
    }

    final String getFileName(String url) {
        // Keeps the text after the last separator; if none is found, lastIndexOf gives -1 and the
        // whole URL comes back.
        return url.substring(url.lastIndexOf(StringDecoder.decodeWithByte(new byte[]{}, (byte)24, new byte[]{})) + 1);
    }

    public void cancel(String url) {
		try{
	        Call call = activeCalls.get(url);
	        if (null != call) {
	            call.cancel();
	        }
	        activeCalls.remove(url);
		} catch (Exception e) {
			Logger.logError(logTag, e.getMessage());
		}
    }

    DownloadManager() {}

    // Skips the request when a call for the same URL is already tracked.
    public void enqueueUnique(String url, String destinationFolder, DownloadListener listener) {
        if (activeCalls.containsKey(url)) {
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte)24, new byte[]{}) + url);
            return;
        }
        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);
        // Registered before enqueue so the entry exists before the callback can run.
        activeCalls.put(url, call);
        call.enqueue(new CheckedDownloadCallback(this, listener, destinationFolder, url));
    }

    public void enqueue(String url, String destinationFolder, DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = httpClient.newCall(request);
        activeCalls.put(url, call);
        call.enqueue(new PlainDownloadCallback(this, listener, url));
    }

}
