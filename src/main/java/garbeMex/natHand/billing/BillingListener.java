package garbeMex.natHand.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives updates from the BillingManager.
 * 
 * Every callback does nothing by default; clients override the ones they need.
 * Each listener carries a product ID, and callbacks are told whether an event
 * concerns that product.
 */
public class BillingListener {
    // Product ID associated with this listener
    public String productId = null;

    /**
     * Called if an error happens during a billing operation.
     *
     * @param reason Reason for the error.
     * @param mainProduct true if the error concerns this listener's product.
     */
    public void onBillingError(final @NonNull BillingEvent reason, final boolean mainProduct) {
        // Default implementation does nothing
    }

    /**
     * Called if an error happens during a billing operation, together with
     * the BillingResult object.
     *
     * @param reason Reason for the error.
     * @param result BillingResult object representing the status of the requested operation.
     * @param mainProduct true if the error concerns this listener's product.
     * @param debugMessage Additional message, may be null.
     */
    public void onBillingFailure(final @NonNull BillingEvent reason, BillingResult result, final boolean mainProduct, String debugMessage) {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when a list of product details is loaded.
     *
     * @param skuName Product type or name the list belongs to.
     * @param list Loaded product details.
     * @param currentApp true if the details concern this listener's product.
     */
    public void onProductDetailsLoaded(@NonNull final String skuName, @NonNull final List<ProductDetails> list, final boolean currentApp) {
        // Default implementation does nothing
    }
    
    /**
     * Callback that notifies when a purchase is updated.
     *
     * @param purchase The purchase information.
     * @param mainProduct true if the purchase concerns this listener's product.
     */
    public void onPurchaseUpdated(Purchase purchase, final boolean mainProduct) {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when a purchase has been restored.
     *
     * @param purchase The purchase information.
     */
    public void onPurchaseRestored(Purchase purchase) {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when a purchase has been consumed.
     *
     * @param purchase The purchase information.
     * @param purchaseToken purchase token ID
     * @param mainProduct true if the purchase concerns this listener's product.
     */
    public void onPurchaseConsumed(Purchase purchase, @NonNull String purchaseToken, final boolean mainProduct) {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when processing is complete.
     */
    public void onComplete() {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when a purchase is finished.
     *
     * @param mainProduct true if the purchase concerns this listener's product.
     */
    public void onFinished(final boolean mainProduct) {
        // Default implementation does nothing
    }

    /**
     * Callback that notifies when purchases are queried.
     *
     * @param purchases List of queried purchases
     */
    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {
        // Default implementation does nothing
    }

    /**
     * Callback that determines whether this purchase should be handled or not.
     *
     * @param skuName Purchase SKU name
     * @param ownedItem Owned item that is being examined
     * @param mainProduct true if the purchase concerns this listener's product.
     * @return false by default.
     */
    public boolean shouldHandlePurchase(final @NonNull String skuName, final @NonNull Purchase ownedItem, final boolean mainProduct) {
        return false;
    }

    /**
     * Callback that determines whether this purchase should be consumed/acknowledged
     * or not.
     *
     * @param ownedItem Owned item that is being examined.
     * @param mainProduct true if the purchase concerns this listener's product.
     * @return true by default.
     */
    public boolean shouldConsumePurchase(@NonNull Purchase ownedItem, final boolean mainProduct) {
        return true;
    }
}
