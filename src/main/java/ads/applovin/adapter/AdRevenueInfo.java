/*
 * Holds one ad event's descriptive and revenue details as public String fields, plus an array of
 * test device IDs, and renders them all as text in toString. There is no constructor, validation
 * or accessor: callers assign fields directly, and any field left unassigned stays null. toString
 * walks every field in its own fixed order, which differs from the declaration order. It joins
 * each value to a label produced by StringDecoder, closes it with a single quote, and ends the
 * whole text with a closing brace.
 */
package ads.applovin.adapter;

import crypto.StringDecoder;

import java.util.Arrays;

/**
 * Instances are mutable and unsynchronized. If one thread fills an instance and another prints it,
 * the caller must order those steps, because toString reads each field once while concatenating.
 */
public class AdRevenueInfo {
    public String adUnitId;
    public String adUnitName;
    public String adTitle;
    public String placement;
    public String placementName;
    public String adFormat;
    public String adType;
    public String networkName;
    public String networkVersion;
    public String networkPlacement;
    public String mediationName;
    public String mediationVersion;
    public String mediationHint;
    /**
     * Kept as text like every other numeric-looking field here, so this class never parses, rounds
     * or converts it; toString prints exactly what was assigned.
     */
    public String revenueAmount;
    public String revenueCurrency;
    public String revenueNetwork;
    public String eventId;
    public String bidId;
    public String creativeId;
    public String creativeType;
    public String campaignId;
    public String sdkVersion;
    public String appVersion;
    public String buildNumber;
    public String packageName;
    public String appId;
    public String adId;
    public String label;
    public String country;
    public String countryCode;
    public String deviceModel;
    public String osVersion;
    public String sessionId;
    public String sessionToken;
    public String errorMessage;
    public String requestId;
    public String auctionId;
    /**
     * A plain string, so its format and time zone are whatever the assigning code writes; nothing
     * here checks or orders it.
     */
    public String timestamp;
    public String waterfallId;
    public String adSize;
    /**
     * Kept as text, so its units are whatever the assigning code writes, since nothing in this
     * class parses it.
     */
    public String adLoadTime;
    public String bidFloor;
    public String dspId;
    public String dspName;
    public String revenueSource;
    public String requestLatency;
    public String revenuePrecision;
    /**
     * The only non-String field, and so the only one toString formats through Arrays.toString
     * rather than plain concatenation.
     */
    public String[] testDeviceIds;
    public String extras;
    public String thirdPartyTag;

    /**
     * The text is built in one concatenation, and a null String field is appended as the literal
     * text null rather than throwing, so partially filled instances still print. For example, with
     * only packageName set to p, the output starts with its label, then p, then a single quote.
     * Every later field contributes its label followed by null and a quote, and a null
     * testDeviceIds also prints as null.
     */
    @Override
    public String toString() {
        // Each label comes from one of three StringDecoder methods, so when adding a field, keep
        // its label call, its value and the trailing quote together. testDeviceIds is the one
        // exception: Arrays.toString gives a bracketed, comma-separated list or null, and no
        // closing quote follows it before the next label. The chain ends with a closing brace
        // after timestamp.
        return StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                packageName + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                adTitle + '\'' +
                StringDecoder.decodeWithKey(new byte[]{},(byte)-112, new byte[]{}) + revenueAmount +
                '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) + revenueNetwork +
                '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) + adUnitId +
                '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) + placement +
                '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                appId + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                mediationName + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                deviceModel + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                campaignId + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                sessionId + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                country + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                appVersion + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                buildNumber + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                adId + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                label + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                adType + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                adLoadTime + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                networkPlacement + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                creativeType + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                revenueCurrency + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                osVersion + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                requestLatency + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                creativeId + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                adSize + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                bidFloor + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                eventId + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                networkVersion + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                dspId + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                mediationHint + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                bidId + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                sdkVersion + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                placementName + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                dspName + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                requestId + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                countryCode + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                adUnitName + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                networkName + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                errorMessage + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                adFormat + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                thirdPartyTag + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                revenueSource + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                revenuePrecision + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                mediationVersion + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                Arrays.toString(testDeviceIds) +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                waterfallId + '\'' +
                StringDecoder.decodeCircular((byte)-112,new byte[]{},new byte[]{}) +
                auctionId + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                sessionToken + '\'' +
                StringDecoder.decodeWithKey(new byte[]{}, (byte)-112,new byte[]{}) +
                extras + '\'' +
                StringDecoder.decodeBase64(new byte[]{}, new byte[]{},(byte)-112) +
                timestamp + '\'' +
                '}';
    }
}
