package garbeMex.natHand.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import crypto.StringDecoder;

import java.util.List;

/**
 * Callback for a purchases query whose result is only passed on to the manager.
 */
class PurchasesRefreshCallback implements PurchasesResponseListener {
    // Reference to the billing manager that initiated the query
    final BillingManager manager;
    
    // Activity context for UI operations
    final Activity activity;

    /**
     * Constructor for the purchases refresh callback.
     *
     * @param manager The billing manager that initiated the query
     * @param activity Activity context for UI operations
     */
    PurchasesRefreshCallback(BillingManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Called when the purchases response is received; passes the purchases
     * to the manager.
     *
     * @param billingResult The result of the billing operation
     * @param list List of purchases returned by the query
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        this.manager.onPurchasesUpdated(this.manager.getActivityName(activity), StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) 110), list);
    }
}
