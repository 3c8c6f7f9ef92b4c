// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which cannot be had here.
// Only the members the project calls; it never reaches a network.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
