/*
 * Mutable record of a purchased product's ID, order ID and purchase token.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

public class ProductInfo {

    public String productId;
    public String orderId;
    public String purchaseToken;

}
