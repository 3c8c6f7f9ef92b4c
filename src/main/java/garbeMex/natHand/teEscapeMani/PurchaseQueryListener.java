/*
 * Every callback ends by counting down progPaleSear.connectedLatch, so a thread waiting on it is
 * released after a success, a null list, a failure or an error. A success sends each
 * ProductDetails to the engine and sets queryingPurchases. Failure and error clear that flag, and
 * a failure also keeps its BillingResult in lastResult.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.BillingEvent;
import garbeMex.natHand.billing.BillingListener;
import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import crypto.StringDecoder;

import java.util.List;

/** Details of the in-app products for the engine; ProductQueryCallback does the same for subscriptions. */
class PurchaseQueryListener extends BillingListener {

    @Override
    public void onProductDetailsLoaded(@NonNull String productType, @NonNull List<ProductDetails> productDetailsList, boolean awaitLatch) {
        // A null list releases the latch but leaves queryingPurchases as it was.
        if (productDetailsList == null) {
            progPaleSear.logTimestamped(StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{}));
            progPaleSear.connectedLatch.countDown();
            return;
        }
        progPaleSear.logTimestamped(StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{}) + productDetailsList.size());
        for (int i = 0; i < productDetailsList.size(); ++i) {
            progPaleSear.sendProductDetails(productDetailsList.get(i));
        }
        // Written before countDown, so a thread returning from await on the latch sees the new
        // value.
        progPaleSear.queryingPurchases = true;
        progPaleSear.connectedLatch.countDown();
    }

    @Override
    public void onBillingFailure(@NonNull BillingEvent event, BillingResult billingResult, boolean awaitLatch, String productType) {
        progPaleSear.queryingPurchases = false;
        LogUtil.logInfo(progPaleSear.TAG, StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + productType);
        // Likewise stored before countDown, so the waiting thread sees it.
        progPaleSear.lastResult = billingResult;
        progPaleSear.connectedLatch.countDown();
    }

    @Override
    public void onBillingError(@NonNull BillingEvent billingEvent, boolean awaitLatch) {
        progPaleSear.logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + billingEvent.name());
        progPaleSear.queryingPurchases = false;
        progPaleSear.connectedLatch.countDown();
    }
}
