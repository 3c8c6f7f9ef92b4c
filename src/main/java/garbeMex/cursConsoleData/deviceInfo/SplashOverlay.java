/*
 * Shows a startup overlay in a caller's FrameLayout and also acts as a static helper for the
 * current Activity. showSplashWithListener picks one of three presentations from AppConfig values:
 * a text status panel, a logo chosen by screen orientation, or a loading image that either spins
 * or plays frames. Each builder adds views to the frame, or calls the stored Completable when it
 * has nothing to show. The overlay is later faded and removed through refreshOverlay,
 * startWithDelay, adjustRetryDelay, fadeOutView and hideLoadingView, using durations that config
 * values can override. Most helpers (clipboard, sharing, links, vibration, messages) go through
 * the activity stored by onActivityCreated or setActivity, and without it they do nothing or
 * return false.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import garbeMex.cursConsoleData.firOv.commandRanSubroutine.CaptureController;
import garbeMex.cursConsoleData.deviceInfo.conEnti.NetworkMonitor;
import garbeMex.cursConsoleData.deviceInfo.conLite.OrientationLock;
import garbeMex.cursConsoleData.deviceInfo.perf.PerfMonitor;
import garbeMex.cursConsoleData.firOv.diagnostics.ActivityHooks;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.DensityUtil;

import crypto.StringDecoder;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the activity, the overlay views and the timing fields are shared by
 * all callers in the process, and only one overlay can be tracked at a time.
 */
public class SplashOverlay {

    /**
     * Native entry points backed by a loaded native library; of these, only baPal is called from
     * this class, through loadImageBytes.
     */
    public static native String specificationModemMuta(String input);

    static native void componentBestCrea(String first, String second, int mode);

    static native void busEnPop(String first, String second);

    static native void comHookPane(String text, int mode);

    public static native void projectSerializationEn(String first, String second, boolean flag, String third);

    @SuppressLint("NamingConventionWarning")
    static native void buildSubs(String text);

    public static native byte[] baPal(String value);

    /**
     * Tag passed to FileLogger by most log calls in this class; it is decoded once, when the class
     * loads.
     */
    private static final String LOG_TAG = StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
    }, new byte[] {
    });
    /**
     * Starts empty. initStoragePath sets it to the internal files path, then replaces it with the
     * chosen storage directory if that directory exists or can be created. getFilesPath returns
     * it.
     */
    private static String filesDir = "";
    /**
     * Written only through setReady and read through isVisible; nothing else in this class
     * consults it.
     */
    private static boolean visible = false;

    @SuppressLint("NamingConventionWarning")
    public static String encodedText04 = "";
    /**
     * Not assigned within this class. When true, refreshOverlay fades the status or logo views,
     * and startWithDelay schedules the close at once instead of recording lastShownTime.
     */
    static boolean logEnabled;
    /**
     * Defaults to true. When false, showSplashWithListener and refreshOverlay skip both the status
     * and logo branches and use only the loading-view path.
     */
    private static boolean enabled = true;
    /**
     * Set to true by showLoadingView. From then on, startWithDelay schedules the close immediately
     * instead of waiting.
     */
    private static boolean started = false;
    static boolean reservedFlag;
    /**
     * One-shot flag. showSplashWithListener sets it, and showStatusOverlay or showOrientationImage
     * clears it when they build their views, so a repeated build in the same cycle takes the
     * listener branch instead.
     */
    protected static boolean needsRefresh;
    /**
     * Guards the loading-image build in showLoadingView and is cleared once that image is added.
     */
    protected static boolean imageShowing;
    /**
     * Overlay views, created anew for each presentation and set back to null when they are removed
     * or cannot be shown.
     */
    protected static ImageView backgroundView = null;
    protected static ImageView logoView = null;
    protected static ImageView loadingView = null;
    protected static ImageView statusIcon;
    protected static TextView messageView = null;

    static LinearLayout textContainer;

    /**
     * Frame passed to the last showSplashWithListener call; refreshOverlay fades or removes views
     * inside it.
     */
    static FrameLayout overlayLayout = null;
    /**
     * Not populated here; resetState sets it back to null.
     */
    static ArrayList<Long> pendingItems;

    /**
     * Completable that each builder calls when it decides not to add any views.
     */
    static Completable listener;

    private static RelativeLayout rootLayout;
    /**
     * vibrate(0) passes SHORT_DELAY (15) as the duration, and any other argument passes LONG_DELAY
     * (200).
     */
    private static final int SHORT_DELAY = 15;
    private static final int LONG_DELAY = 200;
    /**
     * Default length in milliseconds of the fade-in on the logo and status views; a config value
     * can replace it through readDurationOverride. setDurations changes it.
     */
    private static int showDuration = 3000;
    /**
     * Only written, by setDurations; no method in this class reads it.
     */
    private static int displayDuration = 1500;

    /**
     * Executor used by postToCallback; while it is null, every posted message or task is silently
     * dropped.
     */
    private static CallbackExecutor callback;

    /**
     * Delay in milliseconds before CloseTask runs. startWithDelay sets it, adjustRetryDelay may
     * shorten it, and resolveDuration can override it from config.
     */
    private static int retryDelay = 500;
    /**
     * Time recorded by startWithDelay when it defers the close; adjustRetryDelay measures elapsed
     * time from it.
     */
    private static long lastShownTime;

    public static volatile boolean initialized = false;
    static SplashAdListener adListener;
    /**
     * -1 means no repeating vibration is active, and 0 means one was requested. scheduleVibration
     * reads the old value before overwriting it.
     */
    static int visibilityState = -1;
    /**
     * startTime and period define a time grid that scheduleVibration aligns to; a period of 0
     * turns the alignment off.
     */
    static long startTime = 0L;
    static long loadedAt = 0L;
    static long period = 0L;

    private static boolean adRequested = false;

    /**
     * View whose animation onActivityResumed restarts and onActivityPaused cancels; the splash
     * builders set it.
     */
    public static View currentView;
    private static Activity activity = null;
    private static boolean adSkipped = false;

    /**
     * Duration in milliseconds of the fade-out in fadeOutView; adjustRetryDelay sets it to the
     * adjusted retryDelay.
     */
    private static int fadeDuration = 500;
    /**
     * Time of the last adjustRetryDelay call.
     */
    private static long timestamp;

    public static boolean isAdRequested() {
        return adRequested;
    }

    public static SplashAdListener getAdListener() {
        return adListener;
    }

    public static void setAdListener(SplashAdListener adListener) {
        SplashOverlay.adListener = adListener;
    }

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static void setRootLayout(RelativeLayout l) {
        rootLayout = l;
    }

    public static boolean isAdSkipped() {
        return adSkipped;
    }

    public static void setAdSkipped(boolean skipped) {
        adSkipped = skipped;
    }

    public static void setCallback(CallbackExecutor cb) {
        callback = cb;
    }

    public static void setEnabled(boolean enabled) {
        SplashOverlay.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Despite the parameter name, this only sets the flag returned by isVisible.
     */
    public static void setReady(boolean visible) {
        SplashOverlay.visible = visible;
    }

    static boolean reloading = false;

    @SuppressLint("NamingConventionWarning")
    public static void resetState() {
        // Drops pending items and the load time, then calls hideOverlay. That method posts a
        // StopVibrationTask, so a reset also stops vibration when an activity exists.
        pendingItems = null;
        loadedAt = 0;
        reloading = false;
        hideOverlay();
    }

    @SuppressLint("NamingConventionWarning")
    public static void recordTimestamps(int p1, int p2) {
        // Runs TimestampRecorder on the UI thread; without an activity the call returns silently.
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new TimestampRecorder(p1, p2));
    }

    /**
     * Builds an intent from a decoded action and MIME type, attaches the array and the two strings
     * as extras under decoded keys, and starts it through a system chooser titled with another
     * decoded string.
     */
    public static void shareFiles(String[] p1, String p2, String p3) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        Intent v1 = new Intent(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        }));

        v1.setType(StringDecoder.decodeLast(new byte[] {
        }, new byte[] {
        }, (byte) 0xA3));
        v1.putExtra(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }), p1);
        v1.putExtra(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        }), p2);
        v1.putExtra(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        }), p3);

        act.startActivity(Intent.createChooser(v1, StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        })));
    }

    /**
     * Returns true once the copy task is queued on the UI thread, before the copy actually runs;
     * returns false only when no activity is stored.
     */
    public static boolean copyToClipboard(String text) {
        Activity act = getActivity();
        if (act == null) {
            return false;
        }

        act.runOnUiThread(new ClipboardCopyTask(act, text));

        return true;
    }

    /**
     * Like copyToClipboard, the true result only means ClipboardReadTask was queued; any value
     * read is handled inside that task.
     */
    public static boolean readClipboard() {
        Activity act = getActivity();
        if (act == null) {
            return false;
        }

        act.runOnUiThread(new ClipboardReadTask(act));

        return true;
    }

    /**
     * Returns false for a null or not-shown view. Otherwise it intersects the view's on-screen
     * rectangle with the full screen rectangle, and the result of Rect.intersect is the answer.
     * For example, a view at (100,2000)-(300,2100) on a 1080x1920 screen does not overlap, so the
     * result is false.
     */
    public static boolean isViewVisibleOnScreen(final Context context, final View view) {
        if (view == null) {
            FileLogger.logWarning(LOG_TAG,
                    StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                    }, new byte[] {
                    }));
            return false;
        }

        if (!view.isShown()) {
            FileLogger.logWarning(LOG_TAG,
                    StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }));
            return false;
        }

        Rect t_rect = new Rect();
        view.getGlobalVisibleRect(t_rect);

        // The context is cast directly, so a non-Activity context throws ClassCastException here.
        Activity act = (Activity) context;

        return t_rect.intersect(new Rect(0, 0, DensityUtil.getScreenWidth(act), DensityUtil.getScreenHeight(act)));
    }

    /**
     * Hands the task to the CallbackExecutor; with no executor set the task never runs.
     */
    public static void postToCallback(Runnable p1) {
        if (callback != null) {
            callback.execute(p1);
        }
    }

    public static void initStoragePath(Activity activity) {
        // Internal files path is the fallback value, and it stays in filesDir if the preferred
        // directory below cannot be created.
        filesDir = activity.getFilesDir().getAbsolutePath();

        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }) + filesDir);
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }) + filesDir);

        String dir;
        ApplicationInfo ai = activity.getApplicationInfo();

        // Up to Android 10 (Q) the directory is placed under the external storage root when
        // FileLogger reports it available, otherwise under internal files. Newer versions use the
        // app-specific external files directory. In every case a decoded segment and the package
        // name are appended.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (FileLogger.isExternalAvailable()) {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3));

                dir = Environment.getExternalStorageDirectory().getPath() +
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3) + ai.packageName;

                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3) + dir);
            } else {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3));

                dir = activity.getFilesDir().getPath() + StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3) + ai.packageName;

                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3) + dir);
            }
        } else {
            // Uses the app-specific external directory, which on these versions needs no storage
            // permission.
            dir = activity.getExternalFilesDir(null).getAbsolutePath() + StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3) + ai.packageName;
        }

        File pathDir = new File(dir);
        boolean ret = false;

        // An existing directory counts as success; otherwise mkdirs decides, and on failure
        // neither filesDir is updated nor capture is started.
        if (!pathDir.exists()) {
            ret = pathDir.mkdirs();
        } else {
            ret = true;
        }
        if (ret) {
            filesDir = dir;

            // Capture is initialized only with a directory that exists, so CaptureController never
            // receives a path that could not be created.
            CaptureController.initCapture(activity, dir);
        }

    }

    @SuppressLint("NamingConventionWarning")
    public static void scheduleVibration(boolean p1) {
        // Works out when the next boundary of the period grid falls after now. For example,
        // startTime=1000, period=300 and now=1700 give diff=700, 700/300=2, next boundary
        // 1000+3*300=1900, so nextDelay is about 200 ms.
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        long nextDelay = 0L;
        if (period > 0) {
            // time left until the next full period since startTime
            nextDelay = startTime + (diff / period + 1) * period - System.currentTimeMillis();
        }
        long delay = 0L;
        // The aligned delay applies only if a repeat was already active (the old state) or diff is
        // still within the first period; otherwise the task starts with no delay.
        if (visibilityState != -1 || diff <= period) {
            delay = nextDelay;
        }
        // The state changes only after the delay was computed, so the check above saw the previous
        // state.
        visibilityState = p1 ? 0 : -1;
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new VibrateScheduleTask(act, p1, delay));
    }

    /**
     * Stores the activity first, because getActivity-based helpers and the collaborators called
     * below may need it. The rest of the order matters too: FileLogger is set up from a config
     * value before the hooks, orientation lock, network polling and performance monitor start.
     */
    public static void onActivityCreated(Activity activity, Bundle bundle) {
        FileLogger.logInfo(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }));

        SplashOverlay.activity = activity;

        encodedText04 = File.separator + AppConfig.getConsoleSuffix();

        FileLogger.logInfo(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }) + SplashOverlay.activity);

        FileLogger.init(activity, AppConfig.readConfig(StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3)));

        ActivityHooks.onActivityCreate(activity, bundle);

        OrientationLock.onActivityCreate(activity, bundle);

        // Called only for its logging side effect; the returned digest is discarded.
        getAppSignature(activity);

        // The override is switched on here and switched off again in onActivityDestroyed.
        AppConfig.setBreakpointOverride(true);

        NetworkMonitor.startPolling(activity, bundle);
        PerfMonitor.onActivityCreated(activity, bundle);
    }

    /**
     * Starts orientation sensor listening and forwards the start to ActivityHooks. It restarts
     * currentView's animation only when two config values both equal decoded constants.
     */
    public static void onActivityResumed(Activity activity) {
        OrientationLock.startSensorListening(activity);

        ActivityHooks.onActivityStart(activity);

        if (StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }))) && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        })))) {
            if (currentView != null && currentView.getAnimation() != null) {
                currentView.getAnimation().start();
            }
        }

    }

    /**
     * Mirrors onActivityResumed: it stops sensor listening and cancels currentView's animation
     * under the same pair of config conditions.
     */
    public static void onActivityPaused(Activity activity) {
        OrientationLock.stopSensorListening(activity);

        ActivityHooks.onActivityResume(activity);

        if (StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }))) && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        })))) {
            if (currentView != null && currentView.getAnimation() != null) {
                currentView.getAnimation().cancel();
            }
        }

    }

    /**
     * Stops performance monitoring and turns off the breakpoint override that onActivityCreated
     * enabled.
     */
    public static void onActivityDestroyed(Activity activity) {
        PerfMonitor.stop();
        AppConfig.setBreakpointOverride(false);
    }

    public static void onStop() {
    }

    /**
     * Forwards activity results only to CaptureController.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        CaptureController.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("NamingConventionWarning")
    public static String listEntries(String p1) {
        if (TextUtils.isEmpty(p1)) {
            return "";
        }

        String ret = "";
        try {
            // Takes the final character so that a trailing decoded marker can be stripped before
            // the path is used.
            String str = p1.trim().substring(p1.length() -1, p1.length());
            if (StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3).equals(str)) {
                p1 = p1.substring(0, p1.length() - 1);
            }

            if (p1.contains(StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3))) {
                AssetManager assetManager = getActivity().getResources().getAssets();
                // Removes the asset marker; if what remains equals a decoded constant, the asset
                // root ("") is listed instead of a subfolder.
                p1 = p1.replaceAll(StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3), "");
                if (StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3).equals(p1)) {
                    String[] array = assetManager.list("");
                    for (int i = 0; i < array.length; i++) {
                        ret = ret + array[i];
                        // The separator goes between names only, never after the last one; an
                        // empty listing yields an empty string.
                        if (i != array.length - 1)
                            ret = ret + StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3);
                    }
                } else {
                    String[] array = assetManager.list(p1);
                    for (int i = 0; i < array.length; i++) {
                        ret = ret + array[i];
                        if (i != array.length - 1)
                            ret = ret + StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3);
                    }
                }
            } else {
                File file = new File(p1);
                // A missing path returns an empty string rather than failing.
                if (file.exists()) {
                    String[] array = file.list();
                    for (int i = 0; i < array.length; i++) {
                        ret = ret + array[i];
                        if (i != array.length - 1)
                            ret = ret + StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3);
                    }
                }
            }
        } catch (Exception e) {
            FileLogger.logError(LOG_TAG, e.getMessage());
        }
        return ret;
    }

    /**
     * Linear scan of the installed packages, using an exact, case-sensitive match on the package
     * name.
     */
    public static boolean isPackageInstalled(Context context, String p) {
        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals(p)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getFilesPath() {
        return filesDir;
    }

    /**
     * Logs an error when no activity is stored but still returns null, so every caller does its
     * own null check.
     */
    public static Activity getActivity() {
        if (activity == null) {
            FileLogger.logError(LOG_TAG, StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
            }, new byte[] {
            }));
        }
        return activity;
    }

    public static boolean isVisible() {
        return visible;
    }

    /**
     * Message helpers: each wraps its arguments in a runnable and posts it through postToCallback,
     * so they do nothing without a CallbackExecutor. showMessage passes color 0.
     */
    public static void showTitledMessage(String title, String message) {
        postToCallback(new BusPopRunnable(title, message));
    }

    public static void showTitledMessageFor(String title, String message, int color) {
        postToCallback(new ComponentTask(title, message, color));
    }

    public static void showMessage(String p1) {
        showMessageFor(p1, 0);
    }

    public static void showMessageFor(String p1, int color) {
        postToCallback(new ActionRunnableMessage(p1, color));
    }

    @SuppressLint("NamingConventionWarning")
    public static void setVibrateRepeat(boolean p1) {
        visibilityState = p1 ? 0 : -1;
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new VibrateScheduleTask(act, p1, 0L));
    }

    @SuppressLint("NamingConventionWarning")
    public static void vibrate(int p1) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        // The argument only chooses between the two constants: 0 gives 15 and any other value
        // gives 200.
        long duration = (p1 == 0) ? SHORT_DELAY : LONG_DELAY;
        act.runOnUiThread(new VibrateTask(act, duration));
    }

    @SuppressLint("NamingConventionWarning")
    public static void hideOverlay() {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new StopVibrationTask(act));
    }

    /**
     * Uses the same branch order as showSplashWithListener, so it fades the view that branch
     * created. The first config match fades messageView, the second fades logoView, and any other
     * case removes the loading view. The two fades happen only when logEnabled is true.
     */
    static void refreshOverlay() {
        if (isEnabled() && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
            }, new byte[] {
            }).equals(AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            })))) {
            if (logEnabled) {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                        }, new byte[] {
                        }));
                fadeOutView(overlayLayout, messageView);
            }
        } else if (isEnabled() && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }).equals(AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                })))) {
            if (logEnabled) {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3));
                fadeOutView(overlayLayout, logoView);
            }
        } else {
            hideLoadingView(overlayLayout);
        }
    }

    /**
     * Queues ActionRunnable for any action string. It then returns true only if the action equals
     * one of six decoded names, so unknown actions still run but report false.
     */
    public static boolean runAction(String action) {
        Activity act = getActivity();
        if (act == null) {
            return false;
        }
        act.runOnUiThread(new ActionRunnable(action));
        if (StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3).equals(action) ||
                StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3).equals(action) ||
                StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }).equals(action) ||
                StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3).equals(action) ||
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }).equals(action) ||
                StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }).equals(action))
            return true;
        return false;
    }

    /**
     * Returns true as soon as SaveImageTask is queued; the result of the save itself is not
     * reported here.
     */
    public static boolean saveImage(String imgLink) {
        Activity act = getActivity();
        if (act == null) {
            return false;
        }
        act.runOnUiThread(new SaveImageTask(act, imgLink));
        return true;
    }

    /**
     * Queues LaunchActivityRunnable with the given package and class names on the UI thread.
     */
    public static void updateStatusText(String packageName, String className) {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(new LaunchActivityRunnable(packageName, className));
    }

    /**
     * Digests each signing certificate with a decoded algorithm name and Base64-encodes the
     * result; Base64.DEFAULT appends a newline. With several signatures only the last digest is
     * returned. The method returns null if lookup or hashing fails, logging the error.
     */
    public static String getAppSignature(Activity context) {
        String appSignature = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            FileLogger.logError(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
            }, new byte[] {
            }), context.getApplicationContext().getPackageName());
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }));
                md.update(signature.toByteArray());
                appSignature = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                FileLogger.logWarning(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }), appSignature);
            }
        } catch (PackageManager.NameNotFoundException e) {
            FileLogger.logWarning(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }), e.toString());
        } catch (NoSuchAlgorithmException e) {
            FileLogger.logError(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }), e.toString());
        } catch (Exception e) {
            FileLogger.logError(StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3), e.toString());
        }
        return appSignature;
    }

    /**
     * Posts CloseTask on the main looper after resolveDuration(retryDelay), so a config value
     * takes precedence over the stored delay. A stored activity is required here, because activity
     * is dereferenced without a null check.
     */
    private static void scheduleHide() {
        new Handler(activity.getMainLooper()).postDelayed(new CloseTask(), resolveDuration(retryDelay));
    }

    static Handler handler = null;
    static Runnable pendingTask = null;

    /**
     * Records the delay and the request flag. If the loading view was already shown, or logEnabled
     * is set, the close is scheduled now. Otherwise only lastShownTime is stored, so that
     * adjustRetryDelay can later subtract the time already spent.
     */
    public static void startWithDelay(boolean adRequested, int delay) {
        if (activity == null) {
            FileLogger.logWarning(LOG_TAG, StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3));
            return;
        }
        retryDelay = delay;

        SplashOverlay.adRequested = adRequested;
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3) + started);
        if (started) {
            scheduleHide();
        } else {
            if (logEnabled) {
                scheduleHide();
            } else {
                lastShownTime = System.currentTimeMillis();

                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeMiddle(new byte[] {
                        }, (byte) 0xA3, new byte[] {
                        }) + logEnabled);
            }
        }

    }

    /**
     * Shortens the remaining delay by the time since startWithDelay and uses it as the fade
     * duration. For example, a resolved delay of 3000, lastShownTime=1000 and now=2200 give
     * elapsed 1200, so retryDelay becomes 1800. When the clock is not past lastShownTime the delay
     * becomes 0.
     */
    static void adjustRetryDelay(FrameLayout frameLayout, View view) {
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }));
        long currentTime = System.currentTimeMillis();
        timestamp = currentTime;
        // Without a prior ad request, only the timestamp is recorded and no fade is started.
        if (!adRequested) {
            return;
        } else if (currentTime > lastShownTime) {
            long elapsedTime = currentTime - lastShownTime;

            // If the elapsed time already reaches the resolved delay, retryDelay is left at its
            // previous, unresolved value rather than set to 0.
            if (elapsedTime < resolveDuration(retryDelay)) {
                retryDelay = (int) (resolveDuration(retryDelay) - elapsedTime);
            }
        } else {
            retryDelay = 0;
        }
        fadeDuration = retryDelay;
        fadeOutView(frameLayout, view);
    }

    /**
     * Sets the fade-in length (i) and displayDuration (j); values read from config still override
     * the first through readDurationOverride.
     */
    public static void setDurations(int i, int j) {
        showDuration = i;
        displayDuration = j;
    }

    /**
     * A non-empty config value parsed as an integer replaces the argument, for example "2500"
     * yields 2500. A non-numeric value is logged and the argument is kept.
     */
    public static int resolveDuration(int duration) {
        String retryDelayStr = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        }));
        try {
            if (!TextUtils.isEmpty(retryDelayStr)) {
                duration = Integer.valueOf(retryDelayStr);
            }
        } catch (Exception e) {
            FileLogger.logError(LOG_TAG, e.getMessage());
        }
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3) + duration);

        return duration;
    }

    /**
     * Same override logic as resolveDuration but under a different config key; it supplies the
     * fade-in lengths for the logo and status views.
     */
    public static int readDurationOverride(int duration) {
        String retryDelayStr = AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }));
        try {
            if (!TextUtils.isEmpty(retryDelayStr)) {
                duration = Integer.valueOf(retryDelayStr);
            }
        } catch (Exception e) {
            FileLogger.logError(LOG_TAG, e.getMessage());
        }
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }) + duration);

        return duration;
    }

    /**
     * Needs logoView and backgroundView already created by showSplashWithListener. It picks a
     * drawable by orientation. An orientation that is neither landscape nor portrait, a missing
     * resource, or a cleared needsRefresh sends control to the listener instead.
     */
    public static void showOrientationImage(FrameLayout frameLayout) {
        if (activity == null) {
            return;
        }
        try {
            FileLogger.logInfo(LOG_TAG,
                    StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }));
            Resources res = activity.getResources();
            String pkgName = activity.getPackageName();
            int resId = 0;
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                resId = res.getIdentifier(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }), StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3), pkgName);
            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                resId = res.getIdentifier(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }), StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3), pkgName);
            }

            if (resId != 0 && needsRefresh) {
                needsRefresh = false;
                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeMiddle(new byte[] {
                        }, (byte) 0xA3, new byte[] {
                        }) + resId);
                // Fades the logo from full opacity to 0.3 and holds it there (fillAfter);
                // fadeOutView later starts its fade from that same 0.3.
                Animation logoAlpha = new AlphaAnimation(1f, 0.3f);
                logoAlpha.setDuration(readDurationOverride(showDuration));
                logoAlpha.setFillAfter(true);
                logoAlpha.setAnimationListener(new OrientationFadeListener(frameLayout));
                // A non-empty config color is parsed with Color.parseColor. An invalid string
                // throws, the outer catch logs it, and no views are added.
                String bgColorStr = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }));
                if (!bgColorStr.isEmpty()) {
                    int colorInt = Color.parseColor(bgColorStr);
                    backgroundView.setBackgroundColor(colorInt);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.idValue));
                }

                Drawable logoDrawable = ContextCompat.getDrawable(activity, resId);
                if (logoDrawable != null) {
                    logoView.setImageDrawable(logoDrawable);
                }

                logoView.setAdjustViewBounds(true);
                logoView.setScaleType(ImageView.ScaleType.CENTER);
                logoView.setAnimation(logoAlpha);

                // Background is added first so the logo, added after it, draws on top.
                frameLayout.addView(backgroundView);
                frameLayout.addView(logoView);
            } else {
                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                        }, new byte[] {
                        }));

                logoView = null;
                backgroundView = null;
                listener.perform();
            }

        } catch (Exception e) {
            FileLogger.logError(LOG_TAG, e.getMessage());
            FileLogger.logError(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }), e.getMessage());
        }

    }

    @SuppressLint("StringFormatInvalid")
    public static void showStatusOverlay(FrameLayout frameLayout) {
        if (activity == null) {
            return;
        }
        try {
            FileLogger.logInfo(LOG_TAG,
                    StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                    }, new byte[] {
                    }));
            if (needsRefresh) {
                needsRefresh = false;
                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3));
                // Fades the text from full opacity to 0.5 and holds it there; fadeOutView starts
                // TextViews from 0.5 to match.
                Animation statusAlpha = new AlphaAnimation(1f, 0.5f);
                statusAlpha.setDuration(readDurationOverride(showDuration));
                statusAlpha.setFillAfter(true);
                statusAlpha.setAnimationListener(new MessageFadeListener(frameLayout));
                String bgColorStr = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }));
                if (!bgColorStr.isEmpty()) {
                    int colorInt = Color.parseColor(bgColorStr);
                    backgroundView.setBackgroundColor(colorInt);
                } else {
                    backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.idValue));
                }

                String message = AppConfig.readContextConfig(StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3), activity);

                String packageName = AppConfig.readContextConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }), activity);

                String activityName = AppConfig.readContextConfig(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }), activity);

                // The decoded prefix is added only to a non-empty name, so an absent activity name
                // stays empty in the formatted text.
                if (!TextUtils.isEmpty(activityName)) {
                    activityName = StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }) + activityName;
                }
                final String readConfig = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }));
                if (!StringUtils.isBlank(readConfig)) {
                    statusIcon = new ImageView(activity);
                    statusIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    if (readConfig.equals(StringDecoder.decodeMiddle(new byte[] {
                            }, (byte) 0xA3, new byte[] {
                            }))) {
                        statusIcon.setImageResource(StatusIcons.resIcon3);
                    } else if (readConfig.equals(StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3))) {
                        statusIcon.setImageResource(StatusIcons.resIcon7);
                    } else if (readConfig.equals(StringDecoder.decodeMiddle(new byte[] {
                            }, (byte) 0xA3, new byte[] {
                            }))) {
                        statusIcon.setImageResource(StatusIcons.resIcon4);
                    } else {
                        // A value matching none of the three names leaves no icon, which also
                        // keeps the params below at WRAP_CONTENT.
                        statusIcon = null;
                    }
                }

                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                messageView.setTextColor(Color.WHITE);
                messageView.setGravity(Gravity.CENTER);

                messageView.setAnimation(statusAlpha);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);

                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String footer = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }));
                    // The template receives exactly three arguments, in the order message,
                    // package, activity name; any extra format specifiers in it throw and are
                    // logged by the outer catch.
                    messageView.setText(String.format(footer, message, packageName, activityName));
                    if (statusIcon != null) {
                        // With an icon present, its height is fixed at 60 dp in landscape and 80
                        // dp otherwise, and its width stays wrap-content.
                        params.height = DensityUtil.dpToPx(activity, 60.0f);
                    }
                } else {
                    String footer = AppConfig.readConfig(StringDecoder.decodeLast(new byte[] {
                    }, new byte[] {
                    }, (byte) 0xA3));
                    messageView.setText(String.format(footer, message, packageName, activityName));

                    if (statusIcon != null) {
                        params.height = DensityUtil.dpToPx(activity, 80.0f);
                    }
                }

                // Adding the icon before the text places it above the message in the vertical
                // container.
                if (statusIcon != null) {
                    textContainer.addView(statusIcon, params);
                }

                textContainer.addView(messageView);
                // Background is added before the container so the text draws over it; the
                // container fills the frame so that its centered gravity centers the text on
                // screen.
                frameLayout.addView(backgroundView);
                frameLayout.addView(textContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                        }, new byte[] {
                        }));
                messageView = null;
                backgroundView = null;
                listener.perform();
            }

        } catch (Exception e) {
            FileLogger.logError(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Does nothing if the frame or the view is null. A TextView fades from 0.5 to 0.1 and any
     * other view from 0.3 to 0, starting from the alpha its fade-in held. Both use fadeDuration,
     * and a listener removes the views when the animation ends.
     */
    public static void fadeOutView(FrameLayout fLayout, View view) {
        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }));
        if (fLayout != null && view != null) {
            try {
                FileLogger.logInfo(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }), StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }));

                Animation anim;
                if (view instanceof TextView) {
                    FileLogger.logInfo(LOG_TAG,
                            StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3));
                    anim = new AlphaAnimation(0.5f, 0.1f);
                    anim.setFillAfter(true);
                    anim.setDuration(fadeDuration);
                    anim.setAnimationListener(new RemoveViewsListener(view));
                } else {
                    FileLogger.logInfo(LOG_TAG,
                            StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3));
                    anim = new AlphaAnimation(0.3f, 0.0f);
                    anim.setDuration(fadeDuration);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new ViewRemovalListener(view));
                }

                view.startAnimation(anim);
                fLayout.invalidate();

            } catch (Exception e) {
                FileLogger.logError(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Starts an intent with a decoded action and the parsed URL. Any exception, such as no app
     * handling it, is logged and returns false.
     */
    public static boolean openLink(String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        try {
            Intent intent = new Intent(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }));
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception ex) {
            FileLogger.logError(LOG_TAG, StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
            }, new byte[] {
            }) + ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Creates the loading image and marks started before anything can fail, so a later
     * startWithDelay schedules the close even if this build is skipped. In frame mode, chosen by a
     * config name, the image plays frames from config; otherwise it shows a fixed icon spinning
     * over a background.
     */
    public static void showLoadingView(FrameLayout frameLayout) {
        if (activity == null) {

            return;
        }

        loadingView = new ImageView(activity);

        imageShowing = true;
        started = true;
        try {
            currentView = loadingView;
            Resources res = activity.getResources();
            activity.getPackageName();
            int resId = 0;

            backgroundView = new ImageView(activity);

            String drawableName = AppConfig.readConfig(StringDecoder.decodeLast(new byte[] {
            }, new byte[] {
            }, (byte) 0xA3));
            if (StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
            }, new byte[] {
            }).equalsIgnoreCase(drawableName)) {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3));

                String frameNames = AppConfig.readConfig(StringDecoder.decodeLast(new byte[] {
                }, new byte[] {
                }, (byte) 0xA3));

                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                        }, new byte[] {
                        }) + frameNames);
                // Only the first listed frame name is resolved here, just to confirm that a
                // drawable exists; the full list is read again below.
                if (frameNames != null && !"".equals(frameNames)) {
                    String[] ss = frameNames.split(StringDecoder.decodeLast(new byte[] {
                    }, new byte[] {
                    }, (byte) 0xA3));
                    if (ss.length > 0) {
                        resId = res.getIdentifier(ss[0], StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3), activity.getPackageName());
                    }
                }
            } else {
                FileLogger.logWarning(LOG_TAG,
                        StringDecoder.decodeMiddle(new byte[] {
                        }, (byte) 0xA3, new byte[] {
                        }));

                // Spinner mode always uses a bundled icon, so resId is non-zero on this path.
                resId = StatusIcons.resIcon8;
            }

            FileLogger.logInfo(LOG_TAG,
                    StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }) + resId + StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }) + imageShowing);
            if (resId != 0 && imageShowing) {
                imageShowing = false;

                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3) + resId);

                Animation animation = null;
                if (StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }).equalsIgnoreCase(drawableName)) {
                    // A 0-to-0 rotation keeps the image still but still gives loadingView an
                    // animation, so the listener, the pause/resume code and hideLoadingView can
                    // find it.
                    animation = new RotateAnimation(0.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);    //设置动画

                } else {
                    animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);    //设置动画
                }

                Drawable drawable = ContextCompat.getDrawable(activity, resId);
                if (drawable != null) {
                    loadingView.setImageDrawable(drawable);    //设置图片
                }
                backgroundView.setBackgroundColor(ContextCompat.getColor(activity, ResourceIds.idValue));

                animation.setInterpolator(new LinearInterpolator());    //不停顿
                // One full turn per 1000 ms; a repeat count of -1 (Animation.INFINITE) keeps it
                // turning until it is cancelled.
                animation.setDuration(1000);    //设置动画持续周期
                animation.setRepeatCount(-1);    //设置重复次数
                animation.setAnimationListener(new RotateAnimationListener());
                loadingView.setAdjustViewBounds(true);
                loadingView.setAnimation(animation);    //动画设置到imageView

                // Only spinner mode adds the colored background; frame mode stretches its frames
                // with FIT_XY and adds no background.
                if (!StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }).equalsIgnoreCase(drawableName)) {
                    frameLayout.addView(backgroundView);
                    loadingView.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    loadingView.setScaleType(ImageView.ScaleType.FIT_XY);
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    String durationStr = AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                    }, (byte) 0xA3, new byte[] {
                    }));
                    // Stays 0 when the config value is missing or not a number, giving every frame
                    // a zero duration.
                    int duration = 0;

                    try {
                        if (durationStr != null && !"".equals(durationStr)) {
                            duration = Integer.parseInt(durationStr);
                        }
                    } catch (Exception e) {
                        FileLogger.logError(LOG_TAG, e.getMessage());
                    }
                    List<Integer> names = new ArrayList<Integer>();
                    String frames = AppConfig.readConfig(StringDecoder.decodeLast(new byte[] {
                    }, new byte[] {
                    }, (byte) 0xA3));
                    if (frames != null && !"".equals(frames)) {
                        for (String name : frames.split(StringDecoder.decodeLast(new byte[] {
                        }, new byte[] {
                        }, (byte) 0xA3))) {
                            // getIdentifier returns 0 for an unknown name. getDrawable then throws
                            // on that id, the outer catch logs it, and loadingView is never added.
                            names.add(res.getIdentifier(name, StringDecoder.decodeLast(new byte[] {
                            }, new byte[] {
                            }, (byte) 0xA3), activity.getPackageName()));
                        }
                    }

                    for (int i = 0; i < names.size(); i++) {
                        Drawable frame = activity.getResources().getDrawable(names.get(i), null);
                        // The view has not been laid out yet, so these bounds come from its
                        // current size, which is zero before the first layout.
                        frame.setBounds(0, 0, loadingView.getWidth(), loadingView.getHeight());
                        animationDrawable.addFrame(frame, duration);
                    }
                    FileLogger.logWarning(LOG_TAG,
                            StringDecoder.decodeMiddle(new byte[] {
                            }, (byte) 0xA3, new byte[] {
                            }) + names.size());

                    loadingView.setImageDrawable(animationDrawable);
                    // The drawable is handed to AnimationStartLayoutListener, registered for
                    // global layout passes, instead of being started here.
                    loadingView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimationStartLayoutListener(animationDrawable));
                }
                frameLayout.addView(loadingView);
            } else {
                FileLogger.logInfo(LOG_TAG,
                        StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                        }, new byte[] {
                        }));

                loadingView = null;
                listener.perform();
            }

        } catch (Exception e) {
            FileLogger.logError(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }), e.getMessage());
        }
    }

    /**
     * Cancels the animation before removing the views, then sets both references to null, so a
     * repeated call finds loadingView null and does nothing.
     */
    public static void hideLoadingView(FrameLayout frameLayout) {
        try {
            if (frameLayout != null && loadingView != null) {
                FileLogger.logInfo(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                }), StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }));

                if (loadingView.getAnimation() != null) {
                    loadingView.getAnimation().cancel();
                }

                frameLayout.removeView(loadingView);
                if (backgroundView != null) {
                    frameLayout.removeView(backgroundView);
                }
                frameLayout.invalidate();
                loadingView = null;
                backgroundView = null;
            }
        } catch (Exception e) {
            FileLogger.logError(StringDecoder.decodeMiddle(new byte[] {
            }, (byte) 0xA3, new byte[] {
            }), e.getMessage());

        }
    }

    /**
     * Sets the activity without the other setup done in onActivityCreated.
     */
    public static void setActivity(Activity a) {
        activity = a;
    }

    /**
     * Stores the listener and frame and re-arms needsRefresh before choosing a presentation. The
     * status and logo branches create their views first because their builders use the static
     * fields directly. currentView is set before the status build but after the logo build.
     */
    public static void showSplashWithListener(FrameLayout frameLayout, Completable listener) {

        if (activity == null) {
            return;
        }

        SplashOverlay.listener = listener;

        needsRefresh = true;

        overlayLayout = frameLayout;

        FileLogger.logWarning(LOG_TAG,
                StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }) + AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                })) + StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
                }, new byte[] {
                }) + AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
                }, (byte) 0xA3, new byte[] {
                })));

        // The first matching config value selects the status panel, the second selects the
        // orientation logo, and when disabled or neither matches the loading view is shown.
        if (isEnabled() && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeMiddle(new byte[] {
        }, (byte) 0xA3, new byte[] {
        })))) {
            messageView = new TextView(activity);
            backgroundView = new ImageView(activity);
            textContainer = new LinearLayout(activity);
            currentView = messageView;
            showStatusOverlay(frameLayout);
        } else if (isEnabled() && StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        }).equals(AppConfig.readConfig(StringDecoder.decodeFirst((byte) 0xA3, new byte[] {
        }, new byte[] {
        })))) {
            logoView = new ImageView(activity);
            backgroundView = new ImageView(activity);
            showOrientationImage(frameLayout);
            currentView = logoView;
        } else {
            showLoadingView(frameLayout);
        }
    }

    // Other names callers use for these members (AppState, SplashOverlayManager).
    public static void onCreate(Activity activity, Bundle bundle) { onActivityCreated(activity, bundle); }
    public static Activity getInstance() { return getActivity(); }
    public static void runOnMainThread(Runnable task) { postToCallback(task); }
    public static void postMessage(String message) { showMessage(message); }
    public static void postMessageWithType(String message, int type) { showMessageFor(message, type); }
    public static void postMessageWithExtra(String title, String message) { showTitledMessage(title, message); }
    public static void postMessageWithExtraType(String title, String message, int type) { showTitledMessageFor(title, message, type); }
    /**
     * Package-private alias of refreshOverlay.
     */
    static void showBannerIfEnabled() { refreshOverlay(); }
    /**
     * Returns whatever the native baPal returns for the path.
     */
    public static byte[] loadImageBytes(String path) { return baPal(path); }
}
