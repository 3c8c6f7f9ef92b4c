// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which cannot be had here.
// Only the members the project calls; it never reaches a network.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);
    void onAdCollapsed(MaxAd ad);
}
