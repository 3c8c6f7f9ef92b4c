/*
 * Tests DownloadManager against a local MockWebServer, with files cached in a temporary folder.
 * download is synchronous and reports bytes to a ProgressListener. enqueue runs in the background
 * and delivers its FileListener callbacks through the main looper, so those tests poll while
 * idling the looper. Both error cases compare the reported code with TaskMode constants: MODE_HIGH
 * for an HTTP 404 and MODE_LOW for a cancel.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import garbeMex.cursConsoleData.common.download.manager.listener.FileListener;
import garbeMex.cursConsoleData.common.download.manager.listener.ProgressListener;
import garbeMex.cursConsoleData.download.manager.DownloadConfigBuilder;
import garbeMex.cursConsoleData.download.manager.DownloadJob;
import garbeMex.cursConsoleData.download.manager.DownloadManager;
import garbeMex.cursConsoleData.download.manager.TaskMode;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The download manager against a local mock server: file written, progress counted, HTTP errors reported, a running download cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MockWebServer server;
    private DownloadManager manager;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The manager is a singleton; resetting its config in every test points its cache at this
        // test's temporary folder.
        manager = DownloadManager.getInstance(context);
        manager.setConfig(new DownloadConfigBuilder(context).setCacheDir(tmp.getRoot()).build());
    }

    @After
    public void tearDown() throws Exception {
        // Shuts the server down so the port and any throttled response do not carry over to the
        // next test.
        server.shutdown();
    }

    @Test
    public void downloadWritesBodyAndReportsProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("level-data-0123456789"));
        File target = new File(tmp.getRoot(), "level.bin");
        final AtomicLong last = new AtomicLong();
        // the request's name comes first, its address second
        File result = manager.download(target, "level", server.url("/level.bin").toString(), new ProgressListener() {
            public void onProgress(DownloadJob job, long bytesDownloaded, long totalBytes) {
                last.set(bytesDownloaded);
            }
        });
        assertNotNull(result);
        assertEquals("level-data-0123456789", new String(Files.readAllBytes(result.toPath()), "UTF-8"));
        // The last progress value equals the full body length: "level-data-" is 11 bytes plus 10
        // digits, giving 21.
        assertEquals(21, last.get());
    }

    @Test
    public void queuedDownloadReportsHttpErrorOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        final AtomicInteger code = new AtomicInteger(-1);
        manager.enqueue(0, "missing", server.url("/missing.bin").toString(), new FileListener() {
            public void onFileReady(DownloadJob job, File file) {
                code.set(100);
            }

            public void onError(DownloadJob job, int errorCode, String message) {
                code.set(errorCode);
            }
        });
        // Polls for up to 250 * 20 ms = 5 s, idling the main looper each time so callbacks posted
        // there actually run.
        for (int i = 0; i < 250 && code.get() < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A 404 reaches onError with code MODE_HIGH instead of producing a file.
        assertEquals(TaskMode.MODE_HIGH, code.get());
        // Exactly one request shows the failure was reported without a retry.
        assertTrue(server.getRequestCount() == 1);
    }

    @Test
    public void cancelStopsARunningDownload() throws Exception {
        // 4096 bytes throttled to 64 bytes per 100 ms take about 6.4 s to send, so the download is
        // still running when the cancel arrives.
        server.enqueue(new MockResponse().setBody(new String(new char[4096]).replace('\0', 'x'))
                .throttleBody(64, 100, TimeUnit.MILLISECONDS));
        final AtomicInteger code = new AtomicInteger(-1);
        String address = server.url("/big.bin").toString();
        manager.enqueue(0, "big", address, new FileListener() {
            public void onFileReady(DownloadJob job, File file) {
                code.set(100);
            }

            public void onError(DownloadJob job, int errorCode, String message) {
                code.set(errorCode);
            }
        });
        // Blocks until the server has received the request, so the cancel hits a download in
        // progress rather than a queued one.
        server.takeRequest();
        // The cancel matches the job by the same name and address used to enqueue it; no listener
        // is passed.
        manager.cancel("big", address, null);
        for (int i = 0; i < 250 && code.get() < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cancelling reports onError with code MODE_LOW rather than delivering a partial file.
        assertEquals(TaskMode.MODE_LOW, code.get());
    }
}
