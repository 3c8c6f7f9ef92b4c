package garbeMex.natHand.teEscapeMani;

import garbeMex.natHand.logging.LogUtil;

import com.android.billingclient.api.ProductDetails;

import crypto.StringDecoder;

import java.util.List;

class ProductInfoTask implements Runnable {
    final ProductDetails productDetails;

    ProductInfoTask(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    @Override
    public void run() {
        final String productId = productDetails.getProductId();
        // Default price, kept if no phase has a positive amount or the lookup throws.
        String formattedPrice = StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{});
        try {
            LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}), StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{}) + productDetails.toString());
            if (StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}).equals(productDetails.getProductType())) {
                // 对于订阅类型，从pricingPhaseList中只取免费试用后的第一个价格
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = productDetails.getSubscriptionOfferDetails();
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails : subscriptionOfferDetailsList) {
                    LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + subscriptionOfferDetails.toString());
                    List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
                    for (ProductDetails.PricingPhase pricingPhase : pricingPhaseList) {
                        // Zero-amount phases, such as a free trial, are skipped, so the first paid
                        // phase of each offer is taken.
                        if (pricingPhase.getPriceAmountMicros() > 0) {
                            formattedPrice = pricingPhase.getFormattedPrice();
                            break;
                        }
                    }
                }
            } else {
                // If this offer is null, the exception is caught below and the default price
                // stays.
                formattedPrice = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        } catch (Exception e) {
            LogUtil.logError(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}), e.getMessage());
        }

        final String productName = productDetails.getTitle();
        final String productDescription = productDetails.getDescription();
        LogUtil.logVerbose(StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + productId + StringDecoder.decodeWithByte(new byte[]{}, (byte) 82, new byte[]{}) + formattedPrice + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 82) + productName + StringDecoder.decodeWithRandom((byte) 82, new byte[]{}, new byte[]{}) + productDescription);
        // Reached even when the price lookup failed.
        PurchaseManager.onProductInfo(productId, formattedPrice, productName, productDescription);
    }
}
