/*
 * Runnable that asks the billing client for the details of one SKU of the given type. The
 * asynchronous answer goes to the listener the task was built with, and results arrive only
 * through that listener.
 */
package garbeMex.natHand.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class SkuDetailsQueryTask implements Runnable {
    final String sku;
    final String type;
    final BillingManager manager;
    final SkuDetailsResponseListener listener;
    
    SkuDetailsQueryTask(BillingManager manager,
                        String sku,
                        String type,
                        SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.type = type;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        // Without a client the task ends quietly, and the listener is never called.
        if (BillingManager.billingClient == null) {
            return;
        }
        ArrayList<String> inAppSkuList = new ArrayList<>();
        inAppSkuList.add(sku);
        if (!inAppSkuList.isEmpty()) {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(inAppSkuList).setType(type);
            // The query only starts here; the listener runs later with the response.
            BillingManager.billingClient.querySkuDetailsAsync(params.build(), listener);
        }
    }
}
