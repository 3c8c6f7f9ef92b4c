/*
 * Forwards one purchase to the bridge when run. If the purchase names at least one product, it
 * logs the first product id and the original JSON, then sends the JSON, signature, first product
 * id, order id and developer payload through StoreBridge.sendPurchase.
 */
package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.Purchase;

import crypto.StringDecoder;

class PurchaseTask implements Runnable {
    final Purchase purchase;

    PurchaseTask(Purchase purchase) {
        this.purchase = purchase;
    }
    @Override
    public void run() {
        // A purchase with no products is dropped with nothing logged or sent.
        if (purchase.getProducts().size() > 0) {
            Logger.logVerbose(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x52, new byte[]{}), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 0x52) + purchase.getProducts().get(0));
            String state = purchase.getOriginalJson();
            Logger.logVerbose(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x52, new byte[]{}), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 0x52, new byte[]{}) + state);
            StoreBridge.sendPurchase(state, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
