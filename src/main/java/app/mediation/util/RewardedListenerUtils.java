/*
 * Holds static hooks that take a rewarded adapter listener and return without calling it.
 */
package app.mediation.util;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

/**
 * No-op hooks taking a {@link MaxRewardedAdapterListener}.
 */
public final class RewardedListenerUtils
{
    /**
     * Deprecated; the body is empty, so no callback reaches the listener.
     */
    @Deprecated
    public static void notifyRewardedLoaded(MaxRewardedAdapterListener listener) { }

    @Deprecated
    public static void notifyRewardedFailed(MaxRewardedAdapterListener listener) { }
}
