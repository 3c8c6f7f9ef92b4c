/*
 * Launch activity that hides the system bars, closes itself when it starts as a duplicate on top
 * of an existing task, and otherwise re-runs the application's initialization if the application
 * had skipped it. It then records a session, starts the activity matched by an intent built from
 * the package name, and finishes. initApp then attaches this activity to MainApplication and
 * reports the outcome as a stats event. Each step reports through StatsReporter, and exceptions
 * are caught and logged so they do not end the launch.
 */
package garbeMex.cursConsoleData.http.bracketOperand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import garbeMex.cursConsoleData.deviceInfo.DeviceInfo;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class SplashActivity extends Activity {

    private static final String TAG = StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 50);
    private int retryCount = 0;
    /**
     * Reassigned with a fresh Intent on each relaunchMain call.
     */
    Intent launchIntent = null;

    /**
     * Runs after relaunchMain has already called finish(), so attachActivity receives an activity
     * that is already finishing.
     */
    private void initApp() {
        Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}));

        try {
            MainApplication app = ((MainApplication) (SplashActivity.this.getApplication()));
            app.attachActivity(this);
            Logger.logVerbose(TAG, StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}));
            StatsReporter.getInstance().trackEvent(
                    getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}));
        }
        catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
            StatsReporter.getInstance().trackEvent(
                    getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * getIdentifier returns 0 when no resource of the decoded type has that name in this package,
     * so a missing name yields an empty string rather than an exception.
     */
    public String getStringByName(String name) {
        int resId = getResources().getIdentifier(name,
                StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}), getPackageName());
        if (resId > 0) {
            return getString(resId);
        } else {
            return "";
        }
    }

    public void relaunchMain() {
        // Logger is set up first with a config value, so the log calls below go through it.
        Logger.init(getApplicationContext(),
                DeviceInfo.getConfigValue(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 50), this));
        try {
            launchIntent = new Intent();
            // The target is resolved by intent matching: the action is the package name, plus the
            // category added next, with no explicit component.
            launchIntent.setAction(getPackageName());
            launchIntent.addCategory(StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 50));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            StatsReporter.getInstance().trackEvent(
                    getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}));
            startActivity(launchIntent);
            // Zero for both animations suppresses the transition, so the switch from the splash is
            // not animated.
            overridePendingTransition(0, 0);
            StatsReporter.getInstance().trackEvent(getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}));
            finish();
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
            StatsReporter.getInstance().trackEvent(getApplicationContext(),
                    StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 50) + e.getMessage());
        } finally {
            // Runs whether or not starting the activity threw, so the splash always closes; on
            // success finish() has already been called once in the try block.
            finish();
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; the window already exists here because an activity is
        // attached before onCreate runs.
        hideSystemUi();
        super.onCreate(savedInstanceState);

        // A repeated launch into an existing task just closes this screen
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();

            if (intent.hasCategory(StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}))
                    && intentAction != null
                    && intentAction.equals(StringDecoder.decodeLeadingKey((byte) 50, new byte[]{}, new byte[]{}))) {

                finish();
                return;
            }
        }

        MainApplication thisApp = (MainApplication)this.getApplication();
        // initAll runs again only when onCreate skipped it and set the flag; the call resets the
        // flag to false.
        if(thisApp.isInitialized()) {
            Logger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, (byte) 50, new byte[]{}));
            thisApp.initAll();
        }
        // The session is recorded before relaunchMain, so it is counted even if starting the next
        // activity fails.
        StatsReporter.getInstance().trackSession(getApplicationContext());
        relaunchMain();
        initApp();
    }


    /**
     * IMMERSIVE_STICKY with HIDE_NAVIGATION and FULLSCREEN keeps the bars hidden, showing them
     * only briefly after a swipe; the LAYOUT flags let content extend into the areas where the
     * bars would be.
     */
    protected void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

}
