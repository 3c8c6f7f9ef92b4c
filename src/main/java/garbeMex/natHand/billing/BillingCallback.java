/*
 * Reports a billing outcome: product identifier on success, error text otherwise.
 */
package garbeMex.natHand.billing;

public interface BillingCallback {
    void onSuccess(String productId);
    
    void onFail(String error);
}
