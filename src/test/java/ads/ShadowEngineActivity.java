package ads;

import android.app.Activity;

import renveRex.feaInitialize.softClie.bitSeGl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine helper's current activity, answering the activity a test sets (ShadowCurrentActivity's). */
@Implements(bitSeGl.class)
public class ShadowEngineActivity {
    @Implementation
    public static Activity getCurrentActivity() {
        return ShadowCurrentActivity.current;
    }
}
