package app.ads.banner;

import android.app.Activity;

/** The plugin base under the name some banner tasks use (ConditionalShowTask, LoadAdTask2, ...): BaseAdLoader. */
public abstract class AdManager<T> extends BaseAdLoader<T> {

    /** ConditionalShowTask: a close was asked for. */
    public boolean closeRequested = false;

    protected AdManager(Activity activity, int placementId) {
        super(activity, placementId);
    }

    public void isStateActive(String key) { markStartTime(key); }
    public void findGroup(String key) { markStartTime(key); }
    public void isSupportedMode(String key) { markStartTime(key); }

    public void onCloseRequested() { closeRequested = false; closeAd(); }
    public void onDetached() { suspendLoading(); }
    public void onAdFailed2() { onRetry(); }
    public void onAdLoaded2() { startTimer(); }
    public void handleTimeout(long delay) { scheduleShow(delay); }
}
