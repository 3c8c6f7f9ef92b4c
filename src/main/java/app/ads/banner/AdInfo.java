/*
 * A plain mutable holder of forty-eight public string fields and one string array, whose only
 * behaviour is a toString that joins every field into one line. Callers write the fields directly
 * and read them back or print the whole object. The class keeps no other state, checks no values
 * and enforces no link between fields, so any consistency between them is up to whoever fills them
 * in.
 */
package app.ads.banner;

import crypto.StringDecoder;

import java.util.Arrays;

/**
 * No constructor is declared, so the default no-argument one is used and every field starts as
 * null until a caller assigns it.
 */
public class AdInfo {

    /**
     * Each field is public and non-final, so any code holding a reference can change it at any
     * time. No copy is made on read or write, and there is no locking, so sharing an instance
     * across threads needs outside coordination.
     */
    public String adId;
    public String placement;
    public String requestId;
    public String networkName;
    public String impressionId;
    public String auctionId;

    /**
     * Revenue and bid values are kept as strings rather than numbers, so parsing, rounding and
     * currency handling fall to the caller. Nothing here checks that they hold numeric text.
     */
    public String revenueUsd;
    public String bidPrice;
    public String bidId;
    public String lineItemId;
    public String creativeId;

    public String adFormat;
    public String formatLabel;

    public String publisherId;
    public String sdkKey;

    public String extras;
    public String geoRegion;

    public String timestamp;
    public String sessionId;
    public String bundleId;
    public String packageName;
    public String placementName;
    public String appVersion;
    public String appName;
    public String currency;
    public String revenueSource;
    public String countryCode;
    public String deviceModel;
    public String precisionType;
    /**
     * This is the only array field. It is stored by reference, so changing the caller's array
     * later also changes what toString prints.
     */
    public String[] tags;
    public String reviewStatus;
    public String reviewNote;
    public String networkVersion;
    public String deviceId;
    public String osVersion;
    public String adLabel;
    public String extraInfo;
    public String errorCode;
    public String mediationHost;
    public String precisionLabel;

    public String adUnitId;

    public String loadDuration;
    public String viewabilityRate;
    public String requestTime;
    public String targetingKey;

    public String appId;
    public String adType;
    public String networkPlacement;
    public String dspName;

    /**
     * Prints all forty-nine fields once each, in an order unlike the declaration order. A
     * maintainer adding a field must also add it here by hand, or it will be silently left out of
     * the output.
     */
    @Override
    public String toString() {
        // Each value is preceded by a string from StringDecoder and followed by a single quote,
        // and the result is closed with "'}". Null fields print as the text null through string
        // concatenation, so adId = null gives null' after its prefix. tags goes through
        // Arrays.toString instead, so {"x","y"} prints [x, y], and a null array prints null. It is
        // also the one value with no closing quote after it. The decoder is called once per field
        // on every toString call, so this method does that work each time it runs.
        return StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + adId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + revenueUsd + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + packageName + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + adLabel + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + appId + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + adUnitId + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + networkName + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + requestId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + adType + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + errorCode + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + osVersion + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + timestamp + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + networkVersion + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + publisherId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + appName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + currency + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + appVersion + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + sdkKey + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + networkPlacement + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + viewabilityRate + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + revenueSource + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + auctionId + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + mediationHost + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + placement + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + formatLabel + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + geoRegion + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + targetingKey + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + placementName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + requestTime + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + loadDuration + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + impressionId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + bidId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + bidPrice + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + dspName + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + lineItemId + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + adFormat + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + sessionId + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + countryCode + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + bundleId + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + creativeId + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + deviceId + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + deviceModel + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + precisionType + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + precisionLabel + "'"
                + StringDecoder.decodeKeyFirst((byte) 92, new byte[]{}, new byte[]{}) + Arrays.toString(tags)
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + reviewStatus + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + reviewNote + "'"
                + StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 92, new byte[]{}) + extras + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 92) + extraInfo + "'}";
    }
}
