/*
 * Plain mutable holder that pairs a MAX ad with a network name and an ad unit id; each field
 * starts null and each setter replaces its value without any check.
 */
package ads.applovin.adapter;

import com.applovin.mediation.MaxAd;

/**
 * Holds a MAX ad together with related info.
 */
public class AdInfoHolder {

    private MaxAd ad;
    private String networkName;
    private String adUnitId;

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public MaxAd getAd() {
        return ad;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
