/*
 * Billing listener whose callbacks each count down connectedLatch as their last step, so a thread
 * waiting on that latch is released by whichever outcome arrives. Loaded SKU details set
 * queryInProgress to true after every item is recorded. A finished product load or a billing error
 * set it to false, and an error also stores its BillingResult. A null detail list leaves the flag
 * as it was.
 */
package sdk.payment.store;

import androidx.annotation.NonNull;

import sdk.payment.billing.BillingListener;
import garbeMex.natHand.billing.EventType;
import garbeMex.natHand.crypto.FileLogger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import crypto.StringDecoder;

import java.util.List;
import java.util.Locale;

class SkuResultListener extends BillingListener {
    @Override
    public void onProductsLoaded(@NonNull EventType eventType, boolean differentProductId) {
        BillingController.logTimed(StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}) + eventType.name());
        BillingController.queryInProgress = false;
        // Counting down after the flag is written means a thread released by the latch sees the
        // updated flag.
        BillingController.connectedLatch.countDown();

    }

    @Override
    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> response, boolean differentProductId) {

        // A null list still counts down; without it a waiter on the latch would stay blocked.
        if (response == null) {
            BillingController.logTimed(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}));
            BillingController.connectedLatch.countDown();
            return;
        }
        StringBuffer sb = new StringBuffer();

        BillingController.logTimed(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}) + response.size());
        BillingController.logTimed(StringDecoder.decode(new byte[]{}, (byte) 0x69, new byte[]{}) + response.toString());

        sb.append(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}) + skuType + StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}));
        // One formatted line of sku and price per item, joined by newlines with none after the
        // last, so three SKUs give two newline characters; each item is also passed to
        // recordSkuDetails.
        for (int i = 0; i < response.size(); i++) {
            SkuDetails appSkuDetails = response.get(i);
            sb.append(String.format(Locale.getDefault(), StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}), appSkuDetails.getSku(), appSkuDetails.getPrice()));
            if (i != response.size() - 1) {
                sb.append("\n");
            }
            BillingController.recordSkuDetails(appSkuDetails);
        }
        BillingController.logTimed(StringDecoder.decode((byte) 0x69, new byte[]{}, new byte[]{}) + sb.toString());
        // Set to true only after every item has been recorded, and before the latch is released.
        BillingController.queryInProgress = true;
        BillingController.connectedLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull EventType eventType, BillingResult result, boolean differentProductId, String message) {
        BillingController.queryInProgress = false;
        FileLogger.logInfo(BillingController.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 0x69) + message);
        // The result is stored on the controller before the countdown, so it is in place once the
        // latch opens.
        BillingController.billingResult = result;
        BillingController.connectedLatch.countDown();

    }

}
