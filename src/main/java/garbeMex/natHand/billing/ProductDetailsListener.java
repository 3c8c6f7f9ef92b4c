/*
 * Delivers a product details query result to the single listener held by a ProductQueryTask2, not
 * to every registered listener. On success it logs the debug message, the product count and each
 * product id, then passes the task's productType and the list. On failure it reports
 * PRODUCT_DETAILS_FAILURE and logs the code and message when logging is on.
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

class ProductDetailsListener implements ProductDetailsResponseListener {
    /**
     * Supplies both the listener to notify and the productType tag sent back with the result.
     */
    final ProductQueryTask2 request;

    ProductDetailsListener(ProductQueryTask2 productQuery) {
        this.request = productQuery;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
        List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
        // As in the broadcast handler, a null list is treated the same as a failed response.
        if (billingResult.getResponseCode() == 0 && productDetailsList != null) {
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                            (byte) 53), StringDecoder.decodeWithRandom((byte) 53,
                            new byte[]{}, new byte[]{}) +
                    billingResult.getDebugMessage());
            Logger.logError(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                            (byte) 53), StringDecoder.decodeWithTrailingByte(new byte[]{},
                            new byte[]{}, (byte) 53) + productDetailsList.size());
            for (ProductDetails productDetails : productDetailsList) {
                // Per-product ids are logged at verbose level, while the two summary lines above
                // use error level.
                Logger.logVerbose(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                                (byte) 53), StringDecoder.decodeWithByte(new byte[]{},
                                (byte) 53, new byte[]{}) +
                        productDetails.getProductId());
            }
            // The match flag is always true here because the request already names its own
            // listener.
            this.request.listener.onProductDetailsLoaded(this.request.productType, productDetailsList, true);
        } else {
            this.request.listener.onBillingFailure(BillingEvent.PRODUCT_DETAILS_FAILURE, billingResult, true, this.request.productType);
            if (BillingManager.loggingEnabled) {
                BillingManager.logDebug(StringDecoder.decodeWithByte(new byte[]{},
                        (byte) 53, new byte[]{}) + billingResult
                        .getResponseCode() + StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) 53) +
                        billingResult.getDebugMessage());
            }
        }
    }
}
