/*
 * Mutable holder that ties a loaded AppLovin MaxAd to an int position and the MaxNativeAdLoader
 * that produced it. This keeps the three together so any of them can be replaced in place.
 */
package app.ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class NativeAdEntry {
    private MaxAd ad;
    /**
     * The position is stored as given, with no range check.
     */
    private int position;
    private MaxNativeAdLoader loader;

    public NativeAdEntry(MaxAd ad, int position, MaxNativeAdLoader nativeAdLoader) {
        this.ad = ad;
        this.position = position;
        this.loader = nativeAdLoader;
    }

    public MaxAd getAd() {
        return ad;
    }

    public MaxNativeAdLoader getNativeAdLoader() {
        return loader;
    }

    public int getPosition() {
        return position;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setNativeAdLoader(MaxNativeAdLoader loader) {
        this.loader = loader;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
