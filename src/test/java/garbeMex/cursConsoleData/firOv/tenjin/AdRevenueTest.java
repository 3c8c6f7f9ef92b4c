package garbeMex.cursConsoleData.firOv.tenjin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import garbeMex.cursConsoleData.analytics.tenjin.AdImpressionData;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.cursConsoleData.deviceInfo.pareOp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import renveRex.feaInitialize.softClie.bitSeGl;

/** Ad revenue as the ad layer publishes it: Tenjin, the Firebase revenue event, and the sum kept in prefs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRevenueTest {

    /** Every hidden string, the prefs file and key and the network name included, is "" at run time. */
    private static final String HIDDEN = "";

    @Test
    public void revenueIsSummedAndSentToFirebaseOnceItReachesOneCent() {
        Application app = RuntimeEnvironment.getApplication();
        pareOp.initialize(app);
        bitSeGl.init(Robolectric.buildActivity(Activity.class).setup().get());
        TenjinTracker.initTenjin(app, true);
        SharedPreferences sums = app.getSharedPreferences(HIDDEN, Context.MODE_PRIVATE);

        UserIdentityProvider.notifySync(impression(0.004));
        assertEquals(0.004f, sums.getFloat(HIDDEN, -1f), 1e-6f);
        assertEquals(2, firebaseEvents());

        UserIdentityProvider.notifySync(impression(0.004));
        assertEquals(0.008f, sums.getFloat(HIDDEN, -1f), 1e-6f);
        assertEquals(4, firebaseEvents());

        // 0.012 reaches a cent: the summed event goes out and the sum starts again
        UserIdentityProvider.notifySync(impression(0.004));
        assertEquals(0f, sums.getFloat(HIDDEN, -1f), 1e-6f);
        assertEquals(7, firebaseEvents());
    }

    private static AdImpressionData impression(double revenue) {
        AdImpressionData data = new AdImpressionData();
        data.networkName = HIDDEN;
        data.revenue = revenue;
        data.adObject = new Object();
        data.adUnit = "unit";
        data.adFormat = "INTER";
        data.placement = "level_end";
        return data;
    }

    private static int firebaseEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").size();
    }
}
