/*
 * Application subclass that works out whether it runs in the app's main process, then either runs
 * the full initialization chain or only marks itself initialized, based on a config value read
 * through DeviceInfo. initAll sets up the stats reporter (main process only), the popup service,
 * the analytics initializer and an activity lifecycle tracker. attachActivity later binds the
 * popup and analytics to a concrete activity. Popup and attach failures are caught, logged and, in
 * the main process only, reported as stats events, so startup continues. appContext and
 * currentActivity are static and shared across the process.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.cursConsoleData.http.analytics.AnalyticsInitializer;
import garbeMex.natHand.innePan.DefaultPopup;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.util.Iterator;
import java.util.List;

public class MainApplication extends MultiDexApplication {

    private final String configKey = StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{});
    final String tag = MainApplication.class.getName();
    final String logTag = tag;
    /**
     * Assigned only in the main process, so it stays null in any secondary process.
     */
    private static Context appContext;
    public static Activity currentActivity;
    /**
     * Set in onCreate; every later step that sends stats events checks it first, so only the main
     * process reports.
     */
    boolean isMainProcess = false;
    private boolean initialized = false;

    /**
     * Walks the running processes, logging each name, and returns the name of the one whose pid
     * equals this process's pid; with no match it returns an empty string, which makes
     * isMainProcess false.
     */
    private String getProcessName(Context context) {
        String processName = "";
        ActivityManager am = (ActivityManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18));
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        int myPid = android.os.Process.myPid();
        ActivityManager.RunningAppProcessInfo info = null;
        while (i.hasNext()) {
            info = i.next();
            Logger.logVerbose(tag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18) + info.processName);
            if(info.pid==myPid){
                processName = info.processName;
                return processName;
            }
        }
        return processName;
    }

    /**
     * Catching Throwable, so errors as well as exceptions, lets the analytics call on the last
     * line run even if popup setup fails; that analytics call is not guarded, so anything it
     * throws propagates to initAll.
     */
    private void initServices() {
        try {
            DefaultPopup.getInstance().initWithContext(this, isMainProcess);
        } catch (Throwable e) {
            Logger.logWarn(tag, StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}) + e.getMessage());
            if (isMainProcess) {
                StatsReporter.getInstance().trackEvent(getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}),
                        StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18) + e.getMessage());
            }
        }
        AnalyticsInitializer.initTenjin(this, isMainProcess);

    }


    private void initHooks() {

    }


    /**
     * Called from SplashActivity.initApp with the splash activity. Both calls share one catch, so
     * if popup binding throws, the analytics onApplicationInit is skipped.
     */
    public void attachActivity(Activity ac) {
        try {
            DefaultPopup.getInstance().initWithActivity(this, ac);
            AnalyticsInitializer.onApplicationInit(ac, this, isMainProcess);
        } catch (Throwable e) {
            Logger.logError(tag, StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}) + e.getMessage());
            if (isMainProcess) {
                StatsReporter.getInstance().trackEvent(getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}),
                        StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18) + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Always leaves initialized false. Each call registers a new ActivityLifecycleTracker, so
     * repeated calls add trackers rather than replace the existing one.
     */
    public void initAll() {
        initialized = false;
        if (isMainProcess) {
            Logger.logVerbose(tag, StringDecoder.decodeLeadingKey((byte) -18, new byte[]{}, new byte[]{}));
            // The reporter is initialized before initServices, so the catch blocks there can
            // already send events.
            StatsReporter.getInstance().initialize(getApplicationContext());
        }
        initHooks();
        initServices();
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        if (isMainProcess) {
            StatsReporter.getInstance().trackEvent(getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) -18, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}));
        }
    }

    /**
     * True only when onCreate took the branch that skipped initAll; after any initAll call it is
     * false again.
     */
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logVerbose(tag, StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18) + this.toString());
        // Only the main process keeps the application context and sets up device info
        isMainProcess = getPackageName().equals(getProcessName(this.getApplicationContext()));
        if(isMainProcess) {
            appContext = this;
            DeviceInfo.initialize(this);
        }
        // Read in every process, after DeviceInfo is initialized in the main one. When it equals
        // the decoded constant, initAll is skipped and the flag is set; otherwise initAll runs.
        String installFn = DeviceInfo.getConfigValue(StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}), this);
        if (!StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -18).equals(installFn)) {
            initAll();
        } else {
            initialized = true;
            Logger.logVerbose(tag, StringDecoder.decode(new byte[]{}, (byte) -18, new byte[]{}));
        }
    }
}
