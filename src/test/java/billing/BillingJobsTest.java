/*
 * Calls each progPaleSear entry point the engine uses and checks its outcome: tasks queued toward
 * the engine, a launched billing flow, stored product lists, or the connection state. Most tests
 * register products or purchases on BillingClient under HIDDEN, then call engineStartsBilling, so
 * billing is connected before the call under test. idle() lets the posted work finish before
 * anything is read. Engine-bound tasks are looked up by name with queued or awaitQueued and run
 * with runReachesNative, which names the native method each one must reach.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.teEscapeMani.progPaleSear;

import java.util.List;

import org.junit.Test;

/** The engine's calls into progPaleSear, one per job, against the unpaid billing stand-in. */
public class BillingJobsTest extends BillingTestBase {

    @Test
    public void passPairSendsProductDetailsToTheEngine() throws Exception {
        BillingClient.addProductDetails(HIDDEN, product("gold"));
        engineStartsBilling();
        // The product id the engine asks about is put in the productIds list after billing has
        // started.
        bridgeList("productIds").add("gold");

        progPaleSear.passPair();
        idle();

        List<Runnable> info = queued("ProductInfoTask");
        assertEquals(1, info.size());
        runReachesNative(info.get(0), "qualFracSc");
        // ClientStarter is queued later than ProductInfoTask, so it is waited for rather than read
        // at once.
        runReachesNative(awaitQueued("ClientStarter").get(0), "comClient");
    }

    @Test
    public void coSeEffiLaunchesTheFlowAndNothingIsPaid() throws Exception {
        BillingClient.addProductDetails(HIDDEN, product("gold"));
        engineStartsBilling();
        bridgeList("productIds").add("gold");

        // True once the flow is launched; no purchase completes, so no PurchaseStateTask is
        // queued.
        assertTrue(progPaleSear.coSeEffi("gold", "extra"));
        idle();

        List<BillingFlowParams> flows = BillingManager.getBillingClient().getLaunchedFlows();
        assertEquals(1, flows.size());
        assertEquals("gold", flows.get(0).getProductDetailsParamsList().get(0).getProductDetails().getProductId());
        assertTrue(queued("PurchaseStateTask").isEmpty());
    }

    @Test
    public void diskLinInitializationAcknowledgesAndDelivers() throws Exception {
        Purchase owned = purchase("gold", "t1", 0);
        BillingClient.addPurchase(HIDDEN, owned);
        engineStartsBilling();

        // The owned purchase is passed back as its original JSON and signature.
        progPaleSear.diskLinInitialization(owned.getOriginalJson(), owned.getSignature());
        idle();

        runReachesNative(queued("ApplyParametersTask").get(0), "paraConstraint");
    }

    @Test
    public void parenthesesCompatibleHandsAnOwnedInAppProductOverOnce() throws Exception {
        BillingClient.addPurchase(HIDDEN, purchase("gold", "t1", 0));
        engineStartsBilling();
        bridgeList("productIds").add("gold");
        screen.engineQueue.clear(); // the connection's own query has handed it over already

        progPaleSear.parenthesesCompatible();
        idle();

        // Exactly one PurchaseTask: after the queue was cleared, the restore hands the purchase
        // over once.
        assertEquals(1, queued("PurchaseTask").size());
        runReachesNative(queued("PurchaseTask").get(0), "inlineEx");
        // the engine has yet to verify it: the restore is not finished
        assertTrue(queued("BandwidthInfoTask").isEmpty());
    }

    @Test
    public void parenthesesCompatibleWithNothingOwnedTellsTheEngineItFinished() throws Exception {
        engineStartsBilling();

        progPaleSear.parenthesesCompatible();
        idle();

        // With no purchases owned, the restore ends with a BandwidthInfoTask.
        assertEquals(1, queued("BandwidthInfoTask").size());
        runReachesNative(queued("BandwidthInfoTask").get(0), "infoBandwidthPa");
    }

    @Test
    public void iteratorHoAndFunParameterStoreTheProductLists() throws Exception {
        engineStartsBilling();

        progPaleSear.iteratorHo("gold");
        // Both product lists are read back under the same HIDDEN key.
        assertTrue(BillingManager.loadStoredList(HIDDEN).contains("gold"));
        progPaleSear.funParameter("silver");
        assertTrue(BillingManager.loadStoredList(HIDDEN).contains("silver"));
    }

    @Test
    public void disposeEndsTheConnection() throws Exception {
        engineStartsBilling();

        progPaleSear.dispose();

        assertFalse(BillingManager.isConnected());
    }
}
