/*
 * Prepares a cache file for a URL and then sends an asynchronous HTTP request through the client
 * held in prefs. run first parses the host and builds cacheFile from cacheDir plus prefs.label. It
 * then either keeps an existing file's length or empties the file, and only after that builds and
 * enqueues the request, storing the Call in prefs.requests under requestId. If preparation fails,
 * no request is sent and a QueueChainLaunchTask is dispatched instead.
 */
package renveRex.feaInitialize.softClie;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Request;

class CacheDownloader implements Runnable {
    /**
     * Only the inputs are stored here; host, cacheKey, both File fields and existingLength stay
     * empty or zero until run fills them.
     */
    CacheDownloader(String s, String s1, prefOverDi preferences, String[] headers,
                               int i) {
        cacheDir = s;
                url = s1;
                prefs = preferences;
                this.headers = headers;
                requestId = i;
                host = null;
                cacheKey = null;
                cacheFile = null;
                cacheDirFile = null;
                existingLength = 0L;
    }

    @Override
    public void run() {
        Call connection = null;
        // ready stays true when cacheDir is empty, so the request is sent without any cache file
        // being touched.
        boolean ready = true;
        if (cacheDir.length() > 0) {
            ready = false;
            boolean parsed = true;
            try {
                host = (new URI(url)).getHost();
            } catch (URISyntaxException urisyntaxexception) {
                AdLogger.logError(prefOverDi.getTag(),
                        urisyntaxexception.getMessage());
                // A parse failure leaves ready false, so no request is built and run ends in the
                // dispatch branch.
                parsed = false;
            } catch (NullPointerException nullpointexcepp) {
                AdLogger.logError(prefOverDi.getTag(),
                        nullpointexcepp.getMessage());
                parsed = false;
            }
            if (parsed) {
                // The path is plain string concatenation with no separator added, so cacheDir
                // "/c/" and label "a" give "/c/a".
                cacheFile = new File(cacheDir + prefs.label);
                if (!cacheFile.isDirectory()) {
                    File dir = cacheFile.getParentFile();
                    // If the parent directory neither exists nor can be created, ready stays false
                    // and no request is sent.
                    if (dir.isDirectory() || dir.mkdirs()) {
                        cacheDirFile = new File(cacheDir);
                        if (!cacheDirFile.isDirectory()) {
                            long l = cacheFile.length();
                            // When host starts with the decoded prefix, its first four characters
                            // are dropped before the flags lookup.
                            cacheKey = host.startsWith(StringDecoder.decodeEnd(new byte[0],
                                    new byte[0], (byte) 119)) ? host.substring(4) : host;
                            // an existing file is kept only for hosts flagged in DownloadConfig.flags, otherwise it is emptied
                            if (l > 0L) {
                                if (prefOverDi.flags.containsKey(cacheKey)
                                        && ((Boolean) prefOverDi.flags
                                        .get(cacheKey)).booleanValue()) {
                                    existingLength = l;
                                } else {
                                    try {
                                        // Opening a PrintWriter on the file truncates it, so
                                        // printing nothing leaves it at zero length; a
                                        // FileNotFoundException is ignored and ready is still set.
                                        PrintWriter printwriter = new PrintWriter(
                                                cacheFile);
                                        printwriter.print("");
                                        printwriter.close();
                                    } catch (FileNotFoundException filenotfoundexcep) {
                                    }
                                }
                            }
                            ready = true;
                        }
                    }
                }
            }
        }
        if (ready) {
            // Integer division drops an unpaired last element, so five entries give two headers.
            Request.Builder builder = (new Request.Builder()).url(url);
            // headers holds name/value pairs
            for (int i = 0; i < (headers.length / 2); i++)
                builder.header(headers[(i * 2)], headers[(i * 2) + 1]);

            // The extra header is added only when a kept file had content, and its value embeds
            // existingLength.
            if (existingLength > 0L)
                builder.header(StringDecoder.decodeStr((byte) 119, new byte[0],
                        new byte[0]),
                        StringDecoder.decodeStr((byte) 119, new byte[0], new byte[0])
                                + existingLength
                                + StringDecoder.decodeMid(new byte[0], (byte) 119,
                                new byte[0]));
            Request request = builder.build();
            connection = prefs.client.newCall(request);
            // ResponseCallback receives this instance, so it can read the fields that run set
            // above.
            connection.enqueue(new ResponseCallback(this));
        }
        // connection is non-null only when a request was enqueued.
        if (connection == null) {
            String s = StringDecoder.decodeEnd(new byte[0], new byte[0], (byte) 119)
                    + url;
            TaskDispatcher.dispatch(new QueueChainLaunchTask(this, s));
        } else {
            prefs.requests.put(requestId, connection);
        }
    }

    final String cacheDir;
    final String url;
    final prefOverDi prefs;
    final String[] headers;
    final int requestId;
    String host;
    String cacheKey;
    File cacheFile;
    File cacheDirFile;
    long existingLength;
}
