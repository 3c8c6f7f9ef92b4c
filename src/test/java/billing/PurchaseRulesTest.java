/*
 * Sends purchase updates through the test client's sendPurchasesUpdated and checks what the bridge
 * does with them: the purchases it stores, the tasks it queues for the engine, the tracker's
 * transaction log line, consuming versus acknowledging, and offline reuse of a stored
 * subscription. Each test first starts billing with engineStartsBilling and then seeds
 * progPaleSear's product lists by reflection. It idles the main looper after each update so that
 * posted work has run before the asserts.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import garbeMex.cursConsoleData.firOv.tenjin.TenjinTracker;
import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.teEscapeMani.progPaleSear;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The purchase-update path and the rules the purchase jobs rest on. */
public class PurchaseRulesTest extends BillingTestBase {

    /**
     * One shared successful result. Every update in these tests is sent with it.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    @Test
    public void aPurchaseUpdateIsStoredAndHandedToTheEngine() throws Exception {
        engineStartsBilling();
        // Registers gold in the bridge's one-time product list, as an engine registration would
        // leave it, before any update is sent.
        bridgeList("productIds").add("gold");
        // JSON state 0 gives a completed purchase here. The pending test below uses 4.
        Purchase bought = purchase("gold", "t1", 0);
        BillingClient.addPurchase(HIDDEN, bought);

        BillingManager.getBillingClient().sendPurchasesUpdated(OK, Collections.singletonList(bought));
        idle();

        // A completed purchase is stored in the default map under its product id, holding its
        // original JSON.
        assertEquals(bought.getOriginalJson(), BillingManager.loadDefaultStoredPurchases().get("gold"));
        // The state task is run directly without expecting UnsatisfiedLinkError, so it stays in
        // Java. Only the purchase task after it must stop at native inlineEx.
        queued("PurchaseStateTask").get(0).run();
        runReachesNative(queued("PurchaseTask").get(0), "inlineEx");
    }

    @Test
    public void aCompletedPurchaseReachesTenjinWithItsProductCurrencyAndPrice() throws Exception {
        // The product details go into the store before billing starts, so they are there when the
        // completed purchase is reported.
        TenjinTracker.initTenjin(RuntimeEnvironment.getApplication(), true);
        BillingClient.addProductDetails(HIDDEN, product("gold"));
        engineStartsBilling();
        bridgeList("productIds").add("gold");

        BillingManager.getBillingClient().sendPurchasesUpdated(OK, Collections.singletonList(purchase("gold", "t1", 0)));
        idle();

        // 0.99 comes from priceAmountMicros 990000 in product(), divided by 1,000,000. USD is that
        // product's priceCurrencyCode.
        assertTrue(ShadowLog.getLogsForTag("TenjinSDK").stream().anyMatch(l -> l.msg.equals("transaction gold USD 1 0.99")));
    }

    @Test
    public void aConsumableIsConsumedWhileOwnedAndANonConsumableOnlyAcknowledged() throws Exception {
        engineStartsBilling();
        // as iteratorHo and funParameter leave the lists (they store them under the hidden key the purchase maps use too)
        bridgeList("productIds").add("gold");
        // silver goes into the subscription list, so the asserts below show it only acknowledged
        // and still owned.
        bridgeList("subscriptionIds").add("silver");
        Purchase gold = purchase("gold", "t1", 0);
        Purchase silver = purchase("silver", "t2", 0);
        // Both purchases sit in the client's store as owned, so ownedProducts() afterwards shows
        // which ones were consumed.
        BillingClient.addPurchase(HIDDEN, gold);
        BillingClient.addPurchase(HIDDEN, silver);
        // Only gold goes through the update path, which also puts it in the default map that the
        // later assert expects to be emptied.
        BillingManager.getBillingClient().sendPurchasesUpdated(OK, Collections.singletonList(gold));
        idle();

        // Each purchase is handed back through diskLinInitialization with its JSON and signature.
        // The asserts below show that gold leaves both the client store and the default map while
        // silver stays owned.
        progPaleSear.diskLinInitialization(gold.getOriginalJson(), gold.getSignature());
        progPaleSear.diskLinInitialization(silver.getOriginalJson(), silver.getSignature());
        idle();

        assertEquals(Collections.singletonList("silver"), ownedProducts());
        assertFalse(BillingManager.loadDefaultStoredPurchases().containsKey("gold"));
        // Two calls give two tasks, one for each handled purchase, whether consumed or
        // acknowledged.
        assertEquals(2, queued("ApplyParametersTask").size());
    }

    @Test
    public void aPendingPurchaseIsKeptInThePendingMapAndReportedAsPending() throws Exception {
        engineStartsBilling();
        bridgeList("productIds").add("gold");

        BillingManager.getBillingClient().sendPurchasesUpdated(OK, Collections.singletonList(purchase("gold", "t9", 4)));
        idle();

        // A pending purchase is kept in a separate map keyed by its purchase token t9, not by
        // product id as in the default map.
        assertTrue(BillingManager.getStoredPurchases().containsKey("t9"));
        queued("PurchaseStateTask").get(0).run();
        // A pending state queues no PurchaseTask. A MessageTask reports it to the engine through
        // imageMet instead.
        assertTrue(queued("PurchaseTask").isEmpty());
        runReachesNative(queued("MessageTask").get(0), "imageMet");
    }

    @Test
    public void offlineAStoredSubscriptionIsReusedWhileNotExpired() throws Exception {
        engineStartsBilling();
        // The expiry is one hour ahead (3,600,000 ms). The client is disconnected after storing,
        // so the call below runs offline.
        BillingManager.putStoredString(storedSubscription(System.currentTimeMillis() + 3_600_000L));
        BillingManager.disconnect();

        // Offline, parenthesesCompatible serves the unexpired stored subscription as exactly one
        // PurchaseInlineTask.
        progPaleSear.parenthesesCompatible();
        idle();

        assertEquals(1, queued("PurchaseInlineTask").size());
        runReachesNative(queued("PurchaseInlineTask").get(0), "inlineEx");
    }

    @Test
    public void anExpiredStoredSubscriptionIsNotDeliveredButVerifiedAgain() throws Exception {
        engineStartsBilling();
        // The expiry is one second in the past, so the stored entry counts as expired.
        BillingManager.putStoredString(storedSubscription(System.currentTimeMillis() - 1000L));
        BillingManager.disconnect();

        progPaleSear.parenthesesCompatible();
        idle();

        assertTrue(queued("PurchaseInlineTask").isEmpty());
        // the verification needs the service-account credential, a hidden resource: it fails there
        runReachesNative(queued("BandwidthInfoTask").get(0), "infoBandwidthPa");
    }

    /** A verified subscription as stored after delivery; its expiry time stands under a hidden field name. */
    private static String storedSubscription(long expiry) {
        // The expiry is written as a JSON string value next to the product id and token, and
        // putStoredString puts this JSON in the store.
        return "{\"" + HIDDEN + "\":\"" + expiry + "\",\"productId\":\"vip\",\"purchaseToken\":\"s1\"}";
    }

    private static List<String> ownedProducts() {
        final List<String> owned = new ArrayList<>();
        // The listener fills the list only once the looper is idled, so the list is returned after
        // idle().
        BillingManager.getBillingClient().queryPurchasesAsync(
                com.android.billingclient.api.QueryPurchasesParams.newBuilder().setProductType(HIDDEN).build(),
                (PurchasesResponseListener) (result, purchases) -> {
                    for (Purchase p : purchases) {
                        owned.addAll(p.getProducts());
                    }
                });
        idle();
        return owned;
    }
}
