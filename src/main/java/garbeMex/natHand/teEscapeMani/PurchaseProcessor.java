/*
 * Handles one billing purchase on whatever thread runs it, routing it by its first product id
 * through shared static state on progPaleSear. Products outside the tracked one-time set, or any
 * product when either id list is missing, are either settled from the purchase JSON when pending
 * or acknowledged through the billing client. Tracked one-time products are instead looked up in
 * stored purchases and rechecked by a query that takes OwnedPurchaseCheck as its callback.
 * Failures are reported to progPaleSear.sendError with code -1 rather than rethrown.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

class PurchaseProcessor implements Runnable {
    /**
     * The purchase being handled; run reads only its first product id, its order id and its
     * developer payload.
     */
    final Purchase purchase;
    /**
     * Parsed purchase data, used for the expiry check and for a string field whose blankness
     * decides how a pending product is settled.
     */
    final JSONObject json;

    /**
     * Both arguments are stored as given, so a null purchase or json only fails once run reaches a
     * use of it inside one of the try blocks.
     */
    PurchaseProcessor(Purchase purchase, JSONObject json) {
        this.purchase = purchase;
        this.json = json;
    }

    @Override
    public void run() {
        // Every decision is keyed on getProducts().get(0), so any further ids in a multi-product
        // purchase are ignored.
        try {
            // Only products in productIds and not in subscriptionIds go through the stored-purchase check below
            if (progPaleSear.productIds == null || !progPaleSear.productIds.contains(purchase.getProducts().get(0)) ||
                progPaleSear.subscriptionIds == null || progPaleSear.subscriptionIds.contains(purchase.getProducts().get(0))) {
                LogUtil.logVerbose(
                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                        StringDecoder.decodeWithRandom(
                                (byte) 'R',
                                new byte[]{},
                                new byte[]{}
                        ));

                // With no billing client, nothing further happens for this purchase: no result,
                // acknowledgement or error is sent.
                if (progPaleSear.billingClient != null) {
                    try {
                        LogUtil.logVerbose(
                                StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R') + purchase.getProducts().get(0)
                        );

                        // Products listed in pendingProducts are settled here from the JSON and
                        // then removed, while any other product is only acknowledged.
                        if (progPaleSear.pendingProducts.contains(purchase.getProducts().get(0))) {
                            LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithRandom(
                                            (byte) 'R',
                                            new byte[]{},
                                            new byte[]{}
                                    ) + purchase.getProducts().get(0)
                            );

                            // Expiry is computed once up front, so the logged value and both
                            // branches below use the same answer.
                            boolean isNotExpired = progPaleSear.isNotExpired(json);
                            String value = json.optString(StringDecoder.decodeWithRandom(
                                    (byte) 'R',
                                    new byte[]{},
                                    new byte[]{}
                            ));

                            LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithRandom(
                                            (byte) 'R',
                                            new byte[]{},
                                            new byte[]{}
                                    ) + value
                            );

                            // A non-blank value makes delivery depend on expiry, while a blank one
                            // delivers unconditionally; for example, a blank value with
                            // isNotExpired false still reaches sendPurchaseResult below.
                            if (!StringUtils.isBlank(value)) {
                                LogUtil.logVerbose(
                                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                        StringDecoder.decodeWithRandom(
                                                (byte) 'R',
                                                new byte[]{},
                                                new byte[]{}
                                        ) + isNotExpired
                                );
                                if (!isNotExpired) {
                                    // An expired purchase whose value matches the decoded constant
                                    // also has the stored string overwritten with an empty one.
                                    // With any other value, an expired purchase sends no result at
                                    // all.
                                    if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R').equals(value))
                                    {
                                        BillingManager.putStoredString("");
                                    }
                                }
                                if (isNotExpired) {
                                    LogUtil.logVerbose(
                                            StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                            StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}) + purchase.getProducts().get(0)
                                    );
                                    // The result is sent before completePurchase, the same order
                                    // as in the blank-value path, so both delivering paths report
                                    // first and then finish.
                                    progPaleSear.sendPurchaseResult(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                    progPaleSear.completePurchase();
                                }
                            }
                            else {
                                LogUtil.logVerbose(
                                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                        StringDecoder.decodeWithRandom(
                                            (byte) 'R',
                                            new byte[]{},
                                            new byte[]{}
                                            ) + purchase.getProducts().get(0)
                                );
                                LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithRandom(
                                        (byte) 'R',
                                        new byte[]{},
                                        new byte[]{}) + purchase.getOrderId()
                                );
                                LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R') + purchase.getDeveloperPayload()
                                );
                                progPaleSear.sendPurchaseResult(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
                                progPaleSear.completePurchase();
                                LogUtil.logVerbose(
                                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                        StringDecoder.decodeWithRandom(
                                                (byte) 'R',
                                                new byte[]{},
                                                new byte[]{}
                                        ) + purchase.getProducts().get(0)
                                );
                            }
                            // Removal runs for every pending outcome, including the expired case
                            // that sent nothing, so a later run for the same product takes the
                            // acknowledge path instead. If anything above throws, removal is
                            // skipped and the product stays pending.
                            progPaleSear.pendingProducts.remove(purchase.getProducts().get(0));
                            LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{})
                            );
                        }
                        else {
                            LogUtil.logVerbose(
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                    StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}) + purchase.getProducts().get(0)
                            );
                            progPaleSear.billingClient.acknowledgeFor(progPaleSear.activity, purchase);
                        }
                    }
                    catch (Exception e) {
                        LogUtil.logInfo(
                                StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                e.getMessage()
                        );
                        // Failures inside the client block are reported with code -1 and the
                        // exception message, which may be null.
                        progPaleSear.sendError(-1, e.getMessage());
                    }
                }
            }
            else {
                // The stored purchases map product ids to stored values, and every entry is logged
                // before the lookup.
                Map<String, String> queriedPurchases = BillingManager.loadDefaultStoredPurchases();
                for (String product : queriedPurchases.keySet()) {
                    LogUtil.logInfo(
                            StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                            StringDecoder.decodeWithRandom(
                                    (byte) 'R', new byte[]{}, new byte[]{})
                                    + product + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R'
                                    ) + queriedPurchases.get(product)
                    );
                }

                // A tracked product that is absent from storage gets no result, no query and no
                // error.
                if (queriedPurchases.containsKey(purchase.getProducts().get(0))) {
                    LogUtil.logInfo(
                            StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                            StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R') + purchase.getProducts().get(0)
                    );

                    // This processor and the stored map are handed to OwnedPurchaseCheck. A false
                    // return from the query call is turned into an error with code -1.
                    // billingClient is not null-checked in this branch, so any exception here
                    // reaches the outer catch.
                    if (!progPaleSear.billingClient.queryInAppPurchasesLogged(progPaleSear.activity, new OwnedPurchaseCheck(this, queriedPurchases))) {
                        LogUtil.logVerbose(
                                StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}),
                                StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{})
                        );
                        progPaleSear.sendError(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 'R'));
                    }
                }
            }
        }
        catch (Exception e) {
            // The outer handler reports the error first and logs it second. It also covers the
            // whole stored-purchase branch, which has no handler of its own.
            progPaleSear.sendError(-1, e.getMessage());
            LogUtil.logInfo(StringDecoder.decodeWithByte(new byte[]{}, (byte) 'R', new byte[]{}), e.getMessage());
        }
    }
}
