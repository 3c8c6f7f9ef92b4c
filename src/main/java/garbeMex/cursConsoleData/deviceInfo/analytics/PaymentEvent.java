package garbeMex.cursConsoleData.deviceInfo.analytics;

/** A purchase as UserIdentityProvider.publishPayment hands it to the payment listeners. */
public class PaymentEvent {

    public String orderId;
    public String sku;
    public String currency;
    public Double amount;
    public String transactionId;

}
