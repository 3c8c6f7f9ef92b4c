/*
 * Receives the billing callbacks defined by BillingListener and turns each one into log lines,
 * analytics events, cached purchase data, and failure or payload posts, all through
 * BillingHelper's shared static state. The TaskExecutor given to the constructor runs the
 * follow-up work: a service-connected task after setup, a purchase-state task for one product
 * type, and SKU-detail queries. shouldAcknowledge writes a purchase into BillingManager's purchase
 * cache, keyed by its first product id, and onPurchaseHandled removes that entry again for each
 * product id. Error callbacks reach the user-facing posts only while BillingHelper.activity is
 * set.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.EventType;
import garbeMex.natHand.billing.BillingListener;
import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.AdLogger;
import garbeMex.pixelEnFlush.overflowEquality.PromptTracker;
import garbeMex.pixelEnFlush.overflowEquality.EventSession;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import crypto.StringDecoder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import garbeMex.cursConsoleData.deviceInfo.TaskExecutor;

class BenefitConfig extends BillingListener {

    /**
     * Executor shared by every task this listener schedules; it is also handed to querySkuDetails
     * and checkSubscriptions, so all follow-up work runs on it.
     */
    TaskExecutor splitter;

    public BenefitConfig(TaskExecutor splitter) {
        this.splitter = splitter;
    }

    @Override
    public boolean shouldRetry(@NonNull String scene, @NonNull Purchase purchase, boolean processed) {
        // A null purchase is logged and answered with true, which tells the caller to retry.
        if (purchase == null) {
            BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
            return true;
        }
        // Builds one log line from the scene, the product list and the readable purchase state,
        // with a decoded label in front of each value.
        StringBuffer sb = new StringBuffer()
                .append(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + scene)
                .append(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + purchase.getProducts().toString())
                .append(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + purchaseStateName(purchase.getPurchaseState()))
                .append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}));
        // Returns false only when the first product id is already in BillingHelper.purchasedList;
        // a purchase with no products always yields true.
        BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + sb.toString());
        // 如果已经在已购集合里就不重试
        return !(purchase.getProducts().size() > 0 && BillingHelper.purchasedList.contains(purchase.getProducts().get(0)));
    }

    // 购买历史回调，调试打印
    @Override
    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // A null history list is only logged; nothing else happens.
        if (purchaseHistoryRecordList == null) {
            BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}));
            return;
        }
        BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + purchaseHistoryRecordList.size());
    }

    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean acknowledged) {
        // Collects a summary that is logged once at the end of the non-empty branch.
        StringBuffer sb = new StringBuffer();
        // Without a product id the purchase cannot be typed or cached, so it only posts a failure
        // with code -1; the method still returns true.
        if (purchase.getProducts().size() == 0) {
            BillingHelper.postFailure(-1, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}));
        } else {
            // The type, the cache key and the verification all use the first product only, so a
            // purchase holding several products is handled by its first id.
            String skuType = BillingHelper.billingClient.getProductType(purchase.getProducts().get(0));
            String purchaseData = purchase.getOriginalJson();
            String dataSignature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            // PENDING as well as PURCHASED enters this branch, so a pending purchase is reported
            // to PromptTracker, logged, queried and, for the first product type, cached; the
            // second type branch also requires PURCHASED.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                sb.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
                PromptTracker.getInstance().handleResult(productId);
                AdLogger.logDebug(BillingHelper.TAG, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}) + skuType + StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + productId + StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + purchase.getPurchaseToken() + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + purchase.getDeveloperPayload());
                AdLogger.logDebug(BillingHelper.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + purchase.getOriginalJson());
                EventSession.logEvent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36), productId);
                EventSession.logEvent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36), purchase.getOrderId());

                // The callback object receives this listener, the purchase, the id, the raw JSON
                // and the signature; the query runs on splitter.
                BillingHelper.billingClient.querySkuDetails(splitter, skuType, productId, new SkuDetailsPriceLogger(this, purchase, productId, purchaseData, dataSignature));

                if (StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36).equals(skuType)) {
                    try {
                        // Read-modify-write of the cache: the raw JSON is stored under the product
                        // id and saved before PurchaseStateTask is queued, so the task starts
                        // after the entry is persisted. An exception here posts -1 with its
                        // message and skips the task.
                        Map map = BillingManager.getPurchaseCache();
                        map.put(productId, purchaseData);
                        BillingManager.savePurchaseCache(map);
                        splitter.execute(new PurchaseStateTask(this, purchase, productId, sb));
                    } catch (Exception e) {
                        BillingHelper.postFailure(-1, e.getMessage());
                        AdLogger.logDebug(BillingHelper.TAG, e.getMessage());
                    }
                } else if (StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}).equals(skuType) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    AdLogger.logDebug(BillingHelper.TAG, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
                    EventSession.logEvent(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}), productId);
                    EventSession.logEvent(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}), purchase.getOrderId());
                    try {
                        // Verification passes BillingHelper.pendingToken, a shared static value,
                        // rather than purchase.getPurchaseToken(); a missing billingClient posts
                        // -1 instead.
                        if (BillingHelper.billingClient != null) {
                            BillingHelper.billingClient.verifyPurchase(BillingHelper.pendingToken, new PurchaseVerifyCallback(this, productId, purchase, purchaseData));
                        } else {
                            BillingHelper.postFailure(-1, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
                        }
                    } catch (Exception e) {
                        BillingHelper.postFailure(-1, e.getMessage());
                        AdLogger.logDebug(BillingHelper.TAG, e.getMessage());
                    }
                }
            } else {
                // Any other state, such as UNSPECIFIED_STATE, posts a failure whose code is the
                // raw purchase state.
                sb.append(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}));
                BillingHelper.postFailure(purchase.getPurchaseState(), StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}));
            }
            // Appends the first product id to the summary, whichever branch ran.
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}), purchase.getProducts().get(0)));
            BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + sb.toString());
        }
        // Every path returns true, including the empty-product and failure paths.
        return true;
    }

    @Override
    public void onBillingSetup(boolean firstLaunch) {
        BillingHelper.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}));
        // The flag is set before the tasks are queued, so ServiceConnectedTask and the
        // subscription check already see it as true.
        BillingHelper.purchaseFlowActive = true;
        splitter.execute(new ServiceConnectedTask(this));
        BillingHelper.checkSubscriptions(splitter);
    }

    @Override
    public void onPurchaseHandled(Purchase purchase, @NonNull String scene, boolean firstLaunch) {
        BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + scene);
        // For each product id: two events, a payload post, then removal of the cache entry stored
        // by shouldAcknowledge. An empty product list does nothing.
        for (String productId : purchase.getProducts()) {
            EventSession.logEvent(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}), productId);
            EventSession.logEvent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36), purchase.getOrderId());
            BillingHelper.postTriplePayload(productId, purchase.getOrderId(), purchase.getDeveloperPayload());

            // The cache is loaded and saved once per product, so a purchase with two products goes
            // through two full save cycles.
            Map map = BillingManager.getPurchaseCache();
            map.remove(productId);
            BillingManager.savePurchaseCache(map);
        }
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase, boolean success) {
        // Same events and payload post as onPurchaseHandled, but without the scene and without
        // touching the cache, so any cached entry stays.
        for (String productId : purchase.getProducts()) {
            EventSession.logEvent(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36), productId);
            EventSession.logEvent(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}), purchase.getOrderId());
            BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}));

            BillingHelper.postTriplePayload(productId, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    @Override
    public void onComplete() {
        BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
    }

    @Override
    public void onPurchaseConsumed(Purchase purchase) {
        BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + purchase.getOriginalJson());
        // The purchase is logged before it is passed on, so the raw JSON is recorded even if
        // handling fails.
        BillingHelper.handleConsumedPurchase(purchase);
    }

    @Override
    public void onProductsLoaded(@NonNull EventType productType, boolean success) {
        BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + productType.name());
    }

    @Override
    public void onSkuDetailsLoaded(@NonNull String productType,
                                   @NonNull List<SkuDetails> skuDetailsList,
                                   boolean success) {
        // An unsuccessful query returns silently before the null check, so only a successful query
        // with a null list is logged.
        if (!success) {
            return;
        }

        if (skuDetailsList == null) {
            // 处理查询失败的情况
            BillingHelper.logTimed(StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}));
            return;
        }

        StringBuffer sb = new StringBuffer();
        BillingHelper.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}) + skuDetailsList.size());
        BillingHelper.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}) + skuDetailsList.toString());
        sb.append(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + productType + StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36));
        // Writes one formatted line per SKU id and price, with newlines only between them: three
        // SKUs give two "\n". Each SKU is also logged on its own through logSkuDetail.
        for (int i = 0; i < skuDetailsList.size(); i++) {
            SkuDetails skuDetails = skuDetailsList.get(i);
            sb.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}), skuDetails.getSku(), skuDetails.getPrice()));
            if (i != skuDetailsList.size() - 1) {
                sb.append("\n");
            }

            BillingHelper.logSkuDetail(skuDetails);
        }
        BillingHelper.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{}) + sb.toString());
    }

    @Override
    public void onBillingError(@NonNull EventType operation, BillingResult billingResult, boolean firstLaunch, String msg) {
        // The full error, including response code and debug message, is logged before the activity
        // check, so it is recorded even when nothing is shown.
        BillingHelper.logTimed(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36) + operation.name()
                + StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + billingResult.getResponseCode()
                + StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage()
                + StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + msg);
        // Without an activity no error is posted; only an info line is written.
        if (BillingHelper.activity == null) {
            AdLogger.logInfo(BillingHelper.TAG, StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}));
            return;
        }
        // Each listed operation goes to its own post; an EventType not listed here gets only the
        // log line above.
        switch (operation) { //显示对应的文案
            case PURCHASE:
                BillingHelper.postPurchaseError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case ACKNOWLEDGE:
                BillingHelper.postFailure(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case SERVICE:
                BillingHelper.postServiceError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            case QUERY:
                AdLogger.logInfo(BillingHelper.TAG, StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{}) + msg);
                break;
        }
    }

    /**
     * Maps a Play Billing purchase-state constant to a label for the log; any unknown int falls to
     * the default label.
     */
    private String purchaseStateName(int state) {
        switch (state) {
            case Purchase.PurchaseState.PENDING:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{});
            case Purchase.PurchaseState.PURCHASED:
                return StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -36);
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                return StringDecoder.decodeKeyFirst((byte) -36, new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -36, new byte[]{});
        }
    }
}
