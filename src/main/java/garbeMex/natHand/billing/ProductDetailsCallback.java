package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import crypto.StringDecoder;

import java.util.List;

/**
 * Callback for product details queries.
 * 
 * When product details are retrieved, it launches the Google Play billing
 * flow for the first product, taking the offer token either from the
 * subscription offers or from the one-time purchase offer, depending on the
 * product type.
 */
class ProductDetailsCallback implements ProductDetailsResponseListener {
    // Reference to the billing manager that initiated the query
    final BillingManager manager;
    
    // Product ID of the item being purchased
    final String productId;
    
    // Type of product
    final String productType;
    
    // Activity context for launching the billing UI
    final Activity activity;

    /**
     * Constructor for the product details callback.
     *
     * @param manager The billing manager that initiated the query
     * @param productType Type of product
     * @param activity Activity context for launching the billing UI
     * @param productId Product ID of the item being purchased
     */
    ProductDetailsCallback(BillingManager manager, String productType, Activity activity, String productId) {
        this.manager = manager;
        this.productType = productType;
        this.activity = activity;
        this.productId = productId;
    }

    /**
     * Called when the product details response is received.
     * 
     * Launches the purchase flow if product details were returned. If anything
     * fails, the error is logged and all listeners are notified.
     *
     * @param billingResult The result of the billing operation
     * @param productDetailsResult Result containing the list of product details
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult productDetailsResult)
    {
        try {
            // Get the list of product details from the result
            final List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
            if (productDetailsList != null && !productDetailsList.isEmpty())
            {
                // Configure the purchase parameters based on product type
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
                if (StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) 109).equals(productType)) {
                    // Use the offer token of the first subscription offer
                    productDetailsParamsList = ImmutableList.of(
                              BillingFlowParams.ProductDetailsParams.newBuilder()
                                      .setProductDetails(productDetailsList.get(0))
                                      .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                      .build());
                } else {
                    // Use the one-time purchase offer token
                    productDetailsParamsList = ImmutableList.of(
                              BillingFlowParams.ProductDetailsParams.newBuilder()
                                      .setProductDetails(productDetailsList.get(0))
                                      .setOfferToken(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getOfferToken())
                                      .build());
                }

                // Create the billing flow parameters
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(true)
                        .build();

                // Launch the billing flow to show the Google Play purchase UI
                BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        } catch (Exception e) {
            // Log and report any errors that occur during the purchase flow launch
            String decodedData = StringDecoder.decodeWithByte(new byte[]{},(byte) 109, new byte[]{});
            Logger.logError(decodedData, e.getMessage());
            for (BillingListener lis : BillingManager.listeners) {
                lis.onBillingError(BillingEvent.LAUNCH_FAILED, lis.productId.equals(this.productId));
            }
        }
    }
}
