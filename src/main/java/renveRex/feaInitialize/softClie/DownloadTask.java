/*
 * Runnable that builds and enqueues one HTTP download for a URL, optionally backed by a cache
 * file. When cacheDir is non-empty, run parses the host, derives a cache key, prepares targetFile
 * and either keeps its bytes for resuming, if DownloadConfig.completedUrls maps the key to true,
 * or empties it. The request carries the header pairs, plus a resume header when bytes are kept.
 * It is enqueued on prefs.downloader with a DownloadCallback and stored in prefs.pendingTasks
 * under requestId. If no request is made, an ErrorNotifier is posted to UiThread instead.
 */
package renveRex.feaInitialize.softClie;

import garbeMex.natHand.logging.LogUtil;

import crypto.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import renveRex.feaInitialize.http.HttpRequest;
import renveRex.feaInitialize.http.RequestBuilder;
import renveRex.feaInitialize.http.Request2;

class DownloadTask implements Runnable {
    final int requestId;

    /** 下载 URL */
    final String url;
    /**
     * Path of the cache entry; an empty string turns off all file handling, and targetFile is this
     * path plus prefs.fileSuffix.
     */
    final String cacheDir;
    final DownloadConfig prefs;
    /**
     * Flat name/value pairs: each even index is a header name and the next index its value; an odd
     * trailing entry is ignored because the loop runs length / 2 times.
     */
    final String[] headers;
    String host;
    String cacheKey;
    File targetFile;
    File cacheDirFile;
    /** 已缓存长度（字节），> 0 表示支持断点续传 */
    long cachedLength;


    DownloadTask(String vidCacheDir, String url, DownloadConfig config, String[] customHeaders, int id) {
        this.cacheDir = vidCacheDir;
        this.url = url;
        this.prefs = config;
        this.headers = customHeaders;
        this.requestId = id;
        this.host = null;
        this.cacheKey = null;
        this.targetFile = null;
        this.cacheDirFile = null;
        this.cachedLength = 0;
    }

    @Override
    public void run() {
        HttpRequest future = null;
        // 未使用缓存目录时直接请求；否则仅在缓存文件准备就绪后请求
        boolean canRequest = true;
        if (cacheDir.length() > 0) {
            canRequest = false;
            boolean hostParsed = false;
            try {
                host = new URI(url).getHost();
                hostParsed = true;
            } catch (URISyntaxException e) {
                LogUtil.logError(DownloadConfig.tag(), e.getMessage());
            } catch (NullPointerException e) {
                LogUtil.logError(DownloadConfig.tag(), e.getMessage());
            }
            if (hostParsed) {
                // 拼接输出路径
                targetFile = new File(cacheDir + prefs.fileSuffix);
                // If the suffixed path is itself a directory, nothing is requested.
                if (!targetFile.isDirectory()) {

                    File parent = targetFile.getParentFile();

                    if ((parent.isDirectory() || parent.mkdirs())) {
                        cacheDirFile = new File(cacheDir);

                        // cacheDir itself must not be a directory, while the suffixed file's
                        // parent must exist or be creatable; otherwise canRequest stays false.
                        if (!cacheDirFile.isDirectory()) {
                            long bytesWritten = targetFile.length();
                            // Drops the first four characters when the host starts with the
                            // decoded prefix; the result is the key looked up in
                            // DownloadConfig.completedUrls.
                            this.cacheKey = host.startsWith(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 137)) ? host.substring(4) : host;
                            if (bytesWritten > 0) {
                                // Existing bytes are kept only when the key maps to true; a
                                // missing key or false truncates the file to zero length.
                                if (DownloadConfig.completedUrls.containsKey(cacheKey) && DownloadConfig.completedUrls.get(cacheKey)) {
                                    // 从已缓存的长度处继续下载
                                    cachedLength = bytesWritten;
                                } else {
                                    // 清空已有文件，重新下载
                                    try {
                                        PrintWriter writer = new PrintWriter(targetFile);
                                        writer.print("");
                                        writer.close();
                                    } catch (FileNotFoundException e) {
                                        // Smother exception
                                    }
                                }
                            }
                            canRequest = true;
                        }
                    }
                }
            }
        }

        if (canRequest) {
            RequestBuilder builder = new RequestBuilder().url(url);

            for (int i = 0; i < headers.length / 2; i++) {
                builder.addHeader(headers[2 * i], headers[2 * i + 1]);
            }

            // Only when resuming: adds a header whose value is cachedLength placed between two
            // decoded fragments, e.g. with 1024 bytes on disk the number 1024 is embedded.
            if (cachedLength > 0) {
                builder.addHeader(StringDecoder.decodeWithByte(new byte[]{}, (byte) 137, new byte[]{}),
                        StringDecoder.decodeWithRandom((byte) 137, new byte[]{}, new byte[]{}) + cachedLength +
                                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 137));
            }

            Request2 request = builder.build();
            future = prefs.downloader.enqueue(request);
            future.onResult(new DownloadCallback(this));
        }
        // future is null whenever canRequest was false, e.g. on a bad URL or an unusable cache
        // path; the message is a decoded prefix followed by the url.
        if (future == null) {
            String errorText = StringDecoder.decodeWithByte(new byte[]{}, (byte) 137, new byte[]{}) + url;
            UiThread.post(new ErrorNotifier(this, errorText));
        } else {
            prefs.pendingTasks.put(requestId, future);
        }
    }

}
