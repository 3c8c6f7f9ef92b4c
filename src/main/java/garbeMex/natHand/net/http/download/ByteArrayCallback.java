/*
 * Receives the OkHttp result of HttpDownloader.downloadBytes and buffers the whole response body
 * in memory, handing the bytes or the exception to the listener. Either way it removes its url
 * from the downloader's calls map.
 */
package garbeMex.natHand.net.http.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ByteArrayCallback implements Callback {

    final HttpDownloader downloader;
    final DownloadListener listener;
    final String url;

    ByteArrayCallback(HttpDownloader downloader, DownloadListener listener, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // 下载失败
        downloader.calls.remove(url);
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int len;
        InputStream is = null;
        byte[] buf = new byte[2048];

        ByteArrayOutputStream bo = new ByteArrayOutputStream();

        try {
            // Any non-2xx status becomes an IOException, so it reaches onError through the same
            // catch as read errors.
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            is = response.body().byteStream();


            // Copies the body in 2048-byte chunks until read returns -1; no progress is reported
            // here.
            while ((len = is.read(buf)) != -1) {
                bo.write(buf, 0, len);
            }

            listener.onSuccess(bo.toByteArray());

        } catch (Exception e) {
            listener.onError(e);
        } finally {
            try {
                // Runs after the listener has been called, on success and on error alike, which
                // frees the url for a new request.
                downloader.calls.remove(url);
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
        }
    }


}
