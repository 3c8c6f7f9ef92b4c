/*
 * Mutable record of one purchase: its price, currency, order, receipt and product identifiers.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

public class PaymentInfo {

    public double price;
    public String currency;
    public String orderId;
    public String receipt;
    public String productId;

}
