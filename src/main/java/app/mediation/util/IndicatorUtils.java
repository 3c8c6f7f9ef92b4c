package app.mediation.util;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

/**
 * No-op hooks taking an {@link IndicatorAnimator}.
 */
public final class IndicatorUtils
{
    /**
     * Does nothing.
     *
     * @param indicatorAnimator the indicator
     * @param scale             ignored
     */
    public static void scaleIndicator(IndicatorAnimator indicatorAnimator, float scale) { }

    /**
     * Does nothing.
     *
     * @param indicatorAnimator the indicator
     * @param offset            ignored
     */
    public static void offsetIndicator(IndicatorAnimator indicatorAnimator, float offset) { }
}
