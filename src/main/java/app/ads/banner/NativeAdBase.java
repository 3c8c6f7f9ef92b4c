/*
 * Base for native ad views. It holds the context, layout size, click listener, ad unit id and the
 * views that make up an ad, and offers helpers that build a corner icon and a pulsing scale
 * animation. computeDelay takes the delay before the next load from remote configuration. When the
 * last load was too recent, it switches to a second configured value. The last load time is set
 * through setLastTime and kept in a static field that every instance shares.
 */
package app.ads.banner;

import encodedText104.ResourceIds;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import garbeMex.cursConsoleData.analytics.config.RemoteConfig;
import garbeMex.natHand.crypto.DeviceUtils;
import garbeMex.natHand.crypto.FileLogger;
import garbeMex.natHand.crypto.DensityUtil;

import crypto.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativeAdBase {

    private final String logTag = StringDecoder.decodeWithSalt(new byte[]{}, new byte[]{}, (byte) -14);
    Context context;
    public static final float defaultSize = 25;
    List<View> views = new ArrayList();
    protected int layoutSize = 0;
    View mediaView;
    protected View.OnClickListener clickListener;
    protected String adUnitId;
    View badgeView;

    /**
     * Static, so one last-load time is shared by every instance and subclass. It starts at 0, so
     * until setLastTime is called computeDelay sees a very large gap.
     */
    private static long lastTime = 0;

    public String getAdUnitId(){
        return adUnitId;
    }

    public NativeAdBase(Context context, int layoutSize) {
        this.context = context;
        this.layoutSize = layoutSize;
    }

    public List<View> getViews() {
        return views;
    }

    public long getLastTime(){
        return lastTime;
    }

    /**
     * The result depends only on the device check run against the stored context.
     */
    protected boolean isSupported(){
        return DeviceUtils.hasValidMarker(context);
    }

    /**
     * Returns the configured rate unless flag Zeta3 is on and the time since lastTime is below a
     * randomly drawn threshold, in which case it returns the alternative scale value.
     */
    public double computeDelay() {

        double delayTime = RemoteConfig.getDoubleRate();

        if (RemoteConfig.isFlagZeta3()) {
            long currentTime = System.currentTimeMillis();

            long timeDiff = currentTime - lastTime;

            FileLogger.logWarning(this.logTag, StringDecoder.decodeWithKey((byte) -14, new byte[]{}, new byte[]{}) + currentTime + StringDecoder.decodeWithSalt(new byte[]{}, new byte[]{}, (byte) -14) + lastTime);

            float minimumTimerBetweenAdLoads = RemoteConfig.getRatioIota3();
            float additionalRandomRange = RemoteConfig.getScaleRho3();

            // nextInt needs a positive bound, so a span under one second is widened to exactly
            // one. For example, minimum 5 and range 5.5 become range 6 with bound 1, so the
            // threshold is always 5000 ms.
            if (additionalRandomRange - minimumTimerBetweenAdLoads < 1.0f) {
                FileLogger.logWarning(this.logTag, StringDecoder.decodeWithSeed(new byte[]{}, (byte) -14, new byte[]{}) + additionalRandomRange + StringDecoder.decodeWithSeed(new byte[]{}, (byte) -14, new byte[]{}) + minimumTimerBetweenAdLoads + StringDecoder.decodeWithSalt(new byte[]{}, new byte[]{}, (byte) -14) + (minimumTimerBetweenAdLoads + 1.0f));
                additionalRandomRange = minimumTimerBetweenAdLoads + 1.0f;
            }

            // The threshold is the minimum plus a whole number of seconds in [0, span), in ms. The
            // float sum is cut to a long before multiplying, so minimum 2.5 with range 5.5 gives
            // 2000, 3000 or 4000 ms.
            long ms = (long) (minimumTimerBetweenAdLoads + new Random().nextInt((int) (additionalRandomRange - minimumTimerBetweenAdLoads))) * 1000L;

            FileLogger.logWarning(this.logTag, StringDecoder.decodeWithKey((byte) -14, new byte[]{}, new byte[]{}) + timeDiff + StringDecoder.decodeWithKey((byte) -14, new byte[]{}, new byte[]{}) + ms);

            // A load newer than the threshold replaces the result with the alternative delay.
            if (timeDiff < ms) {
                FileLogger.logWarning(this.logTag, StringDecoder.decodeWithSalt(new byte[]{}, new byte[]{}, (byte) -14));
                delayTime = RemoteConfig.getDoubleScale();
            }
        }

        return delayTime;
    }

    public void release(){
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
    /**
     * The field is static even though it is written through this, so the time set on one instance
     * is what every instance reads.
     */
    public void setLastTime(long time) {
        FileLogger.logWarning(this.logTag, StringDecoder.decodeWithSeed(new byte[]{}, (byte) -14, new byte[]{}) + time);
        this.lastTime = time;
    }

    /**
     * Builds a square icon of defaultPx pixels with 2 dp padding on each side, pinned to the
     * top-end corner of a FrameLayout parent.
     */
    protected ImageView createIconView(Context context, int defaultPx) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(ResourceIds.Drawable.cornerIcon);

        int paddingPx = DensityUtil.dpToPx(context, 2.0f);
        icon.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(defaultPx, defaultPx);
        params.gravity = Gravity.TOP | Gravity.END;
        icon.setLayoutParams(params);

        return icon;
    }

    /**
     * Pulses the view about its centre between normal size and the configured maximum scale,
     * taking 500 ms each way and repeating forever; fillAfter keeps the last frame applied.
     */
    protected void startScaleAnimation(View v) {
        float maxScale = RemoteConfig.getScaleWhiskey();

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, maxScale, 1f, maxScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        v.startAnimation(scaleAnimation);
    }
}
