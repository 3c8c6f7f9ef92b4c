/*
 * Looks up the device's advertising ID through Google Play services and stores it in the first
 * slot of an array the caller supplies, so the caller can read it after the task has run. If the
 * lookup fails, the error is logged and the slot is left unchanged.
 */
package garbeMex.cursConsoleData.deviceInfo;

import android.content.Context;
import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import crypto.StringDecoder;

class AdIdFetchTask implements Runnable {

    final Context context;
    final String[] result;

    AdIdFetchTask(Context context, String[] result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // Both a null ID and an empty ID are stored as an empty string, because
            // TextUtils.isEmpty treats null as empty.
            result[0] = TextUtils.isEmpty(adInfo.getId()) ? "" : adInfo.getId();
            Logger.info(StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}), StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -71) + result);
        } catch (Exception e) {
            Logger.error(StringDecoder.decodeWithRandom((byte) -71, new byte[]{}, new byte[]{}), e.getMessage());
        }

    }
}
