/*
 * Wraps one shared Play Billing client behind a singleton and keeps its state in static fields:
 * the client and its builder, the in-app and subscription SKU lists, and listeners keyed by
 * activity local class name. Callers run connect first, which marks every stored purchase state as
 * cleared, builds the client once and, when it is already ready, queries in-app and subscription
 * purchases. Later product-detail, purchase-flow, consume and acknowledge calls go through
 * ensureConnected, which starts an asynchronous connection and returns false whenever the client
 * is not yet ready. Results come back through callback objects built with this manager, and
 * onPurchasesUpdated routes each purchase to the listeners whose key matches. Per-token purchase
 * states and SKU lists are kept as JSON in a preference store opened through ConfigFacade.
 */
package garbeMex.natHand.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.http.HttpHelper;
import garbeMex.natHand.http.DownloadCallback;
import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.Logger;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import crypto.StringDecoder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import renveRex.feaInitialize.softClie.bitSeGl;

@SuppressLint("NamingConventionWarning")
public class BillingManager {

    /**
     * Tag passed to every Logger call in this class, including those made through logDebug.
     */
    private static final String logTag = StringDecoder.decodeWithRandom(
            (byte) 83,
            new byte[]{},
            new byte[]{}
    );
    /**
     * Compared against skuType arguments in indexOfSku, getSkuType and onPurchasesUpdated to pick
     * the in-app branch, and passed as the product type for in-app queries.
     */
    public static final String inAppType = StringDecoder.decodeWithRandom(
            (byte) 83,
            new byte[]{},
            new byte[]{}
    );
    /**
     * Subscription counterpart of inAppType; launchUpgradeFlow always queries with it.
     */
    public static final String subsType = StringDecoder.decodeWithTrailingByte(
            new byte[]{},
            new byte[]{},
            (byte) 83
    );
    /**
     * Preference key that getStoredPurchases reads and saveStoredMap writes, so the two work as a
     * load-modify-save pair on the token-to-state map.
     */
    private static final String storeKey = StringDecoder.decodeWithRandom(
            (byte) 83,
            new byte[]{},
            new byte[]{}
    );
    /**
     * connect writes this value for every stored token before it reconnects.
     */
    public static final String clearedValue = StringDecoder.decodeWithRandom(
            (byte) 83,
            new byte[]{},
            new byte[]{}
    );
    /**
     * onPurchasesUpdated stores this value under the token of any purchase whose state is 2.
     */
    public static final String pendingValue = StringDecoder.decodeWithTrailingByte(
            new byte[]{},
            new byte[]{},
            (byte) 83
    );

    /**
     * Only logDebug checks this flag; direct Logger calls in this class ignore it.
     */
    static boolean loggingEnabled = true;
    /**
     * The setters replace the whole list; lists from Arrays.asList are fixed-size views backed by
     * the caller's array, so later changes to that array show up here.
     */
    static List<String> inAppSkus = new ArrayList<>();
    static List<String> subsSkus = new ArrayList<>();
    /**
     * registerListener removes earlier entries with the same productId before adding, so going
     * through it leaves one listener per activity key.
     */
    static List<BillingListener> listeners = new ArrayList<>();
    /**
     * Written by registerListener and unregisterListener under the activity key; no method in this
     * class reads it.
     */
    private static Map<String, BillingListener> listenerMap = new HashMap<>();
    /**
     * Null until connect builds it and again after disconnect; every method that queries or
     * launches checks it first.
     */
    static BillingClient billingClient;
    /**
     * When false, onPurchasesUpdated leaves purchased items that it does not consume
     * unacknowledged.
     */
    static boolean acknowledgeEnabled = true;
    /**
     * When true, onPurchasesUpdated only passes purchased items to onPurchaseRestored and does not
     * consume or acknowledge them itself.
     */
    static boolean delegateOnPurchase = true;

    /**
     * Assigned only in connect, together with billingClient; later calls swap the
     * purchases-updated listener through it with setListener.
     */
    private static BillingClient.Builder builder;
    /**
     * Created eagerly; getInstance and connect return it and connect also locks on it.
     */
    private static final BillingManager instance = new BillingManager();
    /**
     * One updater shared by all flows; its key field is overwritten before each purchase flow, so
     * updates carry the key of the most recent caller.
     */
    private PurchaseUpdateListener purchaseUpdater = new PurchaseUpdateListener(this);
    /**
     * A single worker thread runs fetchUrl tasks one at a time, in the order they were submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Private so that the only manager is the one getInstance returns.
     */
    private BillingManager() {
    }

    /**
     * Returns an empty map when bitSeGl has no current activity, when the store cannot be opened
     * or when the stored string is blank; otherwise it parses the stored JSON object into a map.
     */
    private static HashMap<String, String> loadStoredPurchases(String key) {
        HashMap<String, String> map = new HashMap<>();
        Activity activity = bitSeGl.getCurrentActivity();
        if (activity == null) {
            return map;
        }

        SharedPrefHelper helper = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        if (helper == null) {
            return map;
        }
        // The default of "" lets the blank check below also cover a key that was never written.
        String stored = helper.getString(key, "");
        Logger.logError(logTag, StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ) + stored);
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        boolean blank = StringUtils.isBlank(stored);
        if (blank) {
            return map;
        }

        // Nothing here catches parse errors, so malformed text, or JSON that is not an object such
        // as an array, makes this call throw to the caller.
        JsonElement element = parser.parse(stored);
        JsonObject obj = element.getAsJsonObject();
        map = gson.fromJson(obj, (Type) HashMap.class);
        return map;
    }

    /**
     * Consumes with no SKU type; onPurchasesUpdated calls it for in-app purchases that
     * shouldHandlePurchase accepts.
     */
    final void consumeSku(String productId, Purchase purchase) {
        consumePurchase(productId, purchase, null);
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        BillingManager.loggingEnabled = loggingEnabled;
    }

    /**
     * The query runs only if the client is already connected; see queryPurchases.
     */
    final void queryInAppPurchases(String productId) {
        queryPurchases(productId, inAppType);
    }

    public static BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Reads the list that putStoredList saved under key and returns an empty list when the store
     * or the key is missing; unlike the map loaders it does not need a current activity.
     */
    public static List<String> loadStoredList(String key) {
        List<String> emptyList = new ArrayList<>();
        SharedPrefHelper helper = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        boolean nullStore = (helper == null);
        if (nullStore) {
            return emptyList;
        }

        String jsonStr = helper.getString(key, null);
        boolean nullJson = (jsonStr == null);
        if (nullJson) {
            return emptyList;
        }
        // StringListToken supplies the generic List<String> type, so Gson builds String elements
        // instead of raw objects.
        List<String> result = new Gson().fromJson(
                jsonStr,
                new StringListToken().getType()
        );
        return result;
    }

    /**
     * A null array leaves the current list unchanged instead of clearing it.
     */
    public static void setInAppSkus(@Nullable String[] skus) {
        boolean hasSkus = (skus != null);
        if (hasSkus) {
            inAppSkus = Arrays.asList(skus);
        }
    }

    /**
     * True only when a client exists and reports ready; unlike ensureConnected it never starts a
     * connection.
     */
    public static boolean isConnected() {
        boolean notNull = (billingClient != null);
        boolean ready = notNull && billingClient.isReady();
        boolean val = notNull && ready;
        return val;
    }

    /**
     * Does nothing without a client; otherwise it consumes by purchase token, and ConsumeCallback
     * receives the result together with key and purchase.
     */
    private void consumePurchase(String key, Purchase purchase, @Nullable String skuType) {
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            return;
        }

        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ConsumeCallback callback = new ConsumeCallback(this, key, purchase);
        billingClient.consumeAsync(params, callback);
    }

    /**
     * Each list is replaced on its own and only when non-null, so passing null for one keeps that
     * list as it was.
     */
    public static void setSkus(@Nullable List inAppList, @Nullable List subsList) {
        if (inAppList != null) {
            inAppSkus = inAppList;
        }
        if (subsList != null) {
            subsSkus = subsList;
        }
    }

    public static void setSubsSkusList(@Nullable List subsList) {
        boolean hasSkus = (subsList != null);
        if (hasSkus) {
            subsSkus = subsList;
        }
    }

    /**
     * Returns whether the query was sent; connect uses it with a PurchasesRefreshCallback.
     */
    final boolean queryInAppPurchasesAsync(String productId, PurchasesResponseListener responseListener) {
        boolean success = queryPurchasesAsync(productId, inAppType, responseListener);
        return success;
    }

    /**
     * Returns "" when there is no current activity or store, and otherwise the value under a fixed
     * key, with "" when that key is absent.
     */
    public static String getStoredToken() {
        new HashMap<>();
        boolean noActivity = (bitSeGl.getCurrentActivity() == null);
        if (noActivity) return "";

        SharedPrefHelper store = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        boolean storeNull = (store == null);
        if (storeNull) {
            return "";
        }

        String stored = store.getString(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ), "");
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ) + stored);
        return stored;
    }

    /**
     * With no client it logs and returns false. When the client is not ready it starts a
     * connection and returns false without querying, so the caller has to retry after setup. True
     * means the query was sent, not that it succeeded.
     */
    private boolean queryPurchasesAsync(String key, String skuType, PurchasesResponseListener listener) {
        boolean clientNull = (billingClient == null);
        if (clientNull) {
            Logger.logError(logTag, StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 83
            ));
            return false;
        }

        boolean ready = billingClient.isReady();
        if (!ready) {
            ensureConnected(key);
            return false;
        }

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build();
        billingClient.queryPurchasesAsync(params, listener);
        return true;
    }

    /**
     * Sends the query only when already connected, with results going to a PurchasesDispatcher
     * bound to key; it never starts a connection.
     */
    private boolean queryPurchasesDispatched(String key, String skuType) {
        boolean result = false;
        boolean connected = isConnected();
        if (connected) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(skuType)
                    .build();
            PurchasesDispatcher dispatcher = new PurchasesDispatcher(this, key);
            billingClient.queryPurchasesAsync(params, dispatcher);
            result = true;
        }
        return result;
    }

    /**
     * Opens a purchase flow for one SKU. With no client, or a client not yet ready, every listener
     * gets onBillingError, and the flag is true only for the listener registered under this
     * activity's key. When ready, the details query goes out and ProductDetailsCallback receives
     * the results with the activity and key.
     */
    private void queryProductDetailsFor(Activity activity, String sku, String skuType) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ) + sku + StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ) + skuType);
        String key = getActivityName(activity);
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            return;
        }

        // A false result means ensureConnected has just started connecting, so this attempt ends
        // with an error and the caller must try again.
        boolean connected = ensureConnected(key);
        if (!connected) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            return;
        }

        // Set before the query so that purchase updates from the flow that follows carry this
        // activity's key.
        purchaseUpdater.key = key;
        builder.setListener(purchaseUpdater);

        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(skuType)
                .build();
        products.add(product);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();
        ProductDetailsCallback detailsCallback = new ProductDetailsCallback(this, skuType, activity, key);
        billingClient.queryProductDetailsAsync(params, detailsCallback);
    }

    /**
     * True only when the write returns without throwing; false when there is no current activity
     * or store, or when the write throws.
     */
    public static boolean putStoredString(String value) {
        Activity activity = bitSeGl.getCurrentActivity();
        boolean result = false;

        boolean noActivity = (activity == null);
        if (noActivity) {
            return result;
        }

        SharedPrefHelper store = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        boolean storeNull = (store == null);
        if (storeNull) {
            return result;
        }

        try {
            Logger.logVerbose(
                    logTag,
                    StringDecoder.decodeWithTrailingByte(
                            new byte[]{},
                            new byte[]{},
                            (byte) 83
                    ) + value
            );
            store.putString(
                    StringDecoder.decodeWithRandom(
                            (byte) 83,
                            new byte[]{},
                            new byte[]{}
                    ),
                    value
            );
            result = true;
        } catch (Exception e) {
            Logger.logError(
                    logTag,
                    StringDecoder.decodeWithRandom(
                            (byte) 83,
                            new byte[]{},
                            new byte[]{}
                    ) + false
            );
        }

        return result;
    }

    /**
     * True only when the client is already ready. When it is not, this starts a connection whose
     * outcome goes to a BillingSetupListener bound to key and returns false at once; each such
     * call starts another connection attempt. A null client is logged and gives false.
     */
    private boolean ensureConnected(String key) {
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            logDebug(StringDecoder.decodeWithTrailingByte(
                    new byte[]{},
                    new byte[]{},
                    (byte) 83
            ));
            return false;
        }

        boolean ready = billingClient.isReady();
        if (!ready) {
            Logger.logInfo(
                    logTag,
                    StringDecoder.decodeWithRandom(
                            (byte) 83,
                            new byte[]{},
                            new byte[]{}
                    )
            );
            BillingSetupListener setupListener = new BillingSetupListener(this, key);
            billingClient.startConnection(setupListener);
            return false;
        }
        return true;
    }

    /**
     * Null or empty lists are not written, so a list saved earlier under key stays in place.
     */
    public static void putStoredList(String key, List<String> list) {
        boolean emptyList = (list == null || list.size() <= 0);
        if (emptyList) {
            return;
        }

        SharedPrefHelper helper = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        boolean nullStore = (helper == null);
        if (nullStore) {
            return;
        }

        // Stored as a JSON array string, the form loadStoredList expects to read back.
        String json = new Gson().toJson(list);
        helper.putString(key, json);
    }

    /**
     * ProductQueryTask runs only if the client is ready now; otherwise only the connection attempt
     * starts and this query is not sent.
     */
    private void queryPurchases(String productId, String skuType) {
        runIfConnected(productId, new ProductQueryTask(this, productId, skuType));
    }

    /**
     * Serializes the map to JSON and writes it under key; false when there is no current activity
     * or store, or when serialization or the write throws.
     */
    private static boolean storeMap(String key, Map<String, String> map) {
        Activity activity = bitSeGl.getCurrentActivity();
        boolean result = false;

        boolean noActivity = (activity == null);
        if (noActivity) {
            return result;
        }

        SharedPrefHelper store = ConfigFacade.openStore(StringDecoder.decodeWithRandom(
                (byte) 83,
                new byte[]{},
                new byte[]{}
        ));
        boolean storeNull = (store == null);
        if (storeNull) {
            return result;
        }

        try {
            String json = new Gson().toJson(map);
            Logger.logVerbose(
                    logTag,
                    StringDecoder.decodeWithByte(
                            new byte[]{},
                            (byte) 83, new byte[]{}
                    ) + json
            );
            store.putString(key, json);
            result = true;
        } catch (Exception e) {
            Logger.logError(
                    logTag,
                    StringDecoder.decodeWithByte(
                            new byte[]{},
                            (byte) 83, new byte[]{}
                    ) + false
            );
        }

        return result;
    }

    /**
     * A null array leaves the current subscription list in place.
     */
    public static void setSubsSkus(@Nullable String[] skus) {
        boolean hasSkus = (skus != null);
        if (hasSkus) {
            subsSkus = Arrays.asList(skus);
        }
    }

    /**
     * Writes under storeKey, the key getStoredPurchases reads; connect and onPurchasesUpdated
     * load, change and save through this pair.
     */
    public static boolean saveStoredMap(Map<String, String> map) {
        boolean result = storeMap(storeKey, map);
        return result;
    }

    /**
     * Routes through Logger.logInfo only while loggingEnabled is true.
     */
    static void logDebug(String msg) {
        if (loggingEnabled) {
            Logger.logInfo(logTag, msg);
        }
    }

    /**
     * Each array is applied only when non-null, so one list can be set while the other stays as it
     * was.
     */
    public static void setSkuLists(@Nullable String[] inAppArray, @Nullable String[] subsArray) {
        boolean hasInApp = (inAppArray != null);
        if (hasInApp) {
            inAppSkus = Arrays.asList(inAppArray);
        }
        boolean hasSubs = (subsArray != null);
        if (hasSubs) {
            subsSkus = Arrays.asList(subsArray);
        }
    }

    /**
     * Chooses whether onPurchasesUpdated delegates purchased items to listeners or consumes and
     * acknowledges them itself.
     */
    public static void setDelegateOnPurchase(boolean value) {
        delegateOnPurchase = value;
    }

    public static void setAcknowledgeEnabled(boolean value) {
        acknowledgeEnabled = value;
    }

    public static void setInAppSkusList(@Nullable List inAppList) {
        boolean hasInApp = (inAppList != null);
        if (hasInApp) {
            inAppSkus = inAppList;
        }
    }

    /**
     * Each call builds a fresh map from storage, so changes to it stay in memory until
     * saveStoredMap writes them back.
     */
    public static HashMap<String, String> getStoredPurchases() {
        HashMap<String, String> purchases = loadStoredPurchases(storeKey);
        return purchases;
    }

    /**
     * Behaves like queryPurchasesAsync, but first logs the key and type and also logs when the
     * client is not ready.
     */
    private boolean queryPurchasesLogged(String key, String skuType, PurchasesResponseListener listener) {
        Logger.logInfo(
                logTag,
                StringDecoder.decodeWithRandom(
                        (byte) 83,
                        new byte[]{},
                        new byte[]{}
                ) + key + StringDecoder.decodeWithTrailingByte(
                        new byte[]{},
                        new byte[]{},
                        (byte) 83
                ) + skuType
        );
        boolean clientNull = (billingClient == null);
        if (clientNull) {
            Logger.logError(
                    logTag,
                    StringDecoder.decodeWithRandom(
                            (byte) 83,
                            new byte[]{},
                            new byte[]{}
                    )
            );
            return false;
        }

        boolean ready = billingClient.isReady();
        if (!ready) {
            ensureConnected(key);
            Logger.logError(
                    logTag,
                    StringDecoder.decodeWithRandom(
                            (byte) 83,
                            new byte[]{},
                            new byte[]{}
                    )
            );
            return false;
        }

        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build();
        billingClient.queryPurchasesAsync(params, listener);
        return true;
    }

    /**
     * Sends only when already connected and never starts a connection; false tells the caller
     * nothing was sent.
     */
    private boolean queryPurchasesSafe(String key, String skuType, PurchasesResponseListener listener) {
        boolean result = false;
        boolean connected = isConnected();
        if (connected) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(skuType)
                    .build();
            billingClient.queryPurchasesAsync(params, listener);
            result = true;
        }
        return result;
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * Runs the task on the caller's thread only when ensureConnected reports ready; otherwise the
     * task is not run and only a connection attempt starts.
     */
    private void runIfConnected(String key, Runnable task) {
        boolean connected = ensureConnected(key);
        if (connected) {
            task.run();
        }
    }

    /**
     * Acknowledges by purchase token; AcknowledgeListener receives the result with key and
     * purchase.
     */
    final void acknowledgePurchase(String key, Purchase purchase) {
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            return;
        }

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        AcknowledgeListener listener = new AcknowledgeListener(this, key, purchase);
        billingClient.acknowledgePurchase(params, listener);
    }

    /**
     * Like getStoredPurchases but reads a second fixed key, the one storeDefaultMap writes.
     */
    public static HashMap<String, String> loadDefaultStoredPurchases() {
        HashMap<String, String> purchases = loadStoredPurchases(
                StringDecoder.decodeWithTrailingByte(
                        new byte[]{},
                        new byte[]{},
                        (byte) 83
                )
        );
        return purchases;
    }

    /**
     * Copies each source key into target as a string via optString, so numbers and nested values
     * arrive in string form and keys already in target are overwritten; for example, target
     * {"a":"x","b":"y"} merged with source {"a":1} becomes {"a":"1","b":"y"}. Target is changed in
     * place and returned.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.optString(key));
        }
        return target;
    }

    /**
     * Writes the map under the same second key that loadDefaultStoredPurchases reads.
     */
    public static boolean storeDefaultMap(Map<String, String> map) {
        String key = StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 83
        );
        boolean result = storeMap(key, map);
        return result;
    }

    /**
     * Only a client that is ready is ended and cleared; one that exists but is not ready stays
     * assigned, and the builder is kept either way.
     */
    public static void disconnect() {
        boolean notNull = (billingClient != null);
        boolean ready = notNull && billingClient.isReady();
        boolean val = notNull && ready;

        if (val) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Fills a format pattern with the package name, key, content and redirectTo in that order,
     * then issues an asynchronous GET whose response goes to callback.
     */
    public static void fetchRemoteConfig(Context context, String key, String content, String redirectTo, DownloadCallback callback) throws IOException {
        String urlPattern = StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 83
        );
        String packageName = context.getPackageName();
        String fullUrl = String.format(urlPattern, packageName, key, content, redirectTo);

        Logger.logError(
                logTag,
                StringDecoder.decodeWithByte(
                        new byte[]{},
                        (byte) 83, new byte[]{}
                ) + fullUrl
        );

        new ArrayMap<>();
        StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 83
        );

        HttpHelper.getAsync(fullUrl, callback);
    }

    /**
     * Linear search that returns the first position of sku in the list chosen by skuType, or -1
     * when it is absent or skuType matches neither type; for example, in-app list [a, b, c] and
     * sku b give 1.
     */
    private int indexOfSku(String sku, String skuType) {
        int index = -1;
        int i;

        if (skuType.equals(inAppType)) {
            i = 0;
            for (String s : inAppSkus) {
                boolean matched = s.equals(sku);
                if (matched) {
                    index = i;
                    break;
                }
                i++;
            }
        } else if (skuType.equals(subsType)) {
            i = 0;
            for (String s : subsSkus) {
                boolean matched = s.equals(sku);
                if (matched) {
                    index = i;
                    break;
                }
                i++;
            }
        }
        return index;
    }

    /**
     * Queries subscription purchases under this activity's key, but only if the client is already
     * connected.
     */
    public void querySubsForActivity(Activity activity) {
        String contextName = getActivityName(activity);
        queryPurchases(contextName, subsType);
    }

    /**
     * Returns null for out-of-range positions; with three SKUs, positions -1 and 3 both give null.
     */
    public String getInAppSku(int position) {
        boolean indexInvalid = (position < 0);
        boolean indexBeyondSize = (position >= inAppSkus.size());
        boolean indexIsValid = !(indexInvalid || indexBeyondSize);

        if (indexIsValid) {
            return inAppSkus.get(position);
        }
        return null;
    }

    /**
     * Starts an in-app purchase flow for one SKU through queryProductDetailsFor.
     */
    public void queryInAppDetailsFor(Activity activity, String sku) {
        queryProductDetailsFor(activity, sku, inAppType);
    }

    public void queryInAppDetails(Activity activity, BillingListener listener) {
        queryProductDetailsWithListener(activity, inAppType, listener);
    }

    /**
     * Bounds-checked like getInAppSku, but reads the subscription list.
     */
    public String getSubsSku(int position) {
        boolean indexInvalid = (position < 0);
        boolean indexBeyondSize = (position >= subsSkus.size());
        boolean indexIsValid = !(indexInvalid || indexBeyondSize);

        if (indexIsValid) {
            return subsSkus.get(position);
        }
        return null;
    }

    public boolean queryInAppPurchasesWithListener(Activity activity, PurchasesResponseListener listener) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesAsync(contextName, inAppType, listener);
        return result;
    }

    /**
     * SingleProductQueryTask runs only when the client is already ready; otherwise only a
     * connection attempt starts.
     */
    public void queryProductDetails(Activity activity, String productId, String skuType, ProductDetailsResponseListener listener) {
        SingleProductQueryTask task = new SingleProductQueryTask(this, skuType, productId, listener);
        String of = getActivityName(activity);
        runIfConnected(of, task);
    }

    /**
     * Passes skuType through to consumePurchase.
     */
    public void consumeFor(Activity activity, Purchase purchase, @Nullable String skuType) {
        String contextName = getActivityName(activity);
        consumePurchase(contextName, purchase, skuType);
    }

    /**
     * An empty or null URL reports onFail with a fixed message; TokenRefreshTask runs on the
     * single-thread executor, so fetches are handled one at a time in order.
     */
    public void fetchUrl(String url, BillingCallback callback) {
        boolean urlIsEmpty = TextUtils.isEmpty(url);
        if (urlIsEmpty) {
            String error = StringDecoder.decodeWithByte(
                    new byte[]{},
                    (byte) 83, new byte[]{}
            );
            callback.onFail(error);
        }

        TokenRefreshTask task = new TokenRefreshTask(this, url, callback);
        executor.submit(task);
    }

    /**
     * Sends the in-app purchase query only if already connected.
     */
    public boolean queryInAppPurchasesSafe(Activity activity, PurchasesResponseListener listener) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesSafe(contextName, inAppType, listener);
        return result;
    }

    /**
     * Dispatches subscription purchases for this activity only when already connected.
     */
    public boolean querySubsPurchasesDispatched(Activity activity) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesDispatched(contextName, subsType);
        return result;
    }

    /**
     * Position of sku in the in-app list, or -1.
     */
    public int indexOfInApp(String sku) {
        int index = indexOfSku(sku, inAppType);
        return index;
    }

    /**
     * Does nothing without a client; otherwise it wraps the varargs in a list and starts the
     * chained query in queryProductDetailsLists with no subscription SKUs.
     */
    public void queryInAppSkus(Activity activity, @NonNull String... skus) {
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            return;
        }
        List<String> skuList = Arrays.asList(skus);
        queryProductDetailsLists(activity, skuList, null);
    }

    /**
     * ProductQueryTask2 runs with the given listener and type only when the client is already
     * ready.
     */
    public void queryProductDetailsWithListener(Activity activity, String skuType, BillingListener listener) {
        ProductQueryTask2 task = new ProductQueryTask2(this, listener, skuType);
        String of = getActivityName(activity);
        runIfConnected(of, task);
    }

    public boolean querySubsPurchasesAsync(Activity activity, PurchasesResponseListener listener) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesAsync(contextName, subsType, listener);
        return result;
    }

    /**
     * Acknowledges under this activity's key; unlike onPurchasesUpdated, it does not check
     * acknowledgeEnabled or isAcknowledged.
     */
    public void acknowledgeFor(Activity activity, Purchase purchase) {
        String contextName = getActivityName(activity);
        acknowledgePurchase(contextName, purchase);
    }

    /**
     * Checks that the subscription feature is supported before asking for product details; a
     * missing client or a -2 response notifies listeners the same way queryProductDetailsFor does.
     */
    public void launchSubsPurchase(Activity activity, String sku) {
        Logger.logInfo(
                logTag,
                StringDecoder.decodeWithRandom(
                        (byte) 83,
                        new byte[]{},
                        new byte[]{}
                )
        );
        String key = getActivityName(activity);
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            return;
        }

        // isFeatureSupported returns at once, so the check finishes before any asynchronous work
        // starts.
        BillingResult result = billingClient.isFeatureSupported(
                StringDecoder.decodeWithByte(
                        new byte[]{},
                        (byte) 83, new byte[]{}
                )
        );
        // -2 means the feature is not supported on this device
        boolean doNotSupport = (-2 == result.getResponseCode());
        if (doNotSupport) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            if (loggingEnabled) {
                logDebug(
                        StringDecoder.decodeWithRandom(
                                (byte) 83,
                                new byte[]{},
                                new byte[]{}
                        ) + result.getResponseCode()
                                + StringDecoder.decodeWithByte(
                                new byte[]{},
                                (byte) 83, new byte[]{}
                        ) + result.getDebugMessage()
                );
            }
            return;
        }

        queryProductDetailsFor(activity, sku, subsType);
    }

    /**
     * Dispatches in-app purchases for this activity only when already connected.
     */
    public boolean queryInAppPurchasesOnce(Activity activity) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesDispatched(contextName, inAppType);
        return result;
    }

    public BillingManager registerListener(Activity activity, BillingListener listener) {
        // Writing the activity key into productId is what every key-matching loop in this class
        // compares against.
        String contextName = listener.productId = getActivityName(activity);

        listenerMap.put(getActivityName(activity), listener);

        // Only one listener per activity is kept
        int i = listeners.size() - 1;
        // Walking backward keeps indices valid while matching entries are removed.
        while (i >= 0) {
            BillingListener l = listeners.get(i);
            String productId = l.productId;
            boolean sameId = productId.equals(contextName);
            if (sameId) {
                listeners.remove(l);
            }
            i--;
        }
        listeners.add(listener);

        return this;
    }

    /**
     * Removes every listener whose productId equals this activity's key, walking backward so that
     * removals do not skip entries.
     */
    public void unregisterListener(Activity activity) {
        String key = getActivityName(activity);
        int i = listeners.size() - 1;
        while (i >= 0) {
            BillingListener l = listeners.get(i);
            String productId = l.productId;
            boolean sameId = productId.equals(key);
            if (sameId) {
                removeListener(l);
                listenerMap.remove(key);
            }
            i--;
        }
    }

    public void consume(Activity activity, Purchase purchase) {
        String contextName = getActivityName(activity);
        consumePurchase(contextName, purchase, null);
    }

    public void queryInAppPurchasesFor(Activity activity) {
        String contextName = getActivityName(activity);
        queryInAppPurchases(contextName);
    }

    public void queryProductDetailsSubs(Activity activity, BillingListener listener) {
        queryProductDetailsWithListener(activity, subsType, listener);
    }

    /**
     * For each purchase, every registered listener is visited. State 1 either goes to
     * onPurchaseRestored or is consumed or acknowledged according to the flags, state 2 records
     * the token as pending in storage, and other states are only logged. A null or empty list
     * returns at once.
     */
    public void onPurchasesUpdated(String key, String skuType, List<Purchase> list) {
        boolean listIsEmpty = (list == null || list.isEmpty());
        if (listIsEmpty) {
            return;
        }

        for (Purchase purchase : list) {
            for (BillingListener listener : listeners) {
                boolean matchesContext = listener.productId.equals(key);

                // Called for every listener before the key check, so listeners for other
                // activities also see the purchase, with matchesContext false.
                boolean shouldHandle = listener.shouldHandlePurchase(skuType, purchase, matchesContext);
                if (matchesContext) {
                    int purchaseState = purchase.getPurchaseState();
                    // 1 = purchased, 2 = pending
                    if (purchaseState == 1) {
                        if (delegateOnPurchase) {
                            listener.onPurchaseRestored(purchase);
                        } else {
                            // In-app purchases that shouldHandlePurchase accepts are consumed so
                            // they can be bought again; the rest are acknowledged once, if
                            // acknowledgement is enabled.
                            boolean isInApp = skuType.equals(inAppType);
                            if (isInApp) {
                                if (shouldHandle) {
                                    consumeSku(key, purchase);
                                } else if (acknowledgeEnabled && !purchase.isAcknowledged()) {
                                    acknowledgePurchase(key, purchase);
                                }
                            } else {
                                // Subscriptions are never consumed here, only acknowledged.
                                boolean isSubs = skuType.equals(subsType);
                                if (isSubs && acknowledgeEnabled && !purchase.isAcknowledged()) {
                                    acknowledgePurchase(key, purchase);
                                }
                            }
                        }
                    } else {
                        int pending = purchase.getPurchaseState();
                        if (pending == 2) {
                            // Load-modify-save keyed by purchase token, so repeated pending
                            // updates for one token overwrite a single entry.
                            HashMap<String, String> stored = getStoredPurchases();
                            String token = purchase.getPurchaseToken();
                            stored.put(token, pendingValue);
                            saveStoredMap(stored);
                            Logger.logError(
                                    logTag,
                                    StringDecoder.decodeWithByte(
                                            new byte[]{},
                                            (byte) 83, new byte[]{}
                                    ) + purchase.getSkus().toString()
                            );
                        }

                        // Logged for every state other than 1, pending included.
                        logDebug(
                                StringDecoder.decodeWithRandom(
                                        (byte) 83,
                                        new byte[]{},
                                        new byte[]{}
                                ) + purchase.getSkus().toString()
                        );
                    }
                }
            }
        }
    }

    /**
     * True only when already ready; otherwise a connection for this activity's key has just been
     * started.
     */
    public boolean ensureConnectedFor(Activity activity) {
        String contextName = getActivityName(activity);
        boolean result = ensureConnected(contextName);
        return result;
    }

    /**
     * Queries in-app purchases first, and PurchasesQueryCallback receives them along with both SKU
     * lists. When the client is not ready, only a connection attempt starts and nothing further
     * follows.
     */
    public void queryProductDetailsLists(Activity activity, @NonNull List<String> inAppSkus, @Nullable List<String> subsSkus) {
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            return;
        }
        queryInAppPurchasesWithListener(activity, new PurchasesQueryCallback(this, activity, inAppSkus, subsSkus));
    }

    /**
     * Logged variant for subscriptions; false when the client is missing or not ready.
     */
    public boolean querySubsPurchasesLogged(Activity activity, PurchasesResponseListener listener) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesLogged(contextName, subsType, listener);
        return result;
    }

    public boolean queryInAppPurchasesLogged(Activity activity, PurchasesResponseListener listener) {
        String contextName = getActivityName(activity);
        boolean result = queryPurchasesLogged(contextName, inAppType, listener);
        return result;
    }

    /**
     * Removes from the listener list only, leaving listenerMap unchanged.
     */
    public void removeListener(BillingListener listener) {
        listeners.remove(listener);
    }

    // Listeners and callbacks are keyed by the activity's local class name
    public String getActivityName(Activity activity) {
        // getLocalClassName gives the class name relative to the app package, so all instances of
        // one activity class share a key.
        String localClassName = activity.getLocalClassName();
        return localClassName;
    }

    public void querySubsPurchases(String key) {
        queryPurchases(key, subsType);
    }

    public int indexOfSubs(String sku) {
        int index = indexOfSku(sku, subsType);
        return index;
    }

    /**
     * The in-app list is checked first, so a SKU present in both lists counts as in-app; null when
     * it is in neither.
     */
    public String getSkuType(String sku) {
        logDebug(StringDecoder.decodeWithTrailingByte(
                new byte[]{},
                new byte[]{},
                (byte) 83
        ) + sku);
        logDebug(
                StringDecoder.decodeWithByte(
                        new byte[]{},
                        (byte) 83, new byte[]{}
                ) + inAppSkus
        );
        logDebug(
                StringDecoder.decodeWithRandom(
                        (byte) 83,
                        new byte[]{},
                        new byte[]{}
                ) + subsSkus
        );

        String result = null;
        boolean inList = inAppSkus.contains(sku);
        if (inList) {
            result = inAppType;
        } else {
            boolean subsMatch = subsSkus.contains(sku);
            if (subsMatch) {
                result = subsType;
            }
        }
        return result;
    }

    /**
     * Uses the same null-client and connection checks as queryProductDetailsFor, but always
     * queries newSku as a subscription and hands the details, the current purchase and the
     * activity to PurchaseFlowListener.
     */
    public void launchUpgradeFlow(Activity activity, Purchase currentPurchase, String newSku) {
        String key = getActivityName(activity);
        boolean nullClient = (billingClient == null);
        if (nullClient) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            return;
        }

        boolean connected = ensureConnected(key);
        if (!connected) {
            for (BillingListener l : listeners) {
                l.onBillingError(BillingEvent.ERROR,
                        l.productId.equals(key));
            }
            return;
        }

        // Retargets the shared updater so that updates from the upgrade flow carry this activity's
        // key.
        purchaseUpdater.key = key;
        builder.setListener(purchaseUpdater);

        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(newSku)
                .setProductType(BillingManager.subsType)
                .build();
        products.add(product);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build();
        PurchaseFlowListener listener = new PurchaseFlowListener(this, currentPurchase, activity, key);
        billingClient.queryProductDetailsAsync(params, listener);
    }

    public boolean querySubsPurchasesCompat(Activity activity, PurchasesResponseListener listener) {
        boolean result = querySubsPurchasesAsync(activity, listener);
        return result;
    }

    /**
     * Detaches the updater from the builder and removes this activity's listeners; the client is
     * not ended here, which is what disconnect does.
     */
    public void release(Activity activity) {
        boolean hasBuilder = (builder != null);
        if (hasBuilder) {
            builder.setListener(null);
        }
        unregisterListener(activity);
    }

    public boolean querySubsPurchasesSafe(Activity activity, PurchasesResponseListener listener) {
        String of = getActivityName(activity);
        boolean result = queryPurchasesSafe(of, subsType, listener);
        return result;
    }

    public BillingManager connect(Activity activity) {
        // Reset every stored purchase state before reconnecting
        HashMap<String, String> stored = getStoredPurchases();
        // Putting new values for keys that are already present does not change the map's
        // structure, so writing while iterating the key set is allowed.
        Set<String> keys = stored.keySet();
        for (String key : keys) {
            stored.put(key, clearedValue);
        }
        saveStoredMap(stored);

        Logger.logError(
                logTag,
                StringDecoder.decodeWithRandom(
                        (byte) 83,
                        new byte[]{},
                        new byte[]{}
                )
        );

        String key = getActivityName(activity);
        // Set before the client is built or reused, so the first updates already carry this
        // activity's key.
        purchaseUpdater.key = key;

        boolean noClient = (billingClient == null);
        if (noClient) {
            // Checked again under the lock so that concurrent connect calls build only one client.
            synchronized (instance) {
                if (billingClient == null) {
                    builder = BillingClient.newBuilder(activity);
                    BillingClient.Builder b1 = builder.setListener(purchaseUpdater);
                    // Enables pending purchases for one-time products, which is what can later
                    // give the state-2 purchases handled in onPurchasesUpdated.
                    BillingClient.Builder b2 = b1.enablePendingPurchases(
                            PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    );
                    billingClient = b2.build();
                } else {
                    builder.setListener(purchaseUpdater);
                }
            }
        } else {
            builder.setListener(purchaseUpdater);
        }

        synchronized (instance) {
            // When the client is not ready, ensureConnected starts the connection and none of the
            // queries below run on this call.
            boolean connected = instance.ensureConnectedFor(activity);
            if (connected) {
                // Both queries run at once because the client was just found ready.
                instance.queryInAppPurchases(getActivityName(activity));
                instance.querySubsPurchases(getActivityName(activity));
                String ctx = getActivityName(activity);
                PurchasesRefreshCallback refreshCallback = new PurchasesRefreshCallback(this, activity);
                instance.queryInAppPurchasesAsync(ctx, refreshCallback);
            }
        }

        return instance;
    }

    // Names the bridge and the task classes call these members by
    public static HashMap<String, String> getStoredMap() { return getStoredPurchases(); }

    /**
     * Same result as getStoredPurchases: the map under storeKey.
     */
    public static HashMap<String, String> loadStoredMap() { return getStoredPurchases(); }

    public static boolean savePurchase(String value) { return putStoredString(value); }

    public static void saveToPrefs(String key, List<String> list) { putStoredList(key, list); }

    public String getStorageKey(Activity activity) { return getActivityName(activity); }

    /**
     * Routes to onPurchasesUpdated, so nothing is stored unless a purchase is in state 2.
     */
    public void storePurchases(String key, String skuType, List<Purchase> list) { onPurchasesUpdated(key, skuType, list); }

    /**
     * Queries subscription purchases, not in-app ones.
     */
    public boolean queryPurchasesAsync(Activity activity, PurchasesResponseListener listener) { return querySubsPurchasesAsync(activity, listener); }

    /**
     * Queries in-app product details with the listener.
     */
    public void queryPurchaseHistory(Activity activity, BillingListener listener) { queryInAppDetails(activity, listener); }

    /**
     * Starts the subscription upgrade flow.
     */
    public void handlePurchase(Activity activity, Purchase currentPurchase, String newSku) { launchUpgradeFlow(activity, currentPurchase, newSku); }

    /**
     * Starts an in-app purchase flow.
     */
    public void launchPurchase(Activity activity, String sku) { queryInAppDetailsFor(activity, sku); }

    /**
     * Starts a subscription purchase flow.
     */
    public void startPurchase(Activity activity, String sku) { launchSubsPurchase(activity, sku); }

    /**
     * Submits the URL fetch to the single-thread executor through fetchUrl.
     */
    public void fetchPurchaseToken(String url, BillingCallback callback) { fetchUrl(url, callback); }
}
