package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

/**
 * Callback for querying existing purchases by the user.
 * 
 * Hands the queried purchases to the manager and then handles each of them.
 */
class PurchasesQueryCallback implements PurchasesResponseListener {
    // Reference to the billing manager that initiated the query
    final BillingManager manager;
    
    // List of offer tokens, parallel to the product IDs
    final List offerTokens;
    
    // List of product IDs being queried
    final List productIds;
    
    // Activity context for UI operations
    final Activity activity;

    /**
     * Constructor for the purchases query callback.
     *
     * @param manager The billing manager that initiated the query
     * @param activity Activity context for UI operations
     * @param productIds List of product IDs being queried
     * @param offerTokens List of offer tokens, parallel to the product IDs
     */
    PurchasesQueryCallback(final BillingManager manager, final Activity activity, final List productIds, final List offerTokens) {
        this.manager = manager;
        this.activity = activity;
        this.productIds = productIds;
        this.offerTokens = offerTokens;
    }

    /**
     * Called when the query purchases response is received.
     * 
     * Passes the list of purchases to the manager, then handles each purchase
     * based on its product ID and the matching offer token.
     *
     * @param billingResult The result of the billing operation
     * @param purchases List of purchases returned by the query
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Pass the query result to the manager
        this.manager.onPurchasesUpdated(this.manager.getActivityName(activity), StringDecoder.decodeWithByte(new byte[]{}, (byte) 109,
                new byte[]{}), purchases);
        
        // Process each purchase if we have a valid list
        if (purchases != null) {
            for (final Purchase purchase : purchases) {
                if (purchase.getProducts().size() > 0) {
                    // Find the index of this product in our list of product IDs
                    int productIdx = productIds.indexOf(purchase.getProducts().get(0));
                    if (productIdx != -1) {
                        // Handle the purchase with the corresponding offer token
                        if (this.offerTokens != null && productIdx < offerTokens.size()) {
                            this.manager.handlePurchase(activity, purchase, (String) offerTokens.get(productIdx));
                        } else {
                            this.manager.handlePurchase(activity, purchase, null);
                        }
                    }
                } else {
                    // Handle the purchase without a specific offer token
                    this.manager.handlePurchase(activity, purchase, null);
                }
            }
        }
    }
}
