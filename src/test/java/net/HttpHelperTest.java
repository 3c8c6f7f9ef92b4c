/*
 * Runs HttpHelper and HttpDownloader against a MockWebServer that is started fresh before each
 * test and shut down after it. The asynchronous tests wait on a one-count latch that any callback
 * releases, and keep what the callback delivered in atomic holders that the test thread reads
 * after the wait. Each wait has a timeout, so a callback that never fires fails the test instead
 * of hanging it. The failure tests take a URL and then shut the server down, so nothing listens on
 * that port.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import garbeMex.natHand.http.DownloadCallback;
import garbeMex.natHand.http.HttpHelper;
import garbeMex.natHand.net.http.download.DownloadListener;
import garbeMex.natHand.net.http.download.HttpDownloader;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HTTP jobs against a local mock server: HttpHelper's GETs and the downloader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpHelperTest {

    /**
     * A new server for each test, so queued responses and recorded requests never carry over from
     * one test to the next.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The server has to be listening before server.url can hand out an address on its port.
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAsyncReportsHttpErrorToCallback() throws Exception {
        // A 503 response with no body: the request succeeds at the socket level, so only the
        // status code marks it as an error.
        server.enqueue(new MockResponse().setResponseCode(503));
        // Either callback releases the latch, so a wrong onSuccess also ends the wait; the code
        // then stays 0 and the 503 check fails.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger code = new AtomicInteger();
        HttpHelper.getAsync(server.url("/verify").toString(), new DownloadCallback() {
            public void onSuccess(String body) {
                done.countDown();
            }

            public void onError(int statusCode, String tag) {
                code.set(statusCode);
                done.countDown();
            }
        });
        // await returns false when the timeout passes first, which fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(503, code.get());
        // takeRequest returns the first request the server recorded, which confirms that getAsync
        // sent a GET to the given path.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/verify", request.getPath());
    }

    @Test
    public void getAsyncReportsConnectionFailureAsMinusOne() throws Exception {
        // The URL is taken before shutdown, so it names a port on which the connection will be
        // refused.
        String url = server.url("/gone").toString();
        server.shutdown();
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicInteger code = new AtomicInteger();
        HttpHelper.getAsync(url, new DownloadCallback() {
            public void onSuccess(String body) {
                done.countDown();
            }

            public void onError(int statusCode, String tag) {
                code.set(statusCode);
                done.countDown();
            }
        });
        // The wait here is longer than in the other tests, leaving time for the connection failure
        // to surface.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // -1 is the code the callback is expected to receive when no HTTP response arrives at all.
        assertEquals(-1, code.get());
    }

    @Test
    public void downloaderDeliversBodyBytes() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<byte[]> bytes = new AtomicReference<>();
        HttpDownloader.getInstance().downloadBytes(server.url("/asset.bin").toString(), "asset.bin",
                new DownloadListener() {
                    public void onProgress(int progress) {
                    }

                    // An error also releases the latch but leaves bytes null, so the decode below
                    // throws and the test fails.
                    public void onError(Throwable throwable) {
                        done.countDown();
                    }

                    public void onSuccess(byte[] b) {
                        bytes.set(b);
                        done.countDown();
                    }
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The body is ten ASCII bytes, so decoding them as UTF-8 gives back exactly the text that
        // was queued.
        assertEquals("0123456789", new String(bytes.get(), "UTF-8"));
    }

    @Test
    public void getWithCharsetDecodesTheBodyBytesInThatCharset() throws Exception {
        // The body bytes are 'c', 'a', 'f' and 0xE9. A lone 0xE9 is not valid UTF-8, but in
        // ISO-8859-1 it is é, so the expected text comes out only if the charset argument is
        // applied.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{'c', 'a', 'f', (byte) 0xE9})));
        // getStringCharset is called synchronously and returns the decoded body directly.
        assertEquals("caf\u00e9", HttpHelper.getStringCharset(server.url("/menu").toString(), "", "ISO-8859-1"));
    }

    @Test
    public void downloaderReportsAnErrorStatusAsAnError() throws Exception {
        // A 404 that still carries a body: the downloader must report an error even though there
        // are bytes to deliver.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not here"));
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Throwable> error = new AtomicReference<>();
        final AtomicReference<byte[]> bytes = new AtomicReference<>();
        HttpDownloader.getInstance().downloadBytes(server.url("/missing.bin").toString(), "missing.bin",
                new DownloadListener() {
                    public void onProgress(int progress) {
                    }

                    public void onError(Throwable throwable) {
                        error.set(throwable);
                        done.countDown();
                    }

                    public void onSuccess(byte[] b) {
                        bytes.set(b);
                        done.countDown();
                    }
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // onSuccess must not have fired for the error response.
        assertNull(bytes.get());
        // The error's message is expected to carry the HTTP status code.
        assertTrue(error.get().getMessage().contains("404"));
    }

    @Test
    public void fileDownloadThatFailedCanBeAskedForAgain() throws Exception {
        String url = server.url("/offline.bin").toString();
        server.shutdown();
        String dir = System.getProperty("java.io.tmpdir");
        // Two rounds for the same URL: the second round must reach onError again, so the first
        // failure cannot leave state behind that swallows a repeated request.
        for (int attempt = 0; attempt < 2; attempt++) {
            // A new latch each round, so the second round waits on its own failure rather than on
            // the one already counted.
            final CountDownLatch failed = new CountDownLatch(1);
            HttpDownloader.getInstance().downloadFile(url, dir, new DownloadListener() {
                public void onProgress(int progress) {
                }

                public void onError(Throwable throwable) {
                    failed.countDown();
                }

                public void onSuccess(byte[] b) {
                }
            });
            assertTrue("attempt " + attempt, failed.await(10, TimeUnit.SECONDS));
        }
    }
}
