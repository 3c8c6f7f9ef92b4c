package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;
import garbeMex.cursConsoleData.orientation.conLite.slFrac;
import garbeMex.cursConsoleData.config.hanDeductionParentheses.ConfigListener;
import garbeMex.cursConsoleData.config.hanDeductionParentheses.pairOnl;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.config.storage.SettingsStore;
import garbeMex.cursConsoleData.deviceInfo.teLoo;
import garbeMex.cursConsoleData.firOv.flags.AdFlags;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.natHand.logging.AesCrypto2;
import garbeMex.natHand.logging.CipherUtil;
import garbeMex.natHand.logging.JsonMap;

import crypto.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import renveRex.feaInitialize.softClie.callbackEquivalentSplitter;

import ads.applovin.adapter.RankedEntry;
import ads.applovin.adapter.AdController;

@SuppressLint("NamingConventionWarning")
public class deferOver {
    private static final float halfScale = 0.5f;
    protected static EventSink pluginManager;
    public static boolean sdkReady;
    public static boolean isNightly;
    protected static Map<String, Integer> versionCodes;
    public static final boolean debugEnabled = false;
    public static final String runSeSs = StringDecoder.decodeWithTrailingByte(new byte[]{},
            new byte[]{}, (byte) 64);
    private static final String cacheKey = StringDecoder.decodeWithRandom((byte) 64,
            new byte[]{},
            new byte[]{});
    private static final String classPathPrefix = StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{});
    public static Activity currentActivity = teLoo.getActivity();
    static String logTag = StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
            new byte[]{});
    public static long expiryTime = 0, lockoutTime = 0;
    public static boolean featureOneEnabled = false, paused = false, hasLoaded = false, started = false;
    public static boolean registered2 = false;
    public static boolean layoutAdded = false;
    public static boolean overlayShown = false;
    public static boolean bannerShown = false;
    public static boolean inForeground = false;
    public static boolean pendingHeaderReset = false;

    private static String configJson = null;
    public static int pollIntervalMs = 1000;
    private static int retryDelayMs = 1000;
    public static int maxWaitMs = 10000;

    public static Map<String, AdController> pluginsByName = new HashMap<>();
    private static int launchCount = 0;
    private static int launchLimit = 15;
    public static boolean muted = false;
    public static boolean debugLogging = false;
    public final static String[] excludedPackages = new String[0];
    public final static String[] reservedPackages = {};
    public static final String[] blockedPackages = {};

    private static ConfigListener listener = new ErrorLogger();


    public static void removeViewDelayed(final ViewGroup parentView, final View childView) {
        long hideMs = AdFlags.getTimeoutMillis();

        removeViewDelayed(parentView, childView, hideMs);
    }

    // Full-screen wrapper layout added on top of the activity content
    private static RelativeLayout createOverlay(Activity parent) {
        RelativeLayout wrapper = new RelativeLayout(parent);
        RelativeLayout.LayoutParams bottomRightCenter;

        wrapper.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        bottomRightCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomRightCenter.addRule(RelativeLayout.CENTER_IN_PARENT);

        parent.addContentView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return wrapper;
    }

    public static void removeViewDelayed(final ViewGroup parentView,
                                         final View childView, long hideMs) {

        new android.os.Handler().postDelayed(new ViewRemovalTask(parentView, childView), hideMs);
    }

    public static void postViewDelayed(final ViewGroup parentView,
                                       final View childView, long delay) {

        new android.os.Handler().postDelayed(new DelayedViewTask(parentView, childView), delay);
    }

    public static void runOnUi(final Runnable r) {
        if (teLoo.getActivity() != null)
            teLoo.getActivity().runOnUiThread(r);
    }

    public static void runOnUi(final Activity a, final Runnable r) {
        if (a != null)
            a.runOnUiThread(r);
    }


    public static void runOnUi(final Runnable r, long delay) {
        if (teLoo.getActivity() != null)
            new android.os.Handler(teLoo.getActivity().getMainLooper()).postDelayed(r, delay);
    }

    public static void runOnUi(final Activity activity, final Runnable r, long delay) {
        if (activity != null)
            new android.os.Handler(activity.getMainLooper()).postDelayed(r, delay);
    }


    public static ArrayList<RankedEntry> loadPlugins() {
        if (pluginManager == null)
            pluginManager = new EventSink();
        ArrayList<RankedEntry> retVal = pluginManager.getSavedItems();
        return retVal;
    }

    public static ArrayList<RankedEntry> getRunningPlugins() {
        if (pluginManager != null) {
            ArrayList<RankedEntry> retVal = pluginManager.getSecondaryItems();
            return retVal;
        }
        return new ArrayList<RankedEntry>();
    }

    public static ArrayList<RankedEntry> getPendingPlugins() {
        if (pluginManager != null) {
            ArrayList<RankedEntry> retVal = pluginManager.getTertiaryItems();
            return retVal;
        }
        return new ArrayList<RankedEntry>();
    }

    public static ArrayList<RankedEntry> getActivePlugins() {
        if (pluginManager != null) {
            ArrayList<RankedEntry> retVal = pluginManager.getActiveItems();
            return retVal;
        }
        return new ArrayList<RankedEntry>();
    }

    public static ArrayList<RankedEntry> getPluginsSafe() {
        if (pluginManager != null) {
            ArrayList<RankedEntry> retVal = pluginManager.getQuaternaryItems();
            return retVal;
        }
        return new ArrayList<RankedEntry>();
    }

    public static ArrayList<RankedEntry> emptyPluginList() {
        return new ArrayList<RankedEntry>();
    }

    public static void initialize() {

        LogUtil.info(StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}));

        pluginManager = new EventSink();
        registerConfigListener();

        if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                .equals(pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}))))
            isNightly = true;
        else
            isNightly = false;

        String debugFlag = pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) 64), teLoo.getActivity());
        if (!TextUtils.isEmpty(debugFlag)) {

            String dtLockout = debugFlag;

            expiryTime = parseDateToMillis(dtLockout, StringDecoder.decodeWithByte(new byte[]{},
                    (byte) 64, new byte[]{}));
            LogUtil.warn(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}) + String.valueOf(expiryTime));
        }

        String lockout = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                new byte[]{}) + pareOp.getOperationCount(), teLoo.getActivity());
        if (lockout == null)
            lockout = pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                    new byte[]{}), teLoo.getActivity());

        if (!TextUtils.isEmpty(lockout)) {
            if (SettingsStore.checkFlag())
                try {
                    String dtLockout = lockout;
                    lockoutTime = System.currentTimeMillis() + Long.parseLong(dtLockout);
                    LogUtil.warn(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}),
                            StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}) + String.valueOf(lockoutTime));
                } catch (Exception e) {
                    LogUtil.error(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64),
                            e.getMessage());
                }
        }


        if (TextUtils.isEmpty(configJson)) {
            if (teLoo.getActivity() != null) {
                configJson = ConfigFacade.getString(StringDecoder.decodeWithTrailingByte(new byte[]{},
                        new byte[]{}, (byte) 64), "");
                pairOnl.setJson(configJson);
                LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{},
                        (byte) 64, new byte[]{}) + configJson);
            }
        }
    }

    public static String defaPalette(String key, String section) {
        try {
            if (TextUtils.isEmpty(configJson)) {
                return null;
            }
            JSONObject config = new JSONObject(configJson);
            // Without a section the key is looked up at the top level
            if (StringUtils.isEmpty(section)) {
                if (config.has(key)) {
                    return config.optString(key);
                }
            } else if (config.has(section)) {
                JSONObject sectionConfig = config.optJSONObject(section);
                if (sectionConfig.has(key)) {
                    return sectionConfig.optString(key);
                }
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64) + e.getMessage());
        }
        return null;
    }

    public static void attachPlugins(Activity parent) {
        AdController.setLayout(createOverlay(parent));
        AdController.setSharedContentLayout(createOverlay(parent));
        AdController.setRootLayout(createOverlay(parent));
        AdController.setSharedLayout(createOverlay(parent));
        AdController.setBackgroundLayout(createOverlay(parent));
        AdController.setActivityOverlayLayout(createOverlay(parent));
    }

    public static Map<String, AdController> loadPluginClasses(Activity instance) {
        Map<String, AdController> resultMap = new HashMap<>();
        if (instance == null) {
            LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}));
            return resultMap;
        }
        JSONObject params = pareOp.getParamJson(StringDecoder.decodeWithRandom((byte) 64,
                new byte[]{}, new byte[]{}));
        if (params == null) {
            LogUtil.error(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}));
        } else {
            int size = params.length();
            String[] names = new String[size];
            Iterator<String> iterator = params.keys();
            int i = 0;
            while (iterator.hasNext()) {
                names[i] = iterator.next();
                i++;
            }

            for (int j = 0; j < size; j++) {

                LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                        new byte[]{}) + names[j]);

                String className = classPathPrefix + names[j] + StringDecoder.decodeWithByte(new byte[]{},
                        (byte) 64, new byte[]{});

                String[] classNameParts = className.split(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64));
                StringBuilder classNamePartsJoined = new StringBuilder();

                // Either the plain class name is used, or each part is mapped to its encrypted key
                if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                        .equals(pareOp.fonPackageRank(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64),
                                instance)))
                    classNamePartsJoined.append(className);
                else
                    for (int k = 0; k < classNameParts.length; k++) {
                        try {
                            if (classNameParts.length - 1 == k) {
                                classNamePartsJoined.append(StringUtils.toAlphaKey(AesCrypto2.encrypt(CipherUtil.hashString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{})
                                        + instance.getPackageName()
                                        + StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{})), classNameParts[k])));

                            } else {
                                classNamePartsJoined.append(StringUtils.toAlphaKey(AesCrypto2.encrypt(CipherUtil.hashString(StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{})
                                        + instance.getPackageName()
                                        + StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{})), classNameParts[k]))
                                        .toLowerCase());
                                classNamePartsJoined.append(StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
                                        new byte[]{}));
                            }
                        } catch (Exception e) {
                            LogUtil.error(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}),
                                    e.getMessage());
                        }
                    }
                LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{})
                        + className + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                        + classNamePartsJoined.toString());

                try {
                    Class sdkClass = Class.forName(classNamePartsJoined.toString());
                    LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                            + sdkClass.getName() + StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
                            new byte[]{}) + className);

                    JsonMap keyMap = pareOp.loadParams(instance);
                    if (!keyMap.isEmpty()) {

                        JsonMap jm = keyMap.getChild(names[j]);
                        LogUtil.info(logTag, names[j] + StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                                new byte[]{}) + jm.toString());

                        if (!jm.isEmpty()) {
                            Iterator<String> iterator2 = jm.keys();

                            while (iterator2.hasNext()) {
                                String str3 = iterator2.next();
                                if (!str3.startsWith(StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
                                        new byte[]{})))
                                    continue;

                                str3 = str3.replace(StringDecoder.decodeWithRandom((byte) 64,
                                        new byte[]{}, new byte[]{}), "");
                                int placementId = Integer.parseInt(str3);

                                Constructor<AdController> c = sdkClass
                                        .getConstructor(new Class[]{Activity.class, Integer.TYPE});

                                AdController instand = (AdController) c.newInstance(instance,
                                        placementId);

                                LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
                                        new byte[]{}) + instand.getPlacementKey());
                                try {
                                    resultMap.put(instand.getPlacementKey(), instand);
                                } catch (NoClassDefFoundError e) {
                                    LogUtil.error(logTag, instand.getPlacementKey() + StringDecoder.decodeWithTrailingByte(new byte[]{},
                                            new byte[]{}, (byte) 64));
                                }
                            }
                        }
                    }
                } catch (InstantiationException e) {
                    LogUtil.error(logTag, e.getMessage());

                } catch (IllegalAccessException e) {
                    LogUtil.error(logTag, e.getMessage());

                } catch (InvocationTargetException e) {
                    LogUtil.error(logTag, e.getMessage());

                } catch (NoSuchMethodException e) {
                    LogUtil.error(logTag, e.getMessage());

                } catch (ClassNotFoundException e) {
                    LogUtil.error(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64,
                            new byte[]{}) + className + StringDecoder.decodeWithRandom((byte) 64,
                            new byte[]{}, new byte[]{}));
                }
            }
        }
        return resultMap;
    }

    public static void onStart() {
        LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}) + teLoo.getActivity());

        for (AdController plugin : pluginsByName.values()) {
            plugin.onStart();
        }
    }

    public static void onResume() {
        LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64) + teLoo.getActivity());
        inForeground = true;

        for (AdController plugin : pluginsByName.values()) {
            plugin.onResume();
        }
    }

    public static void onStop() {
        LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                + teLoo.getActivity());

        for (AdController plugin : pluginsByName.values()) {
            plugin.onStop();
        }
    }

    public static void onPause() {

        recordLaunch();
        LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}) + teLoo.getActivity());
        inForeground = false;

        Iterator<AdController> iterator = pluginsByName.values().iterator();
        while (iterator.hasNext()) {
            AdController plugin = iterator.next();
            plugin.pause2();
        }
    }

    public static void startController(Activity activity) {
        LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}));
        ScreenController.getInstance().start(activity);
    }

    public static boolean isPastLockout() {
        if (lockoutTime <= 0) return true;
        long dt = 0;

        dt = System.currentTimeMillis();
        if (dt < lockoutTime)
            return false;
        else
            return true;

    }

    public static void recordLaunch() {
        LogUtil.info(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}) + launchCount);

        ConfigFacade.hasInt(cacheKey, Math.min(launchCount, launchLimit));
    }

    public static synchronized void incrementLaunchCount() {
        launchCount++;
        LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}) + launchCount);
    }

    public static String describeLaunchState() {
        LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{})
                + String.valueOf(launchCount >= launchLimit));
        return (launchCount >= launchLimit) ?
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64) :
                StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{});
    }

    public static boolean isPastExpiry() {
        if (expiryTime <= 0) return true;
        long dt = 0;

        dt = System.currentTimeMillis();
        if (dt >= expiryTime)
            return true;

        LogUtil.warn(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64) + String.valueOf(dt)
                        + StringDecoder.decodeWithByte(new byte[]{}, (byte) 64, new byte[]{}));
        return false;
    }

    public static void logServerMessages() {
        try {
            JSONArray ma = pairOnl.getJsonArray(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}));
            if (ma != null) {
                for (int i = 0; i < ma.length(); i++) {
                    String message = (String) ma.get(i);
                    LogUtil.error(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64),
                            message);
                }
            }
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64),
                    e.getMessage());
        }
    }

    public static void registerConfigListener() {
        LogUtil.info(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64),
                StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}));

        pairOnl confStore;

        try {
            confStore = pairOnl.getStore();
            confStore.addListener(listener);
            logServerMessages();
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }

    public static boolean isDisabled(String key, String settingKey) {
        if (defaPalette(key, "") == null) {
            return true;
        }

        String disableValue = defaPalette(key, "").toLowerCase(Locale.getDefault());
        if (!disableValue.isEmpty()) {
            if (disableValue.equals(StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                    new byte[]{}))) return false;
            disableValue.equals(StringDecoder.decodeWithTrailingByte(new byte[]{},
                    new byte[]{}, (byte) 64));
            return true;
        }

        String settingValue = pareOp.fonPackageRank(settingKey);
        if (!settingValue.isEmpty()) {
            if (settingValue.equals(StringDecoder.decodeWithRandom((byte) 64, new byte[]{},
                    new byte[]{})))
                return false;
            settingValue.equals(StringDecoder.decodeWithTrailingByte(new byte[]{},
                    new byte[]{}, (byte) 64));
        }
        return true;
    }

    public static void postToSplitter(Runnable r) {
        if (teLoo.getActivity() instanceof callbackEquivalentSplitter) {
            callbackEquivalentSplitter splitter = (callbackEquivalentSplitter) teLoo.getActivity();
            splitter.execute(r);
        }
    }

    public static long parseDateToMillis(String strDate, String fmt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            return sdf.parse(strDate).getTime();
        } catch (Exception e) {
            LogUtil.error(StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}), e.getMessage());
            return 0L;
        }
    }

    public static void showBannerIfNeeded(@NonNull Activity a) {
        if (
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                        .equals(pareOp.fonPackageRank(StringDecoder.decodeWithRandom((byte) 64,
                                new byte[]{}, new byte[]{})))
                        && !Arrays.asList(excludedPackages).contains(pareOp.fonPackageRank(StringDecoder.decodeWithByte(new byte[]{},
                                (byte) 64, new byte[]{}))))
            runOnUi(new ActivityRunnable(a));
    }

    public static void resetHeaderIfPending() {
        if (pendingHeaderReset) {
            slFrac.headerIdePrim(true);
            pendingHeaderReset = false;
        }
    }

    public static void runDeferred(final Runnable r) {
        runDeferredAfter(r, 500);
    }

    public static void runDeferredAfter(final Runnable r, final long delay) {
        if (StatsReporter.getInstance().isPageTrackingDisabled()) {
            LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64));
            runOnUi(new DeferredRunnable(r), delay);
        } else {
            LogUtil.info(logTag, StringDecoder.decodeWithRandom((byte) 64, new byte[]{}, new byte[]{}));
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    r.run();
                }
            });
        }
    }


    public static DeferState getDeferState() {
        if (isSdkReady()) {
            LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                    + DeferState.READY);
            return DeferState.READY;
        }

        if (!isSdkReady() && pareOp.getNestedParams(teLoo.getActivity()).size() != 0) {
            LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                    + DeferState.PENDING);
            return DeferState.PENDING;
        }

        LogUtil.info(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 64)
                + DeferState.NONE);
        return DeferState.NONE;
    }


    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static int getLaunchCount() {
        return launchCount;
    }


    // Entry points and the other names its callers use

    /** Loads the configured plugins for the activity and attaches them to the layers. */
    public static void initLayers(Activity activity) {
        currentActivity = activity;
        initialize();
        pluginsByName.putAll(loadPluginClasses(activity));
        attachPlugins(activity);
    }

    /** Hands the activity to the plugins. */
    public static void notifyActivity(Activity activity) {
        currentActivity = activity;
        startController(activity);
    }

    public static boolean checkExpiry() { return isPastExpiry(); }
    public static boolean isExpired() { return isPastExpiry(); }
    public static boolean isGateOpen() { return isPastLockout(); }
    public static boolean isShowAllowed() { return isPastLockout(); }
    public static boolean checkPolicy() { return isPastLockout(); }
    public static void post(Runnable r) { runOnUi(r); }
    public static void post(Runnable r, long delay) { runOnUi(r, delay); }
    public static void postDelayed(Runnable r, long delay) { runOnUi(r, delay); }
    public static void runDelayed(Runnable r, long delay) { runOnUi(r, delay); }
    public static void postUi(Runnable r) { runOnUi(r); }
    public static void postTask(Runnable r) { runDeferred(r); }
    public static DeferState resolveMode() { return getDeferState(); }
    public static void incrementFailure() { incrementLaunchCount(); }
}
