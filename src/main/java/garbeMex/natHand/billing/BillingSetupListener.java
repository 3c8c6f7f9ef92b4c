/*
 * Reacts to the Play Billing connection lifecycle for one productType and reports it to every
 * listener in BillingManager.listeners. A successful setup marks listeners finished and then
 * starts the manager's purchase queries, sending the async in-app result back into
 * manager.onPurchasesUpdated. A failed setup logs the response and reports SETUP_FAILURE, and a
 * lost connection reaches listeners only as onComplete.
 */
package garbeMex.natHand.billing;

import androidx.annotation.NonNull;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

class BillingSetupListener
        implements BillingClientStateListener {
    final BillingManager manager;
    /**
     * Compared with each listener's productId to build its match flag, and passed on to every
     * purchase query.
     */
    final String productType;

    BillingSetupListener(BillingManager manager, String productType) {
        this.manager = manager;
        this.productType = productType;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect is not reported as a failure: every listener just gets onComplete, and
        // nothing here reconnects.
        for (BillingListener billingListener : BillingManager.listeners) {
            billingListener.onComplete();
        }
        BillingManager.logDebug(StringDecoder.decodeWithRandom((byte) 110,
                new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Logger.logInfo(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                        (byte) 110), StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) 110));
        if (billingResult.getResponseCode() == 0) {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onFinished(billingListener.productId.equals(this.productType));
            }
            // Listeners receive onFinished before any of these queries is issued.
            this.manager.queryInAppPurchases(this.productType);
            this.manager.querySubsPurchases(this.productType);
            this.manager.queryInAppPurchasesAsync(this.productType, new PurchasesResponseListener() {

                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    // The async in-app result goes back through the manager rather than straight
                    // to listeners, whatever its response code.
                    manager.onPurchasesUpdated(BillingSetupListener.this.productType, StringDecoder.decodeWithByte(new byte[]{},
                            (byte) 10, new byte[]{}), list);
                }
            });
        } else {
            BillingManager.logDebug(StringDecoder.decodeWithByte(new byte[]{},
                    (byte) 110, new byte[]{}) + billingResult
                    .getResponseCode());
            BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{},
                            new byte[]{}, (byte) 110) +
                    billingResult.getDebugMessage());
            for (BillingListener billingListener : BillingManager.listeners) {
                // Setup failure passes null as the last argument, where acknowledge failures pass
                // a SKU type.
                billingListener.onBillingFailure(BillingEvent.SETUP_FAILURE, billingResult,
                        billingListener.productId.equals(this.productType), null);
            }
        }
    }
}
