package garbeMex.natHand.exportDebPattern.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.ConfigFacade;

/**
 * The start-up ads' trial gate. checkTrialPeriod() is true once the ad-free trial after the first
 * launch (its length from the remote settings) is over. isValidSignature and packageValid tell
 * whether the app's signing certificate (MD5) and package name are the ones the config names.
 * SessionPoller is its runnable.
 */
public class TrialManager {
    public static final String logTag = TrialManager.class.getSimpleName();
    public static final String tag = logTag;
    private static final String FIRST_LAUNCH_KEY = TrialManager.class.getName();

    public static boolean isValidSignature = false;
    public static boolean packageValid = false;

    /** Checks the signature and the package against the config. */
    public static void verify(Context context) {
        if (context == null)
            return;
        String expectedPackage = ConfigCache.getString("trialPackage", "");
        packageValid = !expectedPackage.isEmpty() && expectedPackage.equals(context.getPackageName());
        String expectedSignature = ConfigCache.getString("trialSignature", "");
        isValidSignature = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    if (!expectedSignature.isEmpty() && expectedSignature.equalsIgnoreCase(
                            pareOp.md5Hex(new String(signature.toChars()))))
                        isValidSignature = true;
                }
            }
        } catch (Exception e) {
            isValidSignature = false;
        }
    }

    /** True when the trial after the first launch is over. */
    public static boolean checkTrialPeriod() {
        long now = System.currentTimeMillis();
        long firstLaunch = ConfigFacade.getLong(FIRST_LAUNCH_KEY, 0L);
        if (firstLaunch <= 0) {
            firstLaunch = now;
            ConfigFacade.putLong(FIRST_LAUNCH_KEY, firstLaunch);
        }
        long trialMillis = ConfigCache.getLong("trialPeriodMillis", 0L);
        return now - firstLaunch >= trialMillis;
    }

    /** Shows the first ready start-up plugin (SessionPoller). */
    public void poll() {
        verify(pareOp.getAppContext());
        new SessionPoller(this).run();
    }
}
