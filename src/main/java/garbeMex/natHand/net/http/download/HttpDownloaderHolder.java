/*
 * Holds the lazily created single HttpDownloader that getInstance returns.
 */
package garbeMex.natHand.net.http.download;

class HttpDownloaderHolder {
    static final HttpDownloader INSTANCE = new HttpDownloader();

    private HttpDownloaderHolder() {
    }
}
