package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.firOv.procPersistence.supExpEqua;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device id (supExpEqua.rawOperation): a signed id file on shared storage, then prefs, then the
 * settings id, the mac, a random UUID.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceIdTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pareOp.initialize(activity);
    }

    @Test
    public void stopsAtTheHiddenDigestNameBeforeAnyFallback() {
        // The id file's name is an md5 of the package name; the digest's algorithm name is hidden, so
        // rawOperation ends there with "" even when prefs hold an id.
        supExpEqua.storeId(activity, "stored-id");
        assertEquals("stored-id", supExpEqua.readStoreId(activity));
        assertEquals("", supExpEqua.rawOperation(activity));
        assertEquals("", supExpEqua.rawOperation());
    }

    @Test
    public void idCheckRejectsContentThatIsNotIdAndSign() throws Throwable {
        Class<?>[] type = {String.class};
        // The separator is hidden (""), so the content splits into single characters: anything but
        // two parts is rejected; two parts go to the salted md5 check, which stops at the hidden digest name.
        assertEquals("", Fields.call(supExpEqua.class, "extractVerifiedId", type, "id+sign"));
        assertThrows(RuntimeException.class, () -> Fields.call(supExpEqua.class, "extractVerifiedId", type, "ab"));
    }
}
