package renveRex.feaInitialize.softClie;

import garbeMex.natHand.crypto.AdLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to one CacheDownloader request: the body goes to the partial file (appended when the
 * request resumed it) and then to its final place, or into memory when no file was asked for.
 * Progress and the result go to the engine through prefOverDi.
 */
class ResponseCallback implements Callback {
    final CacheDownloader task;

    ResponseCallback(CacheDownloader task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.prefs.completeRequest(task.requestId, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int code = response.code();
        if (code < 200 || code > 206) {
            task.prefs.completeRequest(task.requestId, code, response.message(), null);
            response.close();
            return;
        }
        boolean toFile = task.cacheDir.length() > 0;
        // a resumed request that the server answered in full starts the file again
        boolean append = task.existingLength > 0 && code == 206;
        long current = append ? task.existingLength : 0L;
        long total = response.body().contentLength();
        if (total >= 0) {
            total += current;
        }
        if (toFile && task.cacheKey != null && !prefOverDi.flags.containsKey(task.cacheKey)) {
            // a host that answers with a byte range may be resumed next time
            prefOverDi.flags.put(task.cacheKey, code == 206 || "bytes".equalsIgnoreCase(response.header("Accept-Ranges")));
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = response.body().byteStream();
            out = toFile ? new FileOutputStream(task.cacheFile, append) : new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                task.prefs.scheduleResolve(task.requestId, read, current, total);
            }
            out.flush();
            if (!toFile) {
                task.prefs.completeRequest(task.requestId, 0, null, ((ByteArrayOutputStream) out).toByteArray());
                return;
            }
            out.close();
            out = null;
            String error = null;
            if (task.cacheDirFile.exists() && !task.cacheDirFile.delete()) {
                error = task.cacheDirFile.getPath();
            } else if (!task.cacheFile.renameTo(task.cacheDirFile)) {
                error = task.cacheFile.getPath();
            }
            task.prefs.completeRequest(task.requestId, 0, error, null);
        } catch (IOException e) {
            AdLogger.logError(prefOverDi.getTag(), e.getMessage());
            task.prefs.completeRequest(task.requestId, 0, e.toString(), null);
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            response.close();
        }
    }
}
