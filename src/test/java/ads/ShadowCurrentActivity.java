package ads;

import android.app.Activity;

import garbeMex.cursConsoleData.deviceInfo.teLoo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The game screen's current-activity getter, answering the activity a test sets. */
@Implements(teLoo.class)
public class ShadowCurrentActivity {
    public static Activity current;

    @Implementation
    public static Activity getActivity() {
        return current;
    }
}
