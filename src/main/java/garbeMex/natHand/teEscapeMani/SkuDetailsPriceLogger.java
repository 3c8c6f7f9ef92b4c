/*
 * Receives the product-details reply for a completed purchase and reports its price. It takes the
 * first SkuDetails entry, converts the micros price to a decimal amount, and logs it with the
 * currency code. It records the amount and the purchase's order id as EventTracker values, then
 * passes the source, campaign and referral strings with the amount and currency to trackEvent.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.crypto.FileLogger;
import garbeMex.pixelEnFlush.overflowEquality.EventTracker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import crypto.StringDecoder;

import java.util.List;

class SkuDetailsPriceLogger implements SkuDetailsResponseListener {
    /**
     * Purchase whose order id is recorded once details arrive; the three strings below go
     * unchanged to trackEvent.
     */
    final Purchase purchase;
    final String sourceTag;
    final String campaignId;
    final String referralCode;
    final PurchaseUpdateListener owner;

    SkuDetailsPriceLogger(PurchaseUpdateListener listener, Purchase boughtPurchase, String source, String campaign, String referral) {
        owner = listener;
        purchase = boughtPurchase;
        sourceTag = source;
        campaignId = campaign;
        referralCode = referral;
    }
    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
        // The billing result code is not checked; only the presence of a details entry decides
        // whether anything is reported.
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            SkuDetails details = skuDetailsList.get(0);
            // Price is reported in micros of the currency unit
            double amt = (double)details.getPriceAmountMicros() * 1.0 / 1000000.0;
            // amt is the micros value divided by one million, so 4990000 micros becomes 4.99 in
            // the currency whose code is logged with it.
            FileLogger.logError(BillingManager.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 20) + amt + StringDecoder.decode((byte) 20, new byte[]{}, new byte[]{}) + details.getPriceCurrencyCode());
            EventTracker.recordValue(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 20), "" + amt);
            EventTracker.recordValue(StringDecoder.decode(new byte[]{}, (byte) 20, new byte[]{}), purchase.getOrderId());
            EventTracker.trackEvent(sourceTag, campaignId, referralCode, amt, details.getPriceCurrencyCode());
        }
    }
}
