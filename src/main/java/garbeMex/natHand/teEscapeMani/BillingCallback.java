/*
 * Receives billing-client events and passes their outcome to PurchaseManager through its shared
 * static fields. Each of the three handlers ends by counting down connectedLatch, so a thread
 * waiting on that latch resumes once any one of these events arrives. Only a loaded
 * product-details list sets restoreInProgress to true. The products-loaded and error paths set it
 * to false, and the error path also stores the BillingResult for the waiting side to read.
 */
package garbeMex.natHand.teEscapeMani;

import androidx.annotation.NonNull;

import garbeMex.natHand.billing.BillingListener;
import garbeMex.natHand.billing.EventType;
import garbeMex.natHand.crypto.AdLogger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import crypto.StringDecoder;

import java.util.List;
import java.util.Locale;

/**
 * Handles billing events for the purchase system
 */
class BillingCallback extends BillingListener {

	@Override
	public void onProductsLoaded(@NonNull EventType event, boolean isSubs) {
		PurchaseManager.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + event.name());
		// This is set before the countdown, and the latch's release makes the write visible to the
		// thread that awaits it.
		PurchaseManager.restoreInProgress = false;
		PurchaseManager.connectedLatch.countDown();
	}

	// 获取产品详情后的回调
	// Callback with the loaded product details
	@Override
	public void onSkuDetailsLoaded(@NonNull String newState, @NonNull List<SkuDetails> skuDetails, boolean isSubs) {
		// 没有可支付列表
		// PayList is not existed
		if (skuDetails == null) {
			// A null list is logged and still releases the latch, so the waiter is not left
			// blocked; restoreInProgress is left as it was.
			PurchaseManager.logTimed(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
			PurchaseManager.connectedLatch.countDown();
			return;
		}
		StringBuffer strings;

		strings = new StringBuffer();
		PurchaseManager.logTimed(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + skuDetails.size());
		PurchaseManager.logTimed(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 105, new byte[]{}) + skuDetails.toString());
		// 打印所有item
		strings.append(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + newState + StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}));
		// This builds one formatted line per SKU, with its id and price, joined by newlines and
		// with none at the end; for three items, two "\n" are appended. Each item is also stored
		// through PurchaseManager.addSkuDetail.
		for (int i = 0; i < skuDetails.size(); i++) {
			strings.append(String.format(Locale.getDefault(), StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}), skuDetails.get(i).getSku(), skuDetails.get(i).getPrice()));
			// 不是最后一个，换行
			if (i != skuDetails.size() - 1) {
				strings.append("\n");
			}
			//存入一个新产品
			PurchaseManager.addSkuDetail(skuDetails.get(i));
		}

		PurchaseManager.logTimed(StringDecoder.decodeKeyFirst((byte) 105, new byte[]{}, new byte[]{}) + strings.toString());
		PurchaseManager.restoreInProgress = true;
		PurchaseManager.connectedLatch.countDown();

    }

	// 支付失败
	// PAYMENT FAILED
	@Override
	public void onBillingError(@NonNull EventType event, BillingResult billingResult, boolean isSubs, String debugMessage) {
		PurchaseManager.restoreInProgress = false;
		AdLogger.logInfo(PurchaseManager.TAG,
						 StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 105) + debugMessage);
		PurchaseManager.billingResult = billingResult;
		PurchaseManager.connectedLatch.countDown();
	}
}
