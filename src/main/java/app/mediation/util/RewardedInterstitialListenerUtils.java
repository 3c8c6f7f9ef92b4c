/*
 * Holds static hooks that take a rewarded-interstitial adapter listener and return without calling
 * it.
 */
package app.mediation.util;

import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

/**
 * No-op hooks taking a {@link MaxRewardedInterstitialAdapterListener}.
 */
public final class RewardedInterstitialListenerUtils
{
    /**
     * Deprecated; the body is empty, so the listener receives no callback.
     */
    @Deprecated
    public static void notifyRewardedInterstitialLoaded(MaxRewardedInterstitialAdapterListener listener) { }

    @Deprecated
    public static void notifyRewardedInterstitialFailed(MaxRewardedInterstitialAdapterListener listener) { }
}
