/*
 * Runs asynchronous HTTP downloads through one shared OkHttpClient, either into a file or into
 * memory, and keys each pending Call by its url in the calls map. The enqueued callbacks remove
 * their url when the request ends, and cancel removes it early. The single instance is supplied
 * through HttpDownloaderHolder.
 */
package garbeMex.natHand.net.http.download;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpDownloader {
    private static final String TAG = "";
    final Map<String, Call> calls = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpDownloader getInstance() {
        return HttpDownloaderHolder.INSTANCE;
    }

    HttpDownloader() {
    }

    // Creates the directory; if that fails, creates the path as a file instead
    final String ensureDirectory(String path) throws IOException {
        File dir = new File(path);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns the text after the last occurrence of the decoded separator; if it does not occur,
     * lastIndexOf gives -1 and the whole url is returned.
     */
    final String getFileName(String url) {
        return url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, (byte) 117, new byte[]{}))+1);
    }

    public void downloadFile(String url, String path, DownloadListener downloadListener) {

        // A url already in flight is only logged, and its listener gets no callback at all.
        if (calls.containsKey(url)) {
            AdLogger.logWarning(TAG,StringDecoder.decode(new byte[]{}, (byte) 117, new byte[]{})+url);
            return;
        }
        //创建Request
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);

        // Registered before enqueue so the entry exists before any callback can remove it.
        calls.put(url, call);
        //将Call加入调度队列，异步执行
        call.enqueue(new FileCallback(this, downloadListener, path, url));
    }

    public void downloadBytes(String url,String name, DownloadListener downloadListener) {

        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        // Unlike downloadFile, a url already in flight is not rejected; the older Call is replaced
        // in the map but keeps running.
        calls.put(url, call);
        call.enqueue(new ByteArrayCallback(this, downloadListener, url));
    }

    public void cancel(String url) {
        try{
            Call call = calls.get(url);
            if (null != call) {
                call.cancel();
            }
            // Removed even when no Call was stored, so the url can be downloaded again.
            calls.remove(url);
        }catch (Exception e){
            AdLogger.logError(TAG,e.getMessage());
        }

    }

}
