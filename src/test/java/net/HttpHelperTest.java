package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import garbeMex.natHand.http.DownloadCallback;
import garbeMex.natHand.http.HttpHelper;
import garbeMex.natHand.net.http.download.DownloadListener;
import garbeMex.natHand.net.http.download.HttpDownloader;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HTTP jobs against a local mock server: HttpHelper's async GET and the byte downloader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpHelperTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void getAsyncReportsHttpErrorToCallback() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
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
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(503, code.get());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/verify", request.getPath());
    }

    @Test
    public void getAsyncReportsConnectionFailureAsMinusOne() throws Exception {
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
        assertTrue(done.await(10, TimeUnit.SECONDS));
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

                    public void onError(Throwable throwable) {
                        done.countDown();
                    }

                    public void onSuccess(byte[] b) {
                        bytes.set(b);
                        done.countDown();
                    }
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("0123456789", new String(bytes.get(), "UTF-8"));
    }
}
