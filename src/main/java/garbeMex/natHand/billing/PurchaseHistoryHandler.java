package garbeMex.natHand.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener
{
    final BillingManager manager;
    private String type;

    public PurchaseHistoryHandler(BillingManager manager, String type)
    {
        this.manager = manager;
        this.type = type;
    }

    /**
     * Listener directly given to BillingClient during call to {@link BillingClient#queryPurchaseHistoryAsync(String, PurchaseHistoryResponseListener)}
     *
     * <p>
     * Sends historical purchase information to all listeners if the response is successful.
     * </p>
     *
     * @param result The result of querying this history
     * @param purchaseHistoryRecordList The historical purchase information returned if result is successful
     */
    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList)
    {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null)
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onPurchaseHistory(purchaseHistoryRecordList);
            }
        }
        else
        {
            for (BillingListener listener : BillingManager.listeners)
            {
                listener.onBillingError(EventType.PURCHASE_HISTORY, result, listener.purchaseToken.equals(type), null);
            }
        }
    }
}
