/*
 * Runnable that unpacks one SkuDetails into its sku, price, title and description and passes them,
 * in that order, to BillingController.reportSkuDetails.
 */
package sdk.payment.store;

import com.android.billingclient.api.SkuDetails;

class SkuPriceTask implements Runnable {
    final SkuDetails skuDetails;

    SkuPriceTask(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    @Override
    public void run() {
        BillingController.reportSkuDetails(skuDetails.getSku(), skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription());
    }
}
