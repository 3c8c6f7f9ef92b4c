/*
 * Groups four static methods that take an indicator animator plus an int index or radius, or a
 * float offset or scale.
 */
package app.indicator;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public final class IndicatorAnimationHelper {

    public static void setIndex(IndicatorAnimator animator, int value) {
    }

    public static void setRadius(IndicatorAnimator animator, int value) {
    }

    public static void setOffset(IndicatorAnimator animator, float value) {
    }

    public static void setScale(IndicatorAnimator animator, float value) {
    }
}
