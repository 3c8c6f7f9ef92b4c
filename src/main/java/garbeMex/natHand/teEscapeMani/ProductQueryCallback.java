/*
 * Takes the results of a billing product query, records them in the shared BillingSession state,
 * and releases the session's connectedLatch in every outcome so a waiting thread can go on. When a
 * list loads, each product is forwarded in turn and connecting becomes true. On failure or error,
 * connecting becomes false, and a failure also keeps its BillingResult in lastResult for the
 * waiting side to read.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.BillingListener;
import garbeMex.natHand.billing.BillingEvent;
import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import crypto.StringDecoder;

import java.util.List;

class ProductQueryCallback extends BillingListener {

    @Override
    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean awaitLatch) {
        // The NonNull annotation does not rule out a null list at run time, so a null list is
        // still handled here: it is logged, the latch is released, and connecting is left
        // unchanged.
        if (productDetailsList == null) {
            BillingSession.logTimestamped(StringDecoder.decodeWithRandom((byte) 82, new byte[]{},new byte[]{}));
            BillingSession.connectedLatch.countDown();
        } else {
            // message only wraps the product type in fixed text and is logged after the loop.
            StringBuffer message = new StringBuffer();
            BillingSession.logTimestamped(StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{}) + productDetailsList.size());
            BillingSession.logTimestamped(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + productDetailsList.toString());
            message.append(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}))
                    .append(productType)
                    .append(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}));

            // Products are sent one at a time in list order; an empty list sends nothing but still
            // counts as success below.
            for(int i = 0; i < productDetailsList.size(); ++i) {
                BillingSession.sendProductDetails(productDetailsList.get(i));
            }

            BillingSession.logTimestamped(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + message.toString());
            // The flag is set before countDown, so a thread released by the latch sees the new
            // value.
            BillingSession.connecting = true;
            BillingSession.connectedLatch.countDown();
        }
    }

    @Override
    public void onBillingFailure(@NonNull BillingEvent event, BillingResult billingResult, boolean awaitLatch, String productType) {
        BillingSession.connecting = false;
        LogUtil.logInfo(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + productType);
        // The result is stored before the latch is released, so the waiting side can read why the
        // query failed.
        BillingSession.lastResult = billingResult;
        BillingSession.connectedLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingEvent billingEvent, boolean awaitLatch){
        BillingSession.logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + billingEvent.name());
        BillingSession.connecting = false;
        BillingSession.connectedLatch.countDown();
    }

}
