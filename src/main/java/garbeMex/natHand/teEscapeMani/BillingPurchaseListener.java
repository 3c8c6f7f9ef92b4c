/*
 * Receives billing callbacks from the BillingListener base class and passes their outcomes to the
 * shared progPaleSear object's report methods, writing timestamped log lines along the way. The
 * main path is shouldConsumePurchase. For a purchased or pending item, it records the product and
 * queries its details through a ProductPriceListener. Then, depending on the product type, it
 * either saves the purchase JSON in the default stored-purchases map and queues a
 * PurchaseStateTask, or starts verification through fetchUrl with a PurchaseVerifyCallback.
 * onPurchaseConsumed later removes each consumed product from that same stored map. onFinished
 * marks setup as initialized before it queues ConnectedCallback and starts the restore.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.BillingEvent;
import garbeMex.natHand.billing.BillingListener;
import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.EventTracker;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

class BillingPurchaseListener extends BillingListener {
    /**
     * Set once by the constructor; it runs ConnectedCallback and PurchaseStateTask and is also
     * handed to queryProductDetails and restorePurchases.
     */
    callbackEquivalentSplitter dispatcher;

    public BillingPurchaseListener(callbackEquivalentSplitter d)
    {
        dispatcher = d;
    }

    /**
     * Turns a Purchase.PurchaseState value into a label for log lines; a state outside the three
     * listed cases uses the same decode call as the PURCHASED case.
     */
    private String purchaseStateName(int state)
    {
        switch (state) {
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{});
            case Purchase.PurchaseState.PURCHASED:
                return StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{});
            case Purchase.PurchaseState.PENDING:
                return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56);
        }
        return StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{});
    }

    @Override
    public boolean shouldHandlePurchase(@NonNull String productId, @NonNull Purchase purchase, boolean isFailed) {
        if (purchase == null) {
            progPaleSear.logTimestamped(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
            return true;
        }
        StringBuffer output = new StringBuffer()
                .append(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + productId
                        + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}))
                .append(purchase.getProducts().toString())
                .append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}))
                .append(purchaseStateName(purchase.getPurchaseState()))
                .append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + output.toString());
        // Only index 0 is checked, so a purchase with several products is judged by its first one
        // alone.
        if (purchase.getProducts().size() > 0) {
            if (progPaleSear.subscriptionIds.contains(purchase.getProducts().get(0))) {
                return false;
            } else
                return true;
        } else
            return true;
    }

    @Override
    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {
        // A null list is logged and ignored; otherwise only the number of purchases is logged.
        if (purchases == null) {
            progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}));
            return;
        }
        progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56) + purchases.size());
    }

    @Override
    public boolean shouldConsumePurchase(@NonNull Purchase purchase, boolean isRestore) {
        StringBuffer result = new StringBuffer();
        // A purchase with no products is reported as an error with code -1 and skips the rest of
        // the processing.
        if (purchase.getProducts().size() == 0) {
            progPaleSear.sendError(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
        } else {
            // The type and the product id both come from the first product, so later type checks
            // apply to that product only.
            String purchaseType = progPaleSear.billingClient.getSkuType(purchase.getProducts().get(0));
            String originalJson = purchase.getOriginalJson();
            String signature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            // PURCHASED and PENDING both take the main path; any other state goes to the else
            // branch below.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                result.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56));
                // Records the click for every purchased or pending item, before the type split.
                EventTracker.getInstance().recordClick(productId);
                Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56),
                        StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + purchaseType
                        + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{})
                        + productId + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56)
                        + purchase.getPurchaseToken()
                        + StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{})
                        + purchase.getDeveloperPayload());
                Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56),
                        StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + purchase.getOriginalJson());
                serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), productId);
                serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}), purchase.getOrderId());
                // The details query is issued for every purchased or pending item of any type; the
                // listener receives the purchase, its original JSON and its signature.
                progPaleSear.billingClient.queryProductDetails(dispatcher, purchaseType, productId, new ProductPriceListener(this, purchaseType, purchase, productId, originalJson, signature));
                // For this type the original JSON is saved under the product id, and the map is
                // stored before PurchaseStateTask is queued. Any exception from loading, storing
                // or queuing is reported with code -1 and logged, and the result line is still
                // built below.
                if (StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}).equals(purchaseType)) {
                    try {
                        Map billingNstance = BillingManager.loadDefaultStoredPurchases();
                        billingNstance.put(productId, originalJson);
                        BillingManager.storeDefaultMap(billingNstance);
                        dispatcher.execute(new PurchaseStateTask(this, purchase, productId, result));
                    } catch (Exception e) {
                        progPaleSear.sendError(-1, e.getMessage());
                        Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), e.getMessage());
                    }
                } else if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56).equals(purchaseType) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56),
                            StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
                    serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), productId);
                    serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}), purchase.getOrderId());
                    try {
                        if (progPaleSear.billingClient != null) {
                            // Starts the request with the stored public key;
                            // PurchaseVerifyCallback receives the product id, the purchase and its
                            // original JSON.
                            progPaleSear.billingClient.fetchUrl(progPaleSear.publicKey, new PurchaseVerifyCallback(this, productId, purchase, originalJson));
                        } else
                            progPaleSear.sendError(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56));
                    } catch (Exception e) {
                        progPaleSear.sendError(-1, e.getMessage());
                        Logger.logDebug(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), e.getMessage());
                    }
                }
            } else {
                result.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56));
                // The purchase state itself is passed as the error code.
                progPaleSear.sendError(purchase.getPurchaseState(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
            }
            // Appends the formatted first product id in every branch that has products.
            result.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), purchase.getProducts().get(0)));
            progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56) + result.toString());
        }
        return true;

    }

    @Override
    public void onFinished(boolean result) {
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}));
        // The initialized flag is set before ConnectedCallback is queued and before the restore
        // begins.
        progPaleSear.initialized = true;
        dispatcher.execute(new ConnectedCallback(this));
        progPaleSear.restorePurchases(dispatcher);

    }

    @Override
    public void onPurchaseConsumed(Purchase purchase, @NonNull String purchaseToken, boolean success) {
        progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56) + purchaseToken);
        // Each product id is reported with the purchase's order id and developer payload, then
        // removed from the stored map. The map is loaded and written back once per product, so a
        // purchase with two products does two read-write rounds.
        Iterator iterator = purchase.getProducts().iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), id);
            serverPair.deCustomClone(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56), purchase.getOrderId());
            progPaleSear.sendPurchaseResult(id, purchase.getOrderId(), purchase.getDeveloperPayload());
            Map map2 = BillingManager.loadDefaultStoredPurchases();
            map2.remove(id);
            BillingManager.storeDefaultMap(map2);
        }
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean isRestore) {

        // Reports one result per product, as onPurchaseConsumed does, but leaves the
        // stored-purchases map unchanged.
        Iterator iterator = purchase.getProducts().iterator();
        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            serverPair.deCustomClone(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}), id);
            serverPair.deCustomClone(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}), purchase.getOrderId());
            progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56));
            progPaleSear.sendPurchaseResult(id, purchase.getOrderId(), purchase.getDeveloperPayload());
        }

    }

    @Override
    public void onComplete() {
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPurchaseRestored(Purchase purchase) {
        // Logs the restored purchase's JSON before passing the purchase on to progPaleSear.
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + purchase.getOriginalJson());
        progPaleSear.handleRestoredPurchase(purchase);
    }

    @Override
    public void onBillingError(@NonNull BillingEvent stage, boolean isExpected) {
        progPaleSear.logTimestamped(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + stage.name());
    }

    @Override
    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> theDetails, boolean isManualLoad) {
        // Only manual loads are forwarded; any other load returns without logging.
        if (!isManualLoad)
            return;
        List<ProductDetails> details = theDetails;
        if (details == null) {
            progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56));
            return;
        }
        StringBuffer result = new StringBuffer();
        progPaleSear.logTimestamped(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + details.size());
        progPaleSear.logTimestamped(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56) + details.toString());
        result.append(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + productType
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}));
        // Each ProductDetails is sent on its own; the result buffer holds only the header built
        // from productType.
        for (int i = 0; i < details.size(); i++) {
            progPaleSear.sendProductDetails(details.get(i));
        }
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + result.toString());
    }

    @Override
    public void onBillingFailure(@NonNull BillingEvent stage, BillingResult result, boolean isExpected, String message) {
        progPaleSear.logTimestamped(StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + stage.name()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + result.getResponseCode()
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -56, new byte[]{}) + result.getDebugMessage()
                + StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + message);
        // When there is no activity, only an info line is written and nothing is reported.
        if (progPaleSear.activity == null) {
            Logger.logInfo(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56),
                    StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}));

        } else {
            // SETUP_FAILURE goes to sendInitError and FAILURE to sendError. Both query failures go
            // to sendQueryError, CONSUME_FAILED is only logged, and every other stage is dropped.
            switch (stage) {
                case SETUP_FAILURE:
                    progPaleSear.sendInitError(result.getResponseCode(), result.getDebugMessage());
                    break;
                case FAILURE: {
                    progPaleSear.sendError(result.getResponseCode(), result.getDebugMessage());
                }
                break;
                case PURCHASES_QUERY_FAILURE: case PRODUCT_DETAILS_FAILURE: {
                    progPaleSear.sendQueryError(result.getResponseCode(), result.getDebugMessage());
                }
                break;
                case CONSUME_FAILED: {
                    Logger.logInfo(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -56),
                            StringDecoder.decodeKeyFirst((byte) -56, new byte[]{}, new byte[]{}) + message);
                }
                break;
                default: {

                }
                break;
            }
        }
    }
}
