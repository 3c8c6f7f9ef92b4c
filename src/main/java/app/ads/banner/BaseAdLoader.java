package app.ads.banner;

import android.app.Activity;

import ads.applovin.adapter.AdController;

/** The plugin base under the name the screen and the banner classes use. */
public abstract class BaseAdLoader<T> extends AdController<T> {

    protected BaseAdLoader(Activity activity, int placementId) {
        super(activity, placementId);
    }
}
