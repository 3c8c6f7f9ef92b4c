/*
 * Presents an AdData record as an AppLovin MaxAd owned by a MaxAdController. Most getters pass one
 * field of details straight through. getFormat turns the network placement text into a MaxAdFormat
 * and logs the lookup under the controller's tag. No data backs ad values, the native ad or the
 * waterfall: getAdValue returns an empty string and the other two return null, so callers must
 * handle null.
 */
package ads.applovin.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garbeMex.natHand.logging.Logger;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

import crypto.StringDecoder;

class MaxAdWrapper implements MaxAd {
    final AdData details;
    final MaxAdController owner;

    /**
     * Both references are stored as given, with no null checks; a null data makes every delegating
     * getter throw.
     */
    MaxAdWrapper(MaxAdController controller, AdData data) {
        this.owner = controller;
        this.details = data;
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getAdReviewCreativeId() {
        return this.details.getSdkVersion();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdUnitId() {
        return this.details.getAdUnitId();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdValue(String key) {
        return "";
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getCreativeId() {
        return this.details.getNetworkName();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getDspId() {
        return this.details.getCreativeId();
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public String getDspName() {
        return this.details.getDspName();
    }

    @Override // com.applovin.mediation.MaxAd
    public MaxAdFormat getFormat() {
        // Each call writes a verbose log line with the placement key and network placement,
        // including calls made from toString.
        Logger.logVerbose(MaxAdController.logTag, owner.getPlacementKey() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102) + this.details.getNetworkPlacement());
        String placement = this.details.getNetworkPlacement();
        // 65535 matches no case below, so it marks no match and leads to the default branch.
        char c = 65535;
        // Two-step lookup: the hash code picks a candidate, and equals confirms it, so a different
        // string with the same hash is not mapped by mistake. A null placement throws a
        // NullPointerException at hashCode.
        switch (placement.hashCode()) {
            case -2053424887:
                if (placement.equals(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102))) {
                    c = 2;
                    break;
                }
                break;
            case -1999289321:
                if (placement.equals(StringDecoder.decodeWithRandom((byte) 102, new byte[]{}, new byte[]{}))) {
                    c = 7;
                    break;
                }
                break;
            case -75156533:
                if (placement.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 102, new byte[]{}))) {
                    c = 4;
                    break;
                }
                break;
            case 2374915:
                if (placement.equals(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102))) {
                    c = 1;
                    break;
                }
                break;
            case 69823676:
                if (placement.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 102, new byte[]{}))) {
                    c = 3;
                    break;
                }
                break;
            case 543046670:
                if (placement.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 102, new byte[]{}))) {
                    c = 5;
                    break;
                }
                break;
            case 1654540619:
                if (placement.equals(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102))) {
                    c = 6;
                    break;
                }
                break;
            case 1951953708:
                if (placement.equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 102, new byte[]{}))) {
                    c = 0;
                    break;
                }
                break;
        }
        // For example, a placement equal to the string checked under hash 69823676 sets c to 3 and
        // returns INTERSTITIAL. A placement matching nothing keeps 65535 and returns NATIVE.
        switch (c) {
            case 0:
                return MaxAdFormat.BANNER;
            case 1:
                return MaxAdFormat.MREC;
            case 2:
                return MaxAdFormat.LEADER;
            case 3:
                return MaxAdFormat.INTERSTITIAL;
            case 4:
                return MaxAdFormat.APP_OPEN;
            case 5:
                return MaxAdFormat.REWARDED;
            case 6:
                return MaxAdFormat.REWARDED_INTERSTITIAL;
            case 7:
                return MaxAdFormat.NATIVE;
            // Unknown placements get the same NATIVE result as index 7, so a caller cannot tell a
            // native placement from an unrecognized one.
            default:
                return MaxAdFormat.NATIVE;
        }
    }

    @Override // com.applovin.mediation.MaxAd
    public String getNetworkName() {
        return this.details.getRequestId();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getNetworkPlacement() {
        return this.details.getCurrency();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getPlacement() {
        return this.details.getPlacement();
    }

    @Override // com.applovin.mediation.MaxAd
    public long getRequestLatencyMillis() {
        return this.details.getTimestamp();
    }

    @Override // com.applovin.mediation.MaxAd
    public double getRevenue() {
        return this.details.getRevenue();
    }

    @Override // com.applovin.mediation.MaxAd
    public String getRevenuePrecision() {
        return this.details.getCountryCode();
    }

    @Override // com.applovin.mediation.MaxAd
    public AppLovinSdkUtils.Size getSize() {
        // Width comes from the AdData error code and height from its revenue precision, the order
        // AppLovinSdkUtils.Size takes.
        return new AppLovinSdkUtils.Size(this.details.getErrorCode(), this.details.getRevenuePrecision());
    }

    @Override // com.applovin.mediation.MaxAd
    @NonNull
    public String toString() {
        // Joins network placement, ad unit id, format label and network name between decoded
        // separators. Because it calls getFormat, printing the wrapper also writes a log line.
        return StringDecoder.decodeWithByte(new byte[]{}, (byte) 102, new byte[]{}) + getNetworkPlacement() + StringDecoder.decodeWithRandom((byte) 102, new byte[]{}, new byte[]{}) + getAdUnitId() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102) + getFormat().getLabel() + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 102) + getNetworkName() + StringDecoder.decodeWithRandom((byte) 102, new byte[]{}, new byte[]{});
    }

    @Override // com.applovin.mediation.MaxAd
    public String getAdValue(String key, String fallback) {
        return "";
    }

    @Override // com.applovin.mediation.MaxAd
    @Nullable
    public MaxNativeAd getNativeAd() {
        // No native ad is attached to this wrapper.
        return null;
    }

    @Override // com.applovin.mediation.MaxAd
    public MaxAdWaterfallInfo getWaterfall() {
        // No waterfall info is available, so callers always get null.
        return null;
    }
}
