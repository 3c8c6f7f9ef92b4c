/*
 * Bridges Google Play Billing, reached through BillingManager, and the engine's native callbacks,
 * keeping all of its state in static fields. Public entry points check that an activity is
 * attached and that checkPlayServices has succeeded, then post task objects to the activity's UI
 * thread. Results go back as task objects handed to activity.execute, or through the small
 * forwarding methods near the end of the class that call the native methods. attachActivity has to
 * run first, because it sets the activity and the playServicesReady flag that the entry points
 * test. Saved purchases are replayed by processSavedPurchase, and dispose releases the client and
 * nulls the id lists.
 */
package garbeMex.natHand.teEscapeMani;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import garbeMex.cursConsoleData.firOv.cache.CryptoUtils;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.billing.BillingManager;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import crypto.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import renveRex.feaInitialize.softClie.bitSeGl;
import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

@SuppressLint({"NamingConventionWarning"})
public class progPaleSear {

    // These tags and key names are built by StringDecoder when the class loads; logTag is the tag
    // for almost every log call here and is exposed again as TAG.
    private static final String logTag = StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{});
    private static final String debugTag = StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{});
    private static final String keyName = StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{});
    private static final String separatorTag = StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{});
    private static final String suffixTag = StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{});
    private static final boolean debugEnabled = true;
    private static final boolean verboseEnabled = true;
    
    // This is the target of every execute and runOnUiThread call; the send helpers use it
    // directly, so it must be set by attachActivity or constInit before any of them run.
    static callbackEquivalentSplitter activity;
    
    static CountDownLatch connectedLatch;
    
    static boolean initialized = false;
    // Only a successful checkPlayServices sets this, and nothing here sets it back to false, not
    // even dispose.
    private static boolean playServicesReady = false;
    // passPair sets this before posting its task so that a second call is turned away; in this
    // class only dispose clears it.
    static boolean purchasePending = false;
    static boolean connecting;
    // The query methods and acknowledgeSinglePurchase call through this; dispose releases it when
    // an activity is attached.
    static BillingManager billingClient;
    
    // dispose clears these three lists and sets them to null, so code that uses them after dispose
    // gets null.
    static List<String> productIds = new ArrayList<>();
    static List<String> subscriptionIds = new ArrayList<>();
    static List<String> purchaseTokens = new ArrayList<>();
    static BillingResult lastResult;
    // processSavedPurchase fills this with the products of an unexpired saved purchase;
    // checkPurchasesReady reports failure only while it is empty.
    static List<String> pendingProducts = new ArrayList<>();
    static String appId = "";
    static String publicKey = "";
    // checkPurchasesReady needs both of these flags to be true; processSavedPurchase sets
    // purchasesAvailable when no token is stored.
    static boolean restored = false;
    static boolean purchasesAvailable = false;
    static boolean queryingPurchases;
    
    // These are the engine's native entry points; sendResult, sendInfo, the five-string
    // sendPurchase and onProductInfo forward to defineInn, infoBandwidthPa, inlineEx and
    // qualFracSc.
    native static void comClient();
    
    native static void defineInn(int code, String message);
    
    native static void localImpo(int code, String message);
    
    native static void imageMet(int code, String message);
    
    native static void benefitComposition();
    
    native static void childMethod(int code, String message);
    
    native static void paraConstraint(String productId, String orderedProductSn, String pruchaseToken);
    
    native static void qualFracSc(String productId, String orderedProductSn, String purchaseToken, String sign);
    
    native static void inlineEx(String productId, String orderedProductSn, String price, String currency, String purchaseToken);
    
    native static void baPersIma();
    
    native static void scroRuntimeServer(int code, String message);
    
    native static void infoBandwidthPa(int code, String message);
    
    
    /************ 提交异常 *************/
    
    /**
     * device初始化错误
     *
     * @param code
     * @param message
     */
    static void sendInitError(int code, String message) {

        // Each send helper wraps its code and message in its own task type and hands it to
        // activity.execute; the callers in this class pass code -1 for failures found locally.
        activity.execute(new StatusTask(message, code));
    }
    

    
    /**
     * device异常
     *
     * @param code 异常码
     * @param message
     */
    static void sendError(int code, String message) {

        // diskLinInitialization uses this for input with no products and for any exception it
        // catches.
        activity.execute(new MessageTask(message, code));
    }
    
    /**
     * device购买异常
     *
     * @param code
     * @param message
     */
    static void sendPurchaseError(int code, String message) {

        // iteratorHo and funParameter use this when Play services were never confirmed.
        activity.execute(new DefineTask(message, code));
    }
    
    /**
     * device购买处理中
     *
     * @param code
     * @param message
     */
    static void sendPurchasePending(int code, String message) {

        // passPair uses this when Play services are not ready, and sendQueryError sends its errors
        // through this same path.
        activity.execute(new LocalImportTask(message, code));
    }
    
    /**
     * device已免费验证
     *
     * @param code
     * @param message
     */
    static void sendFreeVerified(int code, String message) {

        activity.execute(new RuntimeServerTask(message, code));
    }
    
    
    /**
     * device验证失败
     *
     * @param code
     * @param message
     */
    static void sendFailure(int code, String message) {

        // This is the common failure path for checkPurchasesReady, the saved-purchase replay, both
        // acknowledge methods and parenthesesCompatible.
        activity.execute(new BandwidthInfoTask(message, code));
    }
    
    static void sendProductDetails(ProductDetails details) {

        activity.execute(new ProductInfoTask(details));
    }
    
    /********************************************************************************************/
    static void restorePurchases(callbackEquivalentSplitter activity) {

        // 查询失败时直接使用已存储的订阅进行验证
        if(!billingClient.querySubsPurchasesLogged(activity, new PurchasesQueryListener())) {
            // Whatever the query outcome, the saved-purchase path then forwards the purchase,
            // re-verifies it, or marks purchasesAvailable.
            processSavedPurchase(activity);
        }
    }
    
    /**
     * device历史购买记录
     *
     * @param history
     */
    private static void sendHistoryRecord(final PurchaseHistoryRecord history) {

        activity.execute(new PurchaseHistoryTask(history));

    }
    
    /**
     * device检查可用状态
     */
    static void checkPurchasesReady() {

        Logger.logInfo(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}) + purchasesAvailable);
        Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + restored);
        Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + pendingProducts.size());
        // The failure is sent only in one case: for example, with purchasesAvailable and restored
        // both true and no products pending, it fires; if even one saved unexpired purchase added
        // its products, it stays silent.
        if(purchasesAvailable && restored && pendingProducts.size() == 0) {

            sendFailure(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
        }
    }
    
    private static void queryOwnedPurchases() {

        // The activity is read once here for the null check and the request; the response callback
        // reads the static field again, so it uses whichever activity is attached when the
        // response comes.
        final callbackEquivalentSplitter current = progPaleSear.activity;
        if(current == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
            return;
        }
        // A false return means the request was not made; that is only logged, and no error
        // callback is sent.
        if(!billingClient.queryPurchasesAsync(current, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull final List<Purchase> purchases) {
                // The purchases are stored on the UI thread, under a key taken from the activity.
                progPaleSear.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is stored even when it is empty; the size check that follows
                        // only picks which message is logged.
                        progPaleSear.billingClient.storePurchases(progPaleSear.billingClient.getStorageKey(progPaleSear.activity),
                                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -60), purchases);
                        if(purchases.size() == 0) {
                            Logger.logVerbose(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -60),
                                    StringDecoder.decodeWithRandom((byte) -60, new byte[]{}, new byte[]{}));
                        }
                        else {
                            Logger.logVerbose(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -60),
                                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -60)
                                    + purchases.size() + StringDecoder.decodeWithByte(new byte[]{}, (byte) -60, new byte[]{}));
                        }
                    }
                });
            }
        })) {
            Logger.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
        }
    }
    
    /**
     * device同步已购订阅商品道具
     *
     * @param activity
     */
    static void processSavedPurchase(callbackEquivalentSplitter activity) {

        logTimestamped(StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));

        // 从device获取已存储token
        String storedToken = BillingManager.getStoredToken();
        // With no stored token there is nothing to replay, so purchases are marked available and
        // the ready check may report failure at once.
        if(!StringUtils.isBlank(storedToken)) {
            try {
                // A malformed stored token only logs the JSONException, so no callback reaches the
                // engine on this path.
                final JSONObject storedJson = new JSONObject(storedToken);

                // The trimmed order id is written back into the JSON, so the Purchase is built
                // from the normalized data with an empty signature.
                final String orderId = trimOrderSuffix(storedJson);
                storedJson.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}), orderId);
                Logger.logDebug(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}) + storedJson.toString());
                final Purchase p = new Purchase(storedJson.toString(), "");

                // 已订阅道具为可用状态
                if(isNotExpired(storedJson)) {

                    // Adding the products stops checkPurchasesReady from reporting failure;
                    // sendPurchase gets the original stored string, not the normalized JSON.
                    pendingProducts.addAll(p.getProducts());
                    sendPurchase(p, storedToken);
                }
                // 已订阅异常（已过期）
                else {
                    Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + p.getProducts().size());
                    // With no products there is no id to verify against, so the replay stops with
                    // a failure.
                    if(p.getProducts() == null || p.getProducts().size() == 0) {

                        sendFailure(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
                        return;
                    }

                    // 重新开启确认流程
                    acknowledgeSinglePurchase(activity, p, p.getProducts().get(0), p.getOriginalJson());
                }
            }
            catch(JSONException e) {
                Logger.logDebug(logTag, e.getMessage());
            }
        }
        else {

            purchasesAvailable = true;
            checkPurchasesReady();
        }
    }
    
    
    static void acknowledgePurchases(final callbackEquivalentSplitter activity) {

        // A false return means the in-app query did not start, so the failure is reported here
        // because the listener will not run.
        if(!billingClient.queryInAppPurchasesSafe(activity, new InAppPurchaseListener())) {
            sendFailure(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
        }
    }
    /**
     * device确认订阅商品道具
     *
     * @param activity
     * @param purchase
     * @param prdInfo
     * @param orginalData
     */
    static void acknowledgeSinglePurchase(callbackEquivalentSplitter activity, final Purchase purchase, final String prdInfo, final String orginalData) {

        Logger.logDebug(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));

        try {
            // 确认凭证
            if(billingClient != null) {
                
                // The callback gets the activity, product id, purchase and original data, so
                // verification can continue after the fetch returns.
                billingClient.fetchUrl(publicKey, new PurchaseVerifyCallback2(activity, prdInfo, purchase, orginalData));
            }
            else {

                sendFailure(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
                return;
            }
        }
        catch(Exception e) {

            // device异常
            sendFailure(-1, e.getMessage());
            Logger.logDebug(logTag, e.getMessage());
        }
    }
    
    /**
     * device检测是否订阅失效
     *
     * @param json
     * @return true: 可用状态 / false: 失效状态
     */
    static boolean isNotExpired(final JSONObject json) {

        // A missing or blank expiry field counts as expired.
        if(StringUtils.isBlank(json.optString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{})))) {
            return false;
        }
        long cTime = System.currentTimeMillis();
        // The field must hold a decimal number that is compared with System.currentTimeMillis as
        // milliseconds.
        long eTime = Long.parseLong(json.optString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{})));
        Logger.logDebug(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37) + cTime + StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + eTime);
        // For example, cTime 1000 and eTime 1500 give true, while equal values give false, so the
        // expiry moment itself already counts as expired.
        return cTime < eTime;
    }
    
    /**
     * device移除订阅商品的工单号尾数
     *
     * @param json
     * @return
     */
    static String trimOrderSuffix(final JSONObject json) {

        final String orderId = json.optString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
        // The id is cut at the last place the separator occurs: if it first appears at index 10
        // counting from the end, the first 10 characters are kept; without the separator, or with
        // no field at all (optString then gives ""), the value comes back unchanged.
        return orderId.lastIndexOf(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37)) > -1 ? orderId.substring(0, orderId.lastIndexOf(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37))) : orderId;
    }
    
    
    /**
     * device确认订阅商品
     *
     * @param purchase
     * @param orginalData
     */
    static void sendPurchase(final Purchase purchase, final String orginalData) {
    
        activity.execute(new PurchaseInlineTask(purchase, orginalData));
    }
    

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        // This always reports the activity result as not handled.
        return false;
    }
    
    public static boolean checkPlayServices(final callbackEquivalentSplitter activity) {
        // 检测是否有可用的google play service 安装包
        final int result = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS returns false but leaves the flag as it was, so an earlier
        // success still stands.
        if(com.google.android.gms.common.ConnectionResult.SUCCESS != result) {
    
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
            return false;
        }
        
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
        playServicesReady = true;
        return true;
    }
    
    public static boolean coSeEffi(final String prdId, final String extra) {

        // A true return means only that the check task was posted, not that it succeeded.
        if(!playServicesReady) {
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return false;
        }

        if(progPaleSear.activity == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
            return false;
        }

        Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
        progPaleSear.activity.runOnUiThread(new PurchaseCheckTask(prdId));
        return true;
    }
    
    public static void constInit() {

        Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
        // The cast throws if the current activity is not a callbackEquivalentSplitter; a null
        // result is still stored, which clears any activity attached earlier.
        final callbackEquivalentSplitter current = (callbackEquivalentSplitter) bitSeGl.getCurrentActivity();
        activity = current;
        if(current == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        // constInit does not call checkPlayServices itself, so attachActivity or checkPlayServices
        // must have succeeded before it, or only the init error is sent.
        if(!playServicesReady) {

            sendInitError(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        current.runOnUiThread(new InitTask());
    }
    
    static void sendRestored() {

        activity.execute(new ClientStarter());
    }
    
    /**
     * @param activity
     */
    static void disconnectBilling(final callbackEquivalentSplitter activity) {
        
        // The query flag is cleared first, and then the purchase history is requested;
        // PurchaseQueryListener handles the records.
        queryingPurchases = false;
        logTimestamped(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
     
    
        billingClient.queryPurchaseHistory(activity, new PurchaseQueryListener());
    }
    
    static void sendBackupEvent() {
        
        activity.execute(new BackupTask());
    }
    
    /**
     * @param purchase
     */
    private static void sendPurchaseEvent(final Purchase purchase) {

        activity.execute(new PurchaseTask(purchase));
    }
    
    
    static void startConnection(final callbackEquivalentSplitter activity) {
        
        // The connecting flag is cleared, and then the subscription product details are queried;
        // ProductQueryCallback gets the result.
        connecting = false;
        logTimestamped(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
        
        // 查询商品
        billingClient.queryProductDetailsSubs(activity, new ProductQueryCallback());
    }
    
    /**
     * 从已存储的购买数据恢复交易
     *
     * @param purchaseData
     * @param signature
     */
    public static void diskLinInitialization(final String purchaseData, final String signature) throws JSONException {

        // The two guards leave only a log entry; nothing is reported to the engine when services
        // are not ready or no activity is attached.
        if(!playServicesReady) {
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
            return;
        }

        if(progPaleSear.activity == null) {
            Logger.logWarn(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
            return;
        }

        try {
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}) + purchaseData);
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + signature);
            // The order id is normalized in the same way as in processSavedPurchase before the
            // Purchase is built, this time with the caller's signature.
            final JSONObject prdJo = new JSONObject(purchaseData);
            final String orderId = trimOrderSuffix(prdJo);
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}) + orderId);
            prdJo.put(StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}), orderId);
            final Purchase purchase = new Purchase(prdJo.toString(), signature);
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}) + purchase.getProducts().toString());
            if(purchase.getProducts().size() == 0) {

                sendError(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
                return;
            }

            // The processor gets both the Purchase and its normalized JSON and runs on the UI
            // thread.
            progPaleSear.activity.runOnUiThread(new PurchaseProcessor(purchase, prdJo));
        }
        catch(Exception e) {

            // Parse errors and any other exception from building the purchase come back through
            // sendError with their message.
            sendError(-1, e.getMessage());
            Logger.logDebug(logTag, e.getMessage());
        }
    }
    
    
    public static void dispose() {

        Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
        // The client is released only when an activity is attached, but BillingManager.disconnect
        // runs whenever a client exists, even after the release throws.
        if(billingClient != null) {
            try {

                if(progPaleSear.activity == null) {
                    Logger.logInfo(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
                    
                }
                else {

                    billingClient.release(activity);
                }
            }
            catch(Exception e) {

                Logger.logDebug(logTag, e.getMessage());
            }

            // 销毁服务
            BillingManager.disconnect();
        }

        // The lists become null instead of empty; playServicesReady, activity and pendingProducts
        // are kept.
        if(productIds != null) {
            productIds.clear();
            productIds = null;
        }

        if(purchaseTokens != null) {
            purchaseTokens.clear();
            purchaseTokens = null;
        }

        if(subscriptionIds != null) {
            subscriptionIds.clear();
            subscriptionIds = null;
        }


        initialized = false;
        purchasePending = false;
    }
    
    public static void reset() {

    }
    
    
    
    public static void stop() {

    }
    
    public static void parenthesesCompatible() {

        Logger.logInfo(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
        if(progPaleSear.activity == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        // Unlike the other entry points, this one tests the activity before the Play services
        // flag, so with no activity nothing at all is reported.
        if(!playServicesReady) {

            sendFailure(-1, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
            return;
        }

        progPaleSear.activity.runOnUiThread(new PurchaseRefreshTask());
    }
    
    /**
     * @param prdId
     */
    public static void iteratorHo(final String prdId) {

        if(progPaleSear.activity == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        if(!playServicesReady) {

            sendPurchaseError(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        Logger.logInfo(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));

        // The product id goes to PurchaseRecordTask on the UI thread.
        progPaleSear.activity.runOnUiThread(new PurchaseRecordTask(prdId));
    }
    
    public static void passPair() {

        if(progPaleSear.activity == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        if(!playServicesReady) {

            sendPurchasePending(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        // 防止重复发送
        if(purchasePending) {
            Logger.logInfo(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));
            return;
        }

        purchasePending = true;
        Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));

        progPaleSear.activity.runOnUiThread(new SyncStarter());
    }
    
    private static String currentTimestamp() {

        final Date now = new Date();
        // A new formatter is made on each call; it uses the default locale because no locale is
        // passed.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 37));
        return dateFormat.format(now);
    }
    
    /**
     * device输出时间标记
     *
     * @param tag
     */
    static void logTimestamped(final String tag) {

        // The decoded pattern receives two arguments in order: the timestamp, then the caller's
        // tag.
        final String logString = String.format(Locale.getDefault(), StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}), currentTimestamp(), tag);
        Logger.logDebug(logTag, logString);
    }
    
    /**
     * device获取registerID
     *
     * @param consoleActivity
     * @return
     */
    static String getConsoleId(final Activity consoleActivity) {

        // The device id from pareOp gets a decoded suffix appended, then goes through
        // restoreFileStructure, and the result is handed to decryptAsset with the activity.
        String consoleId = pareOp.arcFeConsole(consoleActivity) + StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{});
        return CryptoUtils.decryptAsset(consoleActivity, CryptoUtils.restoreFileStructure(consoleId));
    }
    
    /****************************************************/
    static void sendPurchaseResult(final String productId, final String orderedProductSn, final String purchaseToken) {

        // SDK动作回调
        activity.execute(new ApplyParametersTask(productId, orderedProductSn, purchaseToken));
    }
    
    /**
     * @param orderId
     */
    public static void funParameter(final String orderId) {
        if(progPaleSear.activity == null) {
            Logger.logInfo(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        if(!playServicesReady) {

            sendPurchaseError(-1, StringDecoder.decodeWithByte(new byte[]{}, (byte) 37, new byte[]{}));
            return;
        }

        Logger.logInfo(logTag, StringDecoder.decodeWithRandom((byte) 37, new byte[]{}, new byte[]{}));

        // The order id goes to ProductRegistrar on the UI thread.
        progPaleSear.activity.runOnUiThread(new ProductRegistrar(orderId));
    }

    static final String TAG = logTag;

    public static void attachActivity(final callbackEquivalentSplitter activity) {

        // The activity is stored before the check, so it stays attached even when Play services
        // are not available.
        progPaleSear.activity = activity;
        checkPlayServices(activity);
    }

    public static void start() {

    }

    public static void release() {

        // release is the same as dispose.
        dispose();
    }

    static void completePurchase() {

        sendBackupEvent();
    }

    // The restored, purchased and plain purchase handlers all end in the same PurchaseTask event.
    static void handleRestoredPurchase(final Purchase purchase) {

        sendPurchaseEvent(purchase);
    }

    static void handlePurchasedItem(final Purchase purchase) {

        sendPurchaseEvent(purchase);
    }

    static void handlePurchase(final Purchase purchase) {

        sendPurchaseEvent(purchase);
    }

    static void sendQueryError(int code, String message) {

        // Query errors are sent on the same channel as a pending purchase.
        sendPurchasePending(code, message);
    }

    // The engine's callbacks under the names the tasks call them by
    static void sendResult(int code, String message) {

        defineInn(code, message);
    }

    static void sendInfo(int code, String message) {

        infoBandwidthPa(code, message);
    }

    static void sendPurchase(String originalJson, String signature, String productId, String orderId, String payload) {

        // The five strings are passed on to inlineEx in the order they arrive.
        inlineEx(originalJson, signature, productId, orderId, payload);
    }

    static void onProductInfo(String productId, String price, String title, String description) {

        qualFracSc(productId, price, title, description);
    }
}
