/*
 * On the UI thread, checks whether the processor's purchase is among the owned purchases the query
 * returned. A null list sends error -1 to the engine and stops. If the purchase's first product id
 * is found, the purchase is consumed through billingClient. Otherwise it is delivered with
 * sendPurchaseResult, its entry is removed from the shared map, and the map is saved with
 * BillingManager.storeDefaultMap.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

import java.util.List;

class OwnedPurchaseCheckTask implements Runnable {
    final List queriedPurchases;
    final OwnedPurchaseCheck callback;

    OwnedPurchaseCheckTask(OwnedPurchaseCheck callback, List purchases) {
        this.callback = callback;
        this.queriedPurchases = purchases;
    }

    @Override
    public void run() {
        // With a null list, nothing is consumed, delivered or saved.
        if (queriedPurchases == null) {
            LogUtil.logInfo(
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) '>'),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) '>', new byte[]{})
            );

            progPaleSear.sendError(-1, StringDecoder.decodeWithRandom(
                    (byte) '>',
                    new byte[]{},
                    new byte[]{}
            ));

            return;
        }

        boolean isInPurchases = false;

        for (Object queriedPurchase : queriedPurchases) {
            // Each element must be a Purchase with at least one product. For example, with owned
            // first ids [a, b] and a purchase id of b, the flag becomes true at the second
            // element.
            if (((String) ((Purchase) queriedPurchase).getProducts().get(0)).equals(callback.processor.purchase.getProducts().get(0))) {
                isInPurchases = true;
                break;
            }
        }

        LogUtil.logVerbose(
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) '>'),
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)'>') + isInPurchases
        );

        // Consume while the purchase is still owned; otherwise deliver it and drop the stored entry
        if (isInPurchases) {
            LogUtil.logInfo(
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte)'>'),
                    StringDecoder.decodeWithRandom(
                            (byte) '>',
                            new byte[]{},
                            new byte[]{}
                    )
            );

            // With no billingClient, the owned purchase is left as it is.
            if (progPaleSear.billingClient != null) {
                progPaleSear.billingClient.consume(progPaleSear.activity, callback.processor.purchase);
            }
        }
        else {
            LogUtil.logVerbose(
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) '>'),
                    StringDecoder.decodeWithByte(new byte[]{}, (byte) '>', new byte[]{})
            );

            // The purchase is delivered before its entry is removed and the map is stored.
            progPaleSear.sendPurchaseResult(callback.processor.purchase.getProducts().get(0), callback.processor.purchase.getOrderId(), callback.processor.purchase.getDeveloperPayload());
            callback.queriedPurchases.remove(callback.processor.purchase.getProducts().get(0));
            // Saves the map as it stands after the removal.
            BillingManager.storeDefaultMap(callback.queriedPurchases);
        }
    }

}
