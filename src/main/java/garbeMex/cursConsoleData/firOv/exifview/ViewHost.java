/*
 * Builds and drives a full-screen loading overlay and attaches it to the root layout that
 * SplashOverlay supplies. show() picks one of two layouts by mode. One is a configured layout of
 * background image, side image, title text, progress bar and percent text, sized from JSON slot
 * configs scaled to the screen. The other is a centered placeholder that plays frames read from an
 * asset directory. The progress field holds the current percentage: addProgress nudges it,
 * animateProgress and updateProgress move the bar's width, and updateProgress ends in finish(),
 * which tears everything down through stop(). A static adShown flag is shared by all instances and
 * gates both bitmap loading and a one-time frame animation layer.
 */
package garbeMex.cursConsoleData.firOv.exifview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garbeMex.cursConsoleData.deviceInfo.conLite.slFrac;
import garbeMex.cursConsoleData.core.featureQuaSymbol.ConfigValues;
import garbeMex.cursConsoleData.firOv.cache.CacheFacade;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.imageloader.ImageLoader;
import garbeMex.natHand.library.imageloader.bitmap.BitmapDecoder;
import garbeMex.natHand.crypto.StringUtils;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class ViewHost {

    private RelativeLayout rootLayout;
    Activity activity;
    private String mode;
    private String assetDir;
    private ImageView placeholderImage;
    private AnimationDrawable assetAnimation;
    /**
     * Set true at the very start of show(), before any check, and cleared only at the end of
     * stop().
     */
    private boolean running;
    private RelativeLayout container;
    /**
     * Reset to true by each show() and cleared by finish(); show() attaches rootLayout to the
     * overlay container only while it is true.
     */
    private boolean canShow = true;
    private String title = StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{});
    /**
     * Period in milliseconds of one pass of the subtitle animator; a configured value of 0 falls
     * back to 400.
     */
    private int dotInterval = 400;
    /**
     * Duration in milliseconds given to the progress animator that animateProgress() builds on
     * first use.
     */
    int progressDuration = 250;
    /**
     * Inclusive upper bound of the random step addProgress() adds when no larger value is
     * reported.
     */
    private int maxJitter = 5;
    private RelativeLayout animContainer;
    ImageView leftImage;
    ImageView backgroundImage;
    /**
     * Static, so every instance shares it for the life of the process. The frame-animation layer
     * is built only while it is false, and once it is true the configured layout loads its
     * bitmaps.
     */
    private static boolean adShown = false;
    private static final String TAG = StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{});
    String subtitle;
    ImageView progressImage;
    private static String imageMode = StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{});
    ImageView animImage;
    JSONObject config;
    /**
     * Width ratio of the most recently parsed slot config; toPx multiplies font sizes by it, so it
     * only matters after a parseSlotConfig call.
     */
    private double scale = 1.0;
    /**
     * Scaled layout of each positioned element, indexed 0 side image, 1 title text, 2 progress
     * background, 3 progress fill, 4 percent text; an entry stays null when its config is absent
     * or empty.
     */
    ConfigValues[] slots = new ConfigValues[slotNames.length];
    private static final String[] slotNames = {};
    TextView countText;
    private ValueAnimator ellipsisAnimator;
    /**
     * Posted by postTick() and removed in both stop() and updateProgress(); the handler it runs on
     * is dropped in stop().
     */
    Runnable stopRunnable = new ProgressPoller(this);
    /**
     * Current percentage shown by the bar and percent text; addProgress keeps it at 99 or below
     * unless a larger value is passed in, and updateProgress sets it to 100.
     */
    int progress = 0;
    /**
     * Value of progress just before updateProgress forced it to 100, used as the starting fraction
     * of the final animation.
     */
    int lastProgress = 0;
    TextView titleText;
    /**
     * Created in show() and nulled in stop(), which turns later postTick calls into no-ops.
     */
    Handler handler;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAnimation;
    ObjectAnimator progressAnimator;
    private int screenWidth;
    private int screenHeight;
    private ViewSizer progressTarget;
    AnimationDrawable frameAnimation;
    private Animation.AnimationListener fadeListener;

    /**
     * Stores references only; nothing is built or attached until show().
     */
    public ViewHost(Activity activity, String assetDir, String mode) {
        this.assetDir = assetDir;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Clears canShow before stop() so the flag reads false after teardown; the next show() sets it
     * back to true.
     */
    final void finish() {
        canShow = false;
        AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
        stop();
    }

    public boolean isRunning() {
        return running;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public RelativeLayout getAnimContainer() {
        return container;
    }

    /**
     * Converts a design-size value to pixels with the current scale; for example a scale of 1.5
     * turns 24 into 36.0.
     */
    private float toPx(int value) {
        return (float) (scale * value);
    }

    /**
     * Queues one run of the progress poller on the handler; does nothing once stop() has nulled
     * the handler.
     */
    private void postTick() {
        if (handler != null) {
            handler.post(stopRunnable);
        }
    }

    /**
     * Stores the screen size so that width and height follow the orientation flag; parseSlotConfig
     * later divides by these values.
     */
    private void initScreenSize() {
        screenWidth = slFrac.getScreenWidth();
        screenHeight = slFrac.getScreenHeight();
        // Swap the dimensions when their order does not match the device orientation flag
        if (screenWidth >= screenHeight != slFrac.isLandscape()) {
            // For example, a reported 1080 by 1920 with the landscape flag set fails the check
            // (false != true) and becomes 1920 wide by 1080 high.
            screenWidth = slFrac.getScreenHeight();
            screenHeight = slFrac.getScreenWidth();
        }
    }

    /**
     * Builds the 20 ms fade-in and fade-out once and reapplies their settings on every call;
     * setFillAfter keeps the final alpha after each finishes, and only the fade-out carries the
     * listener.
     */
    private void initAnimations() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setDuration(20L);
        fadeInAnimation.setInterpolator(new LinearInterpolator());
        if (fadeOutAnimation == null) {
            fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setDuration(20L);
        fadeOutAnimation.setInterpolator(new LinearInterpolator());
        if (fadeListener == null) {
            fadeListener = new OverlayAnimationListener(this);
        }
        fadeOutAnimation.setAnimationListener(fadeListener);
    }

    /**
     * Undoes show(): clears view animations, cancels and drops both animators, stops both frame
     * animations, unposts the poller and drops the handler, then empties the overlay container.
     * Each step is guarded by a null check, and a second call skips the animators and handler that
     * were already nulled.
     */
    public void stop() {
        if (rootLayout != null) {
            rootLayout.clearAnimation();
        }
        if (placeholderImage != null) {
            placeholderImage.clearAnimation();
        }
        if (ellipsisAnimator != null) {
            ellipsisAnimator.cancel();
            ellipsisAnimator = null;
        }
        if (assetAnimation != null) {
            assetAnimation.stop();
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (handler != null) {
            handler.removeCallbacks(stopRunnable);
            handler = null;
        }
        // Removes every child of the shared container, including rootLayout and any frame layer
        // show() added there.
        if (container != null) {
            container.removeAllViews();
        }
        running = false;
    }

    /**
     * Drives the bar to completion. With no animator yet, or with the bar already at 100, it jumps
     * to full width, sets the text and calls finish(). Otherwise it animates the fill from its
     * current fraction to full width and does not call finish() here. Any exception also ends in
     * finish().
     */
    public void updateProgress() {
        try {
            // Saving the old value before overwriting it lets the animation start from where the
            // bar was.
            lastProgress = progress;
            progress = 100;
            if (progressAnimator == null || lastProgress == 100) {
                if (handler != null) {
                    handler.removeCallbacks(stopRunnable);
                }
                if (countText != null) {
                    countText.setText(progress + StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
                }
                // Snaps the fill straight to the full slot width without animating.
                if (slots[3] != null) {
                    progressImage.getLayoutParams().width = slots[3].width;
                    progressImage.requestLayout();
                }
                AdLogger.logWarning(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
                finish();
                return;
            }
            if (handler != null) {
                handler.removeCallbacks(stopRunnable);
            }
            AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + lastProgress + StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + progress);
            ConfigValues slot3 = slots[3];
            // Without the fill slot there is no width to animate to, so the overlay is finished
            // instead.
            if (slot3 == null) {
                AdLogger.logError(TAG, StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}));
                finish();
                return;
            }
            // With a full width of 600 and lastProgress 40, the fill animates from (int)(600 /
            // 100.0 * 40) = 240 to 600.
            progressAnimator.setIntValues((int) (slot3.width / 100.0 * lastProgress), slot3.width);
            progressAnimator.addUpdateListener(new ProgressWidthUpdater(this));
            progressAnimator.start();
        } catch (Exception e) {
            AdLogger.logException(TAG, e.getMessage());
            finish();
        }
    }

    /**
     * Builds the overlay tree, attaches it to the overlay container and starts its animations.
     * Screen size and fade animations are set up first because slot parsing divides by the screen
     * size and the fade-in runs at the end.
     */
    public void show() {
        int textSize;
        int percentTextSize;
        Drawable bitmapDrawable;
        running = true;
        CacheFacade.put(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
        initScreenSize();
        canShow = true;
        initAnimations();
        // After this early return, running stays true until stop() is called.
        if (activity == null || activity == null || activity.isFinishing()) {
            return;
        }
        // rootLayout is reused across calls and emptied here, so repeated show() calls do not
        // stack old children.
        if (rootLayout == null) {
            rootLayout = new RelativeLayout(activity);
        }
        rootLayout.removeAllViews();
        // Handler() binds to the looper of the calling thread, so show() has to run on a thread
        // with a looper, normally the UI thread.
        if (handler == null) {
            handler = new Handler();
        }
        // Configured-layout branch. Each element below is added only when its slot config parsed,
        // and any exception skips the rest of the branch but still reaches the container step.
        if (imageMode.equals(mode)) {
            try {
                RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rootLayout.setLayoutParams(containerParams);
                rootLayout.setBackgroundColor(Color.WHITE);
                RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                backgroundImage = new ImageView(activity);
                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String adUrl = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                // With no background image set, a configured color fills the background instead,
                // or a built-in default when no color is set either.
                if (TextUtils.isEmpty(adUrl)) {
                    String bgColor = pareOp.fonPackageRank(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}), activity);
                    if (bgColor == null) {
                        bgColor = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106);
                    }
                    backgroundImage.setBackgroundColor(Color.parseColor(bgColor));
                } else {
                    AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + adUrl);
                    // Images are fetched only once adShown is true; on an earlier call the views
                    // are added empty.
                    if (adShown) {
                        loadBitmap(adUrl, screenWidth, screenHeight, new ImageViewSetter(this));
                    }
                }
                rootLayout.addView(backgroundImage, imgParams);
                String specialAdUrl = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                if (!TextUtils.isEmpty(specialAdUrl)) {
                    parseSlotConfig(pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity), 0);
                }
                // Side image anchored bottom-left using slot 0's scaled size and margins.
                if (slots[0] != null) {
                    leftImage = new ImageView(activity);
                    RelativeLayout.LayoutParams leftImgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    leftImgParams.width = slots[0].width;
                    leftImgParams.height = slots[0].height;
                    leftImgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    leftImgParams.setMargins(slots[0].marginLeft, 0, 0, slots[0].marginBottom);
                    if (adShown) {
                        loadBitmap(specialAdUrl, leftImgParams.width, leftImgParams.height, new ImageLoadCallback(this));
                    }
                    rootLayout.addView(leftImage, leftImgParams);
                }
                // Title and subtitle are re-read on every call; a missing title later falls back
                // to a built-in default.
                title = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                subtitle = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                String titleSlotConfig = pareOp.fonPackageRank(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}), activity);
                String dotIntervalStr = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                String titleFontSizeStr = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}), activity);
                // A blank interval keeps the previous value; a non-numeric one throws and ends the
                // branch through the outer catch.
                if (!StringUtils.isBlank(dotIntervalStr)) {
                    dotInterval = Integer.parseInt(dotIntervalStr);
                }
                if (dotInterval == 0) {
                    dotInterval = 400;
                }
                if (titleSlotConfig != null) {
                    parseSlotConfig(titleSlotConfig, 1);
                }
                if (title == null) {
                    title = StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{});
                }
                // The title row needs slot 1; without it, neither text view is created and the
                // subtitle animator is not built.
                if (slots[1] != null) {
                    if (StringUtils.isBlank(titleFontSizeStr)) {
                        // With no configured font size, the text is half the slot height; a 60 px
                        // slot gives 30 before toPx scales it.
                        textSize = slots[1].height / 2;
                    } else {
                        textSize = Integer.parseInt(titleFontSizeStr);
                    }
                    // The first view shows the title, centered at the bottom; its generated id
                    // lets the second view sit to its right on the same baseline.
                    TextView titleTextView = new TextView(activity);
                    titleTextView.setId(View.generateViewId());
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleTextView.getPaint().setFakeBoldText(true);
                    titleTextView.setTextSize(0, toPx(textSize));
                    titleTextView.setText(title);
                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    titleParams.setMargins(0, 0, 0, slots[1].marginBottom);
                    titleText = new TextView(activity);
                    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleText.getPaint().setFakeBoldText(true);
                    titleText.setTextSize(0, toPx(textSize));
                    titleText.setText(subtitle);
                    // Both texts share one color: white unless slot 1 names a parsable color, and
                    // a bad color is logged with white kept.
                    int textColor = Color.WHITE;
                    if (!StringUtils.isBlank(slots[1].color)) {
                        try {
                            textColor = Color.parseColor(slots[1].color);
                        } catch (Exception ex) {
                            AdLogger.logException(TAG, ex.getMessage());
                        }
                    }
                    titleText.setTextColor(textColor);
                    titleTextView.setTextColor(textColor);
                    RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    subTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    subTitleParams.addRule(RelativeLayout.RIGHT_OF, titleTextView.getId());
                    subTitleParams.addRule(RelativeLayout.ALIGN_BASELINE, titleTextView.getId());
                    // Built once and kept across calls, it counts from 0 to the subtitle length
                    // plus one every dotInterval ms without end; a 3-character subtitle at 400 ms
                    // steps through 0 to 4 every 400 ms. It is started later, after the container
                    // step.
                    if (ellipsisAnimator == null) {
                        if (!TextUtils.isEmpty(subtitle)) {
                            ellipsisAnimator = ValueAnimator.ofInt(0, subtitle.length() + 1).setDuration(dotInterval);
                            ellipsisAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            ellipsisAnimator.addUpdateListener(new TitleUpdateListener(this));
                        }
                    }
                    rootLayout.addView(titleTextView, titleParams);
                    rootLayout.addView(titleText, subTitleParams);
                }
                String progressBgUrl = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}), activity);
                String progressBarOverlayUrl = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                String progressPercentStr = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                if (!StringUtils.isBlank(progressBarOverlayUrl)) {
                    parseSlotConfig(progressBarOverlayUrl, 2);
                }
                // A blank percent setting falls back to a built-in default; a value that fails to
                // parse leaves progress unchanged.
                if (StringUtils.isBlank(progressPercentStr)) {
                    progressPercentStr = StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{});
                }
                try {
                    progress = Integer.parseInt(progressPercentStr);
                } catch (Exception e) {
                    AdLogger.logException(TAG, e.getMessage());
                }
                String progressBarUrl = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}), activity);
                // Slot 3 is parsed only when a fill image URL is configured.
                if (progressBarUrl != null) {
                    parseSlotConfig(pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity), 3);
                }
                // Progress track stretched to slot 2's scaled size with FIT_XY.
                if (slots[2] != null) {
                    ImageView progressBgImage = new ImageView(activity);
                    progressBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    RelativeLayout.LayoutParams progBgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    progBgParams.width = slots[2].width;
                    progBgParams.height = slots[2].height;
                    progBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    progBgParams.setMargins(slots[2].marginLeft, 0, 0, slots[2].marginBottom);
                    if (adShown) {
                        loadBitmap(progressBgUrl, progBgParams.width, progBgParams.height, new ImageOrColorSetter(this, progressBgImage));
                    }
                    rootLayout.addView(progressBgImage, progBgParams);
                }
                if (slots[3] != null) {
                    progressImage = new ImageView(activity);
                    progressImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    RelativeLayout.LayoutParams progFillParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The initial fill width is the slot width scaled by progress; a 600 px slot
                    // at 30 percent starts at (int)(600 / 100.0 * 30) = 180.
                    progFillParams.width = (int) (slots[3].width / 100.0d * progress);
                    progFillParams.height = slots[3].height;
                    progFillParams.setMargins(slots[3].marginLeft, 0, 0, slots[3].marginBottom);
                    progFillParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    if (adShown) {
                        loadBitmap(progressBarUrl, progFillParams.width, progFillParams.height, new BitmapSetCallback(this));
                    }
                    rootLayout.addView(progressImage, progFillParams);
                }
                String percentIconUrl = pareOp.fonPackageRank(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}), activity);
                String percentFontSizeStr = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
                if (percentIconUrl != null) {
                    parseSlotConfig(percentIconUrl, 4);
                }
                // Percent label needs slot 4; its text is progress followed by a fixed suffix.
                if (slots[4] != null) {
                    RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    percentParams.width = slots[4].width;
                    percentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    percentParams.setMargins(slots[4].marginLeft, 0, 0, slots[4].marginBottom);
                    countText = new TextView(activity);
                    countText.setText(progress + StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
                    if (StringUtils.isBlank(percentFontSizeStr)) {
                        // Without a configured size, the percent text is as tall as its slot
                        // before scaling.
                        percentTextSize = slots[4].height;
                    } else {
                        percentTextSize = Integer.parseInt(percentFontSizeStr);
                    }
                    countText.setTextSize(0, toPx(percentTextSize));
                    countText.setGravity(Gravity.CENTER);
                    int progressTextColor = Color.WHITE;
                    if (!StringUtils.isBlank(slots[4].color)) {
                        try {
                            progressTextColor = Color.parseColor(slots[4].color);
                        } catch (Exception ex) {
                            AdLogger.logException(TAG, ex.getMessage());
                        }
                    }
                    countText.setTextColor(progressTextColor);
                    rootLayout.addView(countText, percentParams);
                }
            } catch (Exception e) {
                AdLogger.logException(TAG, e.getMessage());
            }
        } else {
            // Placeholder path: a single centered square view that will carry the asset frames.
            if (placeholderImage == null) {
                AdLogger.logException(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
                placeholderImage = new ImageView(activity);
            }
            float screenDensity = activity.getResources().getDisplayMetrics().density;
            // The square's side in pixels is 80 or 160 times the density, rounded by adding 0.5
            // before truncating; at density 2.0 the smaller case gives 160.
            int placeholderSize = (int) (screenDensity * (StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}).equals(mode) ? 80.0f : 160.0f) + 0.5f);
            RelativeLayout.LayoutParams placeholderParams = new RelativeLayout.LayoutParams(placeholderSize, placeholderSize);
            placeholderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            placeholderImage.setLayoutParams(placeholderParams);
            rootLayout.addView(placeholderImage);
        }
        // rootLayout is attached only when the overlay root exists and canShow holds; otherwise it
        // is built but stays detached.
        container = SplashOverlay.getRootLayout();
        if (container != null) {
            if (canShow) {
                AdLogger.logWarning(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
                container.addView(rootLayout);
                String frameAnimSwitch = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
                // The frame layer is built at most once per process, because adShown is set here
                // and never cleared in this class; rootLayout is hidden beneath it.
                if (StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}).equalsIgnoreCase(frameAnimSwitch) && !adShown) {
                    adShown = true;
                    rootLayout.setVisibility(View.INVISIBLE);
                    if (container != null) {
                        RelativeLayout.LayoutParams animImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        RelativeLayout.LayoutParams animContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        animImage = new ImageView(activity);
                        frameAnimation = new AnimationDrawable();
                        String frameDurationStr = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
                        int frameDuration;
                        // Frame duration is 0 when the setting is missing, empty or not an
                        // integer.
                        if (frameDurationStr != null) {
                            try {
                                if (!"".equals(frameDurationStr)) {
                                    frameDuration = Integer.parseInt(frameDurationStr);
                                } else {
                                    frameDuration = 0;
                                }
                            } catch (Exception e) {
                                AdLogger.logException(TAG, e.getMessage());
                                frameDuration = 0;
                            }
                        } else {
                            frameDuration = 0;
                        }
                        List<Integer> frameIds = new ArrayList<>();
                        String frameNames = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}));
                        AdLogger.logWarning(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}) + frameNames);
                        if (frameNames != null && !"".equals(frameNames)) {
                            // Resolve each listed frame name to a resource id in this package
                            for (String frameName : frameNames.split(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106))) {
                                int frameId = activity.getResources().getIdentifier(frameName,
                                        StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}),
                                        activity.getPackageName());
                                // A name that resolves to id 0 has no matching resource of that
                                // type and is dropped, so the frame count can be smaller than the
                                // list.
                                if (frameId != 0) {
                                    frameIds.add(frameId);
                                }
                            }
                        }
                        // Frames are added in list order, each shown for frameDuration ms.
                        for (int i = 0; i < frameIds.size(); i++) {
                            Drawable frame = activity.getResources().getDrawable(frameIds.get(i), null);
                            frame.setBounds(0, 0, animImage.getWidth(), animImage.getHeight());
                            frameAnimation.addFrame(frame, frameDuration);
                        }
                        AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + frameIds.size());
                        animImage.setImageDrawable(frameAnimation);
                        // Registered to run on global layout of animImage; this method does not
                        // start frameAnimation itself.
                        animImage.getViewTreeObserver().addOnGlobalLayoutListener(new FrameLayoutListener(this));
                        animContainer = new RelativeLayout(activity);
                        animContainer.setBackgroundColor(Color.BLACK);
                        animImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        animContainer.addView(animImage, animImageParams);
                        // Added after rootLayout, so the black frame layer draws above it.
                        container.addView(animContainer, animContainerParams);
                    }
                }
            } else {
                // When showing is blocked the flag is still set, so no frame layer will be built
                // later in the process.
                adShown = true;
                AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
            }
        }
        // Runs even when rootLayout was not attached.
        rootLayout.startAnimation(fadeInAnimation);
        // Mode-specific start: one mode starts the subtitle animator and the first poll, the other
        // plays asset frames on the placeholder.
        if (StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}).equals(mode)) {
            try {
                if (ellipsisAnimator != null) {
                    ellipsisAnimator.start();
                }
                postTick();
            } catch (Exception e) {
                AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + e.getMessage());
            }
        } else {
            try {
                // Asset frames are decoded once per instance and the drawable is reused; each file
                // in assetDir becomes a 30 ms frame, so 20 files loop every 600 ms.
                if (assetAnimation == null) {
                    assetAnimation = new AnimationDrawable();
                    String[] assetFiles = activity.getAssets().list(assetDir);
                    int j = 0;
                    while (j < assetFiles.length) {
                        // try-with-resources closes each stream once its bitmap is decoded.
                        try (InputStream assetStream = activity.getAssets().open(assetDir + File.separator + assetFiles[j])) {
                            bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeStream(assetStream));
                        }
                        assetAnimation.addFrame(bitmapDrawable, 30);
                        j++;
                    }
                    assetAnimation.setOneShot(false);
                    placeholderImage.setBackgroundDrawable(assetAnimation);
                }
                AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}));
                assetAnimation.start();
            } catch (Exception e) {
                AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Animates the fill width between two values over progressDuration ms. The animator and its
     * ViewSizer wrapper are built on first use, and only when progressImage exists; before that
     * the call does nothing. Later calls reuse the animator and restart it with new bounds.
     */
    void animateProgress(int from, int to) {
        try {
            if (progressAnimator == null && progressImage != null) {
                progressTarget = new ViewSizer();
                progressTarget.setTarget(progressImage);
                progressAnimator = new ObjectAnimator();
                progressAnimator.setTarget(progressTarget);
                progressAnimator.setPropertyName(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
                progressAnimator.setDuration(progressDuration);
                progressAnimator.addUpdateListener(new WidthUpdater(this));
            }
            if (progressAnimator != null) {
                progressAnimator.setIntValues(from, to);
                progressAnimator.start();
            }
        } catch (Exception e) {
            AdLogger.logException(TAG, e.getMessage());
        }
    }

    /**
     * Resolves a bitmap for url and hands it to the callback on the calling thread. It tries the
     * ImageLoader cache first, then bytes from SplashOverlay, decoded and cached, then an asset
     * whose path is url with a prefix removed. When no bytes come back the callback is never
     * called, and the asset fallback can pass a null bitmap.
     */
    private void loadBitmap(String url, int width, int height, ImageCallback imageCallback) {
        Bitmap imageBitmap = ImageLoader.getInstance(activity).getBitmap(url);
        if (imageBitmap == null) {
            byte[] bytes = SplashOverlay.baPal(url);
            if (bytes != null) {
                imageBitmap = BitmapDecoder.decodeBitmap(bytes, 0, bytes.length, 0, 0);
                if (imageBitmap != null) {
                    ImageLoader.getInstance(activity).cacheBitmap(url, imageBitmap);
                    imageCallback.onBitmapLoaded(imageBitmap);
                    AdLogger.logWarning(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}) + imageBitmap.toString());
                    return;
                }
                // Reached only when bytes existed but did not decode; an IOException here is
                // logged and the callback skipped.
                try (InputStream inputStream = activity.getAssets().open(url.replaceFirst(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}), ""))) {
                    if (inputStream == null) {
                        AdLogger.logWarning(TAG, url + StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}));
                    } else {
                        Bitmap imageBitmap2 = BitmapFactory.decodeStream(inputStream);
                        if (imageBitmap2 == null) {
                            AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + url);
                        }
                        imageCallback.onBitmapLoaded(imageBitmap2);
                    }
                } catch (IOException e) {
                    AdLogger.logException(TAG, e.getMessage());
                }
            } else {
                AdLogger.logWarning(TAG, StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
            }
        } else {
            imageCallback.onBitmapLoaded(imageBitmap);
        }
    }

    /**
     * Parses one element's JSON layout into slots[slot], scaling design units to screen pixels.
     * The design screen size comes from a separate setting; widths and left margins use the width
     * ratio, heights and bottom margins the height ratio. A 1080 by 1920 screen against a 720 by
     * 1280 design gives 1.5 for both, so a design width of 400 becomes 600. Empty input returns at
     * once, and a parse error is logged without being rethrown.
     */
    private void parseSlotConfig(String json, int slot) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        AdLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106) + screenHeight + StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + screenWidth);
        try {
            config = new JSONObject(json);
            String configScreenSizeRatio = pareOp.fonPackageRank(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), activity);
            JSONObject configScreenSize = new JSONObject(configScreenSizeRatio);
            double configWidth = configScreenSize.getDouble(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
            double configHeight = configScreenSize.getDouble(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}));
            // Scale the designed layout to the actual screen size
            double widthRatio = screenWidth / configWidth;
            double heightRatio = screenHeight / configHeight;
            // scale follows the width ratio alone, so text sizes follow screen width even when the
            // height ratio differs.
            scale = widthRatio;
            AdLogger.logWarning(TAG, slot + StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}) + config + StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{}) + scale);
            // Replaces any earlier value of this slot.
            slots[slot] = new ConfigValues();
            slots[slot].width = (int) (config.getDouble(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106)) * widthRatio);
            slots[slot].height = (int) (config.getDouble(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{})) * heightRatio);
            slots[slot].marginLeft = (int) (config.getDouble(StringDecoder.decode((byte) 106, new byte[]{}, new byte[]{})) * widthRatio);
            slots[slot].marginBottom = (int) (config.getDouble(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106)) * heightRatio);
            slots[slot].color = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106));
            AdLogger.logWarning(TAG, String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), Integer.valueOf(slots[slot].width), Integer.valueOf(slots[slot].height), Integer.valueOf(slots[slot].marginLeft), Integer.valueOf(slots[slot].marginBottom)));
        } catch (Exception e) {
            AdLogger.logException(StringDecoder.decode(new byte[]{}, (byte) 106, new byte[]{}) + slot + e.getMessage());
        }
    }

    /**
     * Advances progress. A larger reported value is taken as it is; otherwise a random step of 0
     * to maxJitter is added and the result is capped at 99, so only updateProgress reaches 100.
     * With progress 97 and a step of 4, the sum 101 is capped to 99; with progress 40 and value
     * 70, progress becomes 70.
     */
    final void addProgress(int value) {
        int addition;
        if (value > progress) {
            progress = value;
            return;
        }
        addition = new Random().nextInt(maxJitter + 1);
        progress += addition;
        if (progress >= 100) {
            progress = 99;
        }
    }

    /**
     * Cuts a slice by UTF-8 byte offsets rather than characters, then removes matches of a pattern
     * from it. The length is clipped to the bytes left after start, so "abcdef" with start 2 and
     * length 10 yields 4 bytes, "cdef". A cut inside a multi-byte character decodes as the
     * replacement character, and a start past the end makes the length negative so the String
     * constructor throws.
     */
    static String substringBytes(String text, int start, int length) {
        byte[] strBytes = text.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(length, strBytes.length - start);
        return new String(strBytes, start, len, StandardCharsets.UTF_8).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 106), "");
    }
}
