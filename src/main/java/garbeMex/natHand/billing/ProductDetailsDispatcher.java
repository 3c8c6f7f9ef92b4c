/*
 * Handles a product details query result by sending it to every listener in
 * BillingManager.listeners. Each call carries sourceTag and a per-listener flag that is true when
 * the listener's productId equals targetTag. On success it first logs the debug message, the
 * product count and each product id. Otherwise each listener gets PRODUCT_DETAILS_FAILURE, and the
 * code and debug message are logged when logging is on.
 */
package garbeMex.natHand.billing;

import androidx.annotation.NonNull;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import crypto.StringDecoder;

import java.util.List;

class ProductDetailsDispatcher
        implements ProductDetailsResponseListener {
    /**
     * Passed to listeners unchanged: first argument on success, last argument on failure.
     */
    private String sourceTag;
    private String targetTag;

    public ProductDetailsDispatcher(String sourceTag, String targetTag) {
        this.sourceTag = sourceTag;
        this.targetTag = targetTag;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> list = queryProductDetailsResult.getProductDetailsList();
        // A null list counts as failure even with response code 0, so listeners never receive a
        // null list; an empty list still counts as success.
        if (billingResult.getResponseCode() == 0 && list != null) {
            // These success traces are written through Logger.logError, so they appear at error
            // level.
            Logger.logError(StringDecoder.decodeWithByte(new byte[]{},
                            (byte) -119, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{},
                            (byte) -119, new byte[]{}) + billingResult.getDebugMessage());
            Logger.logError(StringDecoder.decodeWithByte(new byte[]{},
                            (byte) -119, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{},
                            new byte[]{}, (byte) -119) + list.size());
            for (ProductDetails productDetails : list) {
                Logger.logError(StringDecoder.decodeWithByte(new byte[]{},
                                (byte) -119, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{},
                                new byte[]{}, (byte) -119) + productDetails.getProductId());
            }
            for (BillingListener billingListener : BillingManager.listeners) {
                // Every listener receives the same list and only the flag differs. For example,
                // with targetTag "subs", a listener whose productId is "subs" gets true and all
                // others get false.
                billingListener.onProductDetailsLoaded(this.sourceTag, list, billingListener.productId.equals(this.targetTag));
            }
        } else {
            for (BillingListener billingListener : BillingManager.listeners) {
                billingListener.onBillingFailure(BillingEvent.PRODUCT_DETAILS_FAILURE, billingResult, billingListener.productId.equals(this.targetTag), this.sourceTag);
            }
            if (BillingManager.loggingEnabled) {
                BillingManager.logDebug(StringDecoder.decodeWithTrailingByte(new byte[]{},
                                new byte[]{}, (byte) -119) + billingResult.getResponseCode()
                        + StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) -119) + billingResult.getDebugMessage());
            }
        }
    }
}
