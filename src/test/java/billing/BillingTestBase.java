package billing;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.teEscapeMani.progPaleSear;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

/**
 * Plays the engine: a game screen whose engine thread is a list the test runs by hand, and the engine's
 * calls into progPaleSear's public statics. The engine's native library is not in the tree, so a task
 * that reaches a native method ends in UnsatisfiedLinkError naming it. Every hidden string is "" at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class BillingTestBase {

    /** The value of every hidden string (product types, prefs keys, JSON field names) at run time. */
    static final String HIDDEN = "";

    public static class Screen extends callbackEquivalentSplitter {
        final List<Runnable> engineQueue = new CopyOnWriteArrayList<>();

        @Override
        public void execute(Runnable r) {
            engineQueue.add(r);
        }
    }

    Screen screen;

    @Before
    public void setUpEngine() throws Exception {
        pareOp.initialize(RuntimeEnvironment.getApplication());
        BillingClient.clearStore();
        screen = Robolectric.buildActivity(Screen.class).get();
        bitSeGl.init(screen);
    }

    @After
    public void tearDownEngine() throws Exception {
        progPaleSear.dispose();
        setPlayServicesReady(false);
        BillingManager.disconnect();
        BillingClient.clearStore();
    }

    /** A device with Google Play services: Robolectric has no signed Play services package, so the bridge's flag is set. */
    static void playServicesPresent() throws Exception {
        setPlayServicesReady(true);
    }

    private static void setPlayServicesReady(boolean ready) throws Exception {
        Field f = progPaleSear.class.getDeclaredField("playServicesReady");
        f.setAccessible(true);
        f.setBoolean(null, ready);
    }

    /** The engine starts billing and the client connects. */
    void engineStartsBilling() throws Exception {
        progPaleSear.attachActivity(screen);
        playServicesPresent();
        progPaleSear.constInit();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProductDetails product(String id) throws Exception {
        return new ProductDetails("{\"productId\":\"" + id + "\",\"type\":\"\",\"title\":\"Gold\",\"description\":\"A bag of gold\","
                + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,\"formattedPrice\":\"$0.99\",\"priceCurrencyCode\":\"USD\",\"offerToken\":\"one\"},"
                + "\"subscriptionOfferDetails\":[{\"offerToken\":\"sub\",\"pricingPhases\":[{\"priceAmountMicros\":990000,\"formattedPrice\":\"$0.99\",\"priceCurrencyCode\":\"USD\"}]}]}");
    }

    static Purchase purchase(String id, String token, int jsonState) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + id + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + jsonState + ",\"acknowledged\":false}", "sig");
    }

    /** The engine-thread tasks of the given kind queued so far. */
    List<Runnable> queued(String taskName) {
        List<Runnable> found = new ArrayList<>();
        for (Runnable r : screen.engineQueue) {
            if (r.getClass().getSimpleName().equals(taskName)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Runs an engine-thread task; with no engine library it must stop at the named native call. */
    static void runReachesNative(Runnable task, String nativeName) {
        try {
            task.run();
        } catch (UnsatisfiedLinkError e) {
            assertTrue(e.getMessage(), e.getMessage().contains(nativeName));
            return;
        }
        fail("the task did not call the engine's " + nativeName);
    }

    /** One of the bridge's product lists, as the engine's earlier registrations left it. */
    @SuppressWarnings("unchecked")
    static List<String> bridgeList(String name) throws Exception {
        Field f = progPaleSear.class.getDeclaredField(name);
        f.setAccessible(true);
        return (List<String>) f.get(null);
    }

    /** Waits for a task that another thread queues for the engine. */
    List<Runnable> awaitQueued(String taskName) throws InterruptedException {
        for (int i = 0; i < 100 && queued(taskName).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        return queued(taskName);
    }
}
