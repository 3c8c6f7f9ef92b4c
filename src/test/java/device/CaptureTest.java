/*
 * Feeds activity results to SplashOverlay.onActivityResult with the capture handler's request
 * codes and checks what raSequentialSignal does before its final native call. A camera result
 * takes its file from raSequentialSignal.pendingPath and rewrites it in place before throwing
 * UnsatisfiedLinkError. A saved-file result copies the intent's path into selectedPath first. An
 * unknown code or a cancelled result returns without error. setUp must run first so that
 * SplashOverlay has an activity.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.commandRanSubroutine.raSequentialSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The picker and camera result handler, reached as the screen reaches it: SplashOverlay.onActivityResult ->
 * CaptureController -> raSequentialSignal. It ends in native sePair (UnsatisfiedLinkError here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaptureTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashOverlay.setActivity(activity);
    }

    @Test
    public void cameraResultIsDownsampledRecompressedAndHandedToTheEngine() throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A 400×300 image saved at JPEG quality 100, so any downsampling or lower-quality
        // recompression changes the file's length.
        Bitmap big = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        byte[] before = Files.readAllBytes(photo.toPath());
        // The handler reads the photo from this static path, since the result intent passed below
        // is null.
        raSequentialSignal.pendingPath = photo.getPath();
        assertThrows(UnsatisfiedLinkError.class,
                () -> SplashOverlay.onActivityResult(raSequentialSignal.REQUEST_PICK_CONTENT, Activity.RESULT_OK, null));
        // Only a changed byte count is checked as evidence of the rewrite. The exact size is not
        // asserted.
        assertNotEquals(before.length, Files.readAllBytes(photo.toPath()).length); // rewritten in place
    }

    @Test
    public void savedFileResultPassesItsPathOn() {
        Intent data = new Intent().putExtra("", "/sdcard/saved.png"); // the extra's name is hidden ("")
        assertThrows(UnsatisfiedLinkError.class,
                () -> SplashOverlay.onActivityResult(raSequentialSignal.REQUEST_PICK_FILE, Activity.RESULT_OK, data));
        // selectedPath is set before the native call throws, so this assert still sees it.
        assertEquals("/sdcard/saved.png", raSequentialSignal.selectedPath);
    }

    @Test
    public void otherCodesAndCancelledResultsReachNothing() {
        // The test passes as long as neither call throws, so both the unknown code and the
        // cancelled result must return before reaching native code.
        SplashOverlay.onActivityResult(1, Activity.RESULT_OK, new Intent());
        SplashOverlay.onActivityResult(raSequentialSignal.REQUEST_PICK_IMAGE, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void uriToPathCases() throws Throwable {
        // The schemes and authorities the resolver compares with are hidden (""): no uri matches one,
        // so content, file and document uris all resolve to no path, and the engine gets "".
        Class<?>[] type = {Intent.class};
        for (Uri uri : new Uri[] {
                Uri.parse("content://media/external/images/media/5"),
                Uri.fromFile(new File("/sdcard/a.jpg")),
                DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:5")}) {
            // resolveDocumentPath is private. Fields.call reaches it and rethrows the method's own
            // exceptions, so null here is a real return value.
            assertNull(Fields.call(raSequentialSignal.class, "resolveDocumentPath", type, new Intent().setData(uri)));
        }
        // Even with no resolved path, an image result still goes on to the native call.
        assertThrows(UnsatisfiedLinkError.class, () -> SplashOverlay.onActivityResult(raSequentialSignal.REQUEST_PICK_IMAGE,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/5"))));
    }
}
