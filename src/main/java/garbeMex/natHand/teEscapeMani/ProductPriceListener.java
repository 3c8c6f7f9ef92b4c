/*
 * Handles the product-details reply for a completed purchase and reports its price to
 * EventTracker. Only the first returned product is used. Its price is converted from micros to a
 * decimal amount, and the price and the purchase's order id are stored as tracker values.
 * trackEvent is then called with the account id, token and event id given at construction. A null
 * or empty product list makes the callback do nothing, and the billing response code is never
 * checked.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.logging.LogUtil;
import garbeMex.pixelEnFlush.overflowEquality.EventTracker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import crypto.StringDecoder;

import java.util.List;

class ProductPriceListener implements ProductDetailsResponseListener {
    final BillingPurchaseListener billingPurchaseListener;
    final Purchase purchase;
    final String accountId;
    final String fcmToken;
    final String eventId;
    final String productType;

    ProductPriceListener(BillingPurchaseListener billingPurchaseListener, String productType, Purchase purchase, String accountId, String fcmToken, String eventId) {
        this.billingPurchaseListener = billingPurchaseListener;
        this.productType = productType;
        this.purchase = purchase;
        this.accountId = accountId;
        this.fcmToken = fcmToken;
        this.eventId = eventId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult purchasesResult, @NonNull QueryProductDetailsResult productDetailsResult) {
        List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
        if (productDetailsList != null && productDetailsList.size() > 0) {
            ProductDetails productDetails = productDetailsList.get(0);
            double productPrice;
            String currencyCode;

            if (StringDecoder.decodeWithRandom((byte) -125, new byte[]{}, new byte[]{}).equals(productType)) {
                // 订阅类型取第一个报价的第一个价格阶段
                LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) -125, new byte[]{}), StringDecoder.decodeWithRandom((byte) -125, new byte[]{}, new byte[]{}) + productDetails.toString());
                // The first offer and its first phase are used even when that phase is a
                // zero-price trial, so the tracked price can be 0.0. There is no catch here, so an
                // empty offer or phase list throws out of the callback.
                ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails().get(0);
                ProductDetails.PricingPhase pricingPhase = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().get(0);
                // Multiplying by 1.0d first forces floating division so cents survive. For
                // example, 4990000 micros becomes 4.99.
                productPrice = pricingPhase.getPriceAmountMicros() * 1.0d / 1000000;
                currencyCode = pricingPhase.getPriceCurrencyCode();
            } else {
                productPrice = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 1.0d / 1000000;
                currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            }
            LogUtil.logInfo(StringDecoder.decodeWithByte(new byte[]{}, (byte) -125, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) -125, new byte[]{}) + productPrice + StringDecoder.decodeWithRandom((byte) -125, new byte[]{}, new byte[]{}) + currencyCode);

            // The double is stored in string form, for example 4.99 becomes "4.99", before
            // trackEvent runs.
            EventTracker.putValue(StringDecoder.decodeWithByte(new byte[]{}, (byte) -125, new byte[]{}), productPrice + "");
            EventTracker.putValue(StringDecoder.decodeWithRandom((byte) -125, new byte[]{}, new byte[]{}), purchase.getOrderId());
            EventTracker.trackEvent(accountId, fcmToken, eventId, productPrice, currencyCode);
        }
    }
}
