package ads.applovin.adapter;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import garbeMex.cursConsoleData.analytics.tenjin.AdImpressionData;
import garbeMex.cursConsoleData.deviceInfo.analytics.UserIdentityProvider;
import garbeMex.natHand.exportDebPattern.deferOver;
import garbeMex.natHand.logging.LogUtil;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import java.util.HashMap;
import java.util.Map;

/**
 * The AppLovin MAX plugin. initialize2 starts the SDK (SdkInitListener), which one second later
 * starts the ads: one full-screen ad per format is loaded, its revenue is the plugin's score and
 * goes to the revenue listener (RevenueListenerAdapter), then to analytics. The banner types (3, 4, 5)
 * load into one banner view, which AdScheduler places and shows. A failed load goes to StateChangeTask and
 * DispatchRunnable, which retry it unless the settings exclude its type. The premium flag turns ads off.
 */
public class MaxAdController extends AdController<MaxAd> {
    public static final String LOG_SDK = MaxAdController.class.getSimpleName();
    public static final String logTag = LOG_SDK;
    public static final String tag = LOG_SDK;
    private static final String PREMIUM_KEY = MaxAdController.class.getName();
    /** Formats the plugin loads: interstitial (2), slot 6 and app start (11). */
    static final int[] FORMATS = {2, 6, 11};

    public static boolean initialized = false;
    public static boolean adsEnabled = true;

    private final Map<Integer, MaxInterstitialAd> ads = new HashMap<>();
    private MaxAdView bannerView;
    private String countryCode = "";

    public MaxAdController(Activity activity, int placementId) {
        super(activity, placementId);
        startEnabled = true;
    }

    public static boolean getPremium() {
        return ConfigFacade.getBoolean(PREMIUM_KEY, false);
    }

    public static void setPremium(boolean premium) {
        ConfigFacade.putBoolean(PREMIUM_KEY, premium);
    }

    @Override
    public void initialize2(Activity activity) {
        super.initialize2(activity);
        if (getPremium()) {
            LogUtil.logVerbose(LOG_SDK, getPlacementKey());
            return;
        }
        AppLovinSdk.getInstance(activity).initializeSdk(new SdkInitListener(this));
    }

    public void fetchCountryCode() {
        AppLovinSdkConfiguration configuration = AppLovinSdk.getInstance(activity).getConfiguration();
        if (configuration != null && configuration.getCountryCode() != null)
            countryCode = configuration.getCountryCode();
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** Loads every full-screen format, unless ads are off. */
    public void startAds(Activity activity) {
        checkEnvironment(activity);
        for (int type : FORMATS)
            loadFormat(type);
    }

    /** Loads every format that has no ready ad (the plugin's tasks: LoadTriggerTask, CloseTask, ...). */
    @Override
    public void triggerLoad() {
        startAds(activity);
    }

    /** Back in the game: the formats that were used up load again. */
    @Override
    public void onResume() {
        deferOver.runOnUi(activity, new LoadTriggerTask(this));
    }

    MaxInterstitialAd getAd(int type) {
        return ads.get(type);
    }

    /** The banner view, made on first use; its loaded banner counts as type 3. */
    @Override
    protected View getBannerView() {
        if (bannerView == null && activity != null) {
            bannerView = new MaxAdView(getAdUnitId2(), activity);
            bannerView.setListener(new FormatListener(3));
        }
        return bannerView;
    }

    @Override
    protected void loadFormat(final int type) {
        if (!initialized || !adsEnabled || getPremium() || activity == null)
            return;
        if (type == 3 || type == 4 || type == 5) {
            ((MaxAdView) getBannerView()).loadAd();
            return;
        }
        MaxInterstitialAd ad = ads.get(type);
        if (ad == null) {
            ad = new MaxInterstitialAd(getAdUnitId2(), activity);
            ad.setListener(new FormatListener(type));
            ad.setRevenueListener(new RevenueListenerAdapter(this, activity));
            ads.put(type, ad);
        }
        if (!ad.isReady() && !ad.isLoading())
            ad.loadAd();
    }

    @Override
    protected void showFormat(Activity activity, int slotId, int type, String tag) {
        MaxInterstitialAd ad = ads.get(type);
        if (ad != null && ad.isReady() && !getPremium())
            ad.showAd();
    }

    /** Revenue of a shown ad: it adds to the plugin's rate score and goes to analytics (the ad impression listeners). */
    public void handleLoadedAd(Activity activity, MaxAd ad) {
        trackRevenue(activity, ad);
    }

    public void trackRevenue(Activity activity, MaxAd ad) {
        if (ad == null)
            return;
        setRateValue(getRateValue() + ad.getRevenue());
        LogUtil.logVerbose(LOG_SDK, getPlacementKey() + ad.getRevenue());
        serverPair.deCustomClone(LOG_SDK, getPlacementKey() + ad.getRevenue());
        AdImpressionData impression = new AdImpressionData();
        impression.revenue = ad.getRevenue();
        impression.networkName = ad.getNetworkName();
        impression.placement = ad.getPlacement();
        impression.adUnit = ad.getAdUnitId();
        impression.adFormat = ad.getFormat().getLabel();
        impression.adObject = ad;
        UserIdentityProvider.notifySync(impression);
    }

    public static void trackRevenue(MaxAdController controller, Activity activity, MaxAd ad) {
        controller.trackRevenue(activity, ad);
    }

    /** A failed load goes to StateChangeTask, which retries it unless its type's settings exclude it. */
    void onLoadFailed(int type, int code, String adUnitId, String message) {
        deferOver.runDeferred(new StateChangeTask(this, -1001, type, code, adUnitId, message));
    }

    private class FormatListener implements MaxAdViewAdListener {
        final int type;

        FormatListener(int type) {
            this.type = type;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            deferOver.hasLoaded = true;
            markLoaded(type, ad.getRevenue() > 0 ? ad.getRevenue() : 1.0d);
            deferOver.runOnUi(activity, new AdLoadTask(MaxAdController.this, "", ad.getAdUnitId(), ad.getCreativeId(), ""));
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            setAdActive(true);
            markLastShown();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            deferOver.runOnUi(activity, new ResumeTask2(MaxAdController.this));
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            adClicked = true;
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            onLoadFailed(type, error == null ? 0 : error.getCode(), adUnitId, error == null ? "" : error.getMessage());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            deferOver.runOnUi(activity, new CloseTask(MaxAdController.this));
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
        }
    }
}
