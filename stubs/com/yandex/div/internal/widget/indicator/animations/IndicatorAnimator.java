package com.yandex.div.internal.widget.indicator.animations;

/**
 * Stand-in for the Yandex Div indicator animator, which can't be had here. The project only passes
 * it as an argument type (app/indicator, app/mediation/util) and calls none of its members.
 */
public interface IndicatorAnimator {
}
