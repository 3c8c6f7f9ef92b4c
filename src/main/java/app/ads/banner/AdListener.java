/*
 * Callback interface with three hooks for an ad's dismissed, failed and loaded outcomes.
 */
package app.ads.banner;

public interface AdListener {
    void onAdDismissed();

    void onAdFailed();

    void onAdLoaded();
}
