/*
 * Receives the OkHttp result of HttpDownloader.downloadFile and streams the body into a file named
 * from the url under the given directory, reporting percentage progress after each chunk. An
 * existing file whose length equals the response's content length counts as already downloaded.
 * Both success paths pass an empty byte array, since the data lives only on disk. The url's entry
 * in the downloader's calls map is removed on failure and in the finally block.
 */
package garbeMex.natHand.net.http.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileCallback implements Callback {

    final HttpDownloader downloader;
    final DownloadListener listener;
    final String directory;
    final String url;

    FileCallback(HttpDownloader downloader, DownloadListener listener, String directory, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.directory = directory;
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
        FileOutputStream fos = null;
        long total = 0;
        byte[] buf = new byte[2048];

        // 储存下载文件的目录
        String path = downloader.ensureDirectory(directory);

        try {
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            is = response.body().byteStream();
            long totalLength = response.body().contentLength();

            File file = new File(path, downloader.getFileName(url));

            // Skips the transfer without reading the body when a file of matching length exists;
            // the finally block still closes the stream and frees the url.
            if (file.exists() && file.length() == totalLength) {
                listener.onSuccess(new byte[0]);
                return;
            }

            // Opens without append, so an older file of a different size is overwritten from the
            // start.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);

                total += len;

                // 下载中
                int progress = (int) (total * 1.0f / totalLength * 100);
                listener.onProgress(progress);
            }
            fos.flush();

            // 下载完成
            listener.onSuccess(new byte[0]);


        } catch (Exception e) {
            listener.onError(e);
        } finally {
            downloader.calls.remove(url);
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }

}
