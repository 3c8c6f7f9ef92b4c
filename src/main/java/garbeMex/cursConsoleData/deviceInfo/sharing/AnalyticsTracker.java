package garbeMex.cursConsoleData.deviceInfo.sharing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import garbeMex.cursConsoleData.deviceInfo.AppConfig;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;

import garbeMex.cursConsoleData.deviceInfo.AppState;

public class AnalyticsTracker {
    private static final String LOG_TAG = 

StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85);

    private static final int POST_DELAY_MS = 50;
    private static final int RESET_WINDOW_MS = 4000;

    static Activity currentActivity = null;
    static boolean reportPending = false;
    private static long lastEventTime = 0;


    public static void onActivityResumed(Activity activity) {
        Logger.logVerbose(LOG_TAG, 

StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}));

    }

    static long setLastEventTime(long time) {
        lastEventTime = time;
        return lastEventTime;
    }

    public static void postAnalyticsEvent(String target) {
        postIfReady(new EventRunnable(target));
    }

    public static void postErrorEvent(String detail) {
        postIfReady(new SetSubjectTask(detail));
    }


    public static void postStartEvent(String source) {
        postIfReady(new SetTitleTask(source));
    }

    public static void postStopEvent(String info) {
        postIfReady(new SetTextTask(info));
    }

    public static void postClickEvent(String component) {
        postIfReady(new SetFilePathTask(component));
    }

    private static void postIfReady(Runnable task) {
        if (AppState.getInstance() == null) {
            Logger.logWarning(LOG_TAG, 

StringDecoder.decodeWithRandom((byte)-85, new byte[]{},new byte[]{}));
            return;
        }
        new Handler().postDelayed(new NullSafeRunnable(task), POST_DELAY_MS);
    }


    /**
     * Converts a path or URI string to a URI that can be handed to other apps.
     * Assets are decoded and copied to a temporary file in the cache directory first.
     */
    static Uri toShareableUri(Context context, String inputUri) {
        if (TextUtils.isEmpty(inputUri)) return null;

        try {
            // Strings with a known prefix are parsed directly
            if (inputUri.startsWith(
StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85)) || inputUri.startsWith(
StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85))) {
                return Uri.parse(inputUri);
            }

            // Try to resolve as a local file
            File file = new File(inputUri);
            if (file.exists()) {
                return FileProvider.getUriForFile(context, context.getPackageName(), file);
            }

            // Otherwise try to load it as an asset
            if (inputUri.contains(
StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}))) {
                String assetPath = inputUri.replaceFirst(
StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}), "").replaceFirst(
StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}), "");
                Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open(assetPath));

                if (bitmap != null) {
                    File outputDir = context.getCacheDir();
                    File tempFile = File.createTempFile(
                            
StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}), 
StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}), outputDir);

                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    return FileProvider.getUriForFile(context, context.getPackageName(), tempFile);
                }
            }

        } catch (Exception e) {
            Logger.logWarning(LOG_TAG, 

StringDecoder.decodeWithRandom((byte)-85, new byte[]{},new byte[]{}) + e.getMessage());
        }

        return null;
    }



    public static boolean scheduleDelayedCheck() {
        if (currentActivity == null) {
            Logger.logWarning(LOG_TAG, 

StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85));
            return false;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ShareIntentTask(), 500L);
        return true;
    }

    public static void finishPendingReport(final Activity activity ) {
        Logger.logVerbose(LOG_TAG, 

StringDecoder.decodeWithByte(new byte[]{}, (byte)-85,new byte[]{}));
        if (AnalyticsTracker.reportPending) {
            long now = System.currentTimeMillis();
            // Code 200 once the window since the last event has passed, 0 otherwise
            if ((now - lastEventTime) > RESET_WINDOW_MS) {
                ShareState.dispatch(
                        "",
                        200,
                        
StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85));
            } else {
                ShareState.dispatch("", 0, 
StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85));

            }
            AnalyticsTracker.reportPending = false;
        }
    }

    public static void attachActivity(Activity activity) {
        AnalyticsTracker.postErrorEvent(AppConfig.getSubject());

        AnalyticsTracker.postAnalyticsEvent(AppConfig.getFolder());
        currentActivity = activity;
        Logger.logVerbose(LOG_TAG, 

StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)-85));

    }



}
