package garbeMex.natHand.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Task that queries product details for the configured products.
 * 
 * Collects all product IDs of the requested product type and asks Google Play
 * for their details, handing the response to a ProductDetailsListener.
 */
class ProductQueryTask2 implements Runnable {
    // Reference to the billing manager that initiated the task
    final BillingManager manager;
    
    // Type of products to query
    final String productType;
    
    // Listener for result callback
    final BillingListener listener;

    /**
     * Constructor for the product query task.
     *
     * @param manager The billing manager that initiated the task
     * @param listener Listener for result callback
     * @param productType Type of products to query
     */
    ProductQueryTask2(BillingManager manager, BillingListener listener, String productType) {
        this.manager = manager;
        this.listener = listener;
        this.productType = productType;
    }

    /**
     * Executes the product query task.
     * 
     * Collects the product IDs matching the specified product type and
     * requests their details from Google Play.
     */
    @Override
    public void run() {
        // Check if billing client is initialized
        if (BillingManager.billingClient == null) {
            this.listener.onBillingError(BillingEvent.NOT_INITIALIZED, true);
            return;
        }

        // Collect product IDs based on product type
        List<QueryProductDetailsParams.Product> items = new ArrayList<>();
        if (productType.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109,
                new byte[]{}))) {
            for (String sku : BillingManager.inAppSkus) {
                items.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(StringDecoder.decodeWithByte(new byte[]{}, (byte) 109,
                                new byte[]{}))
                        .build());
            }
        } else if (productType.equals(StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) 109))) {
            for (String sku : BillingManager.subsSkus) {
                items.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(StringDecoder.decodeWithTrailingByte(new byte[]{},
                                new byte[]{}, (byte) 109))
                        .build());
            }
        }

        // Request product details if we have items to query
        if (!items.isEmpty()) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(items)
                    .build();
            BillingManager.billingClient.queryProductDetailsAsync(params, new ProductDetailsListener(this));
        }
    }
}
